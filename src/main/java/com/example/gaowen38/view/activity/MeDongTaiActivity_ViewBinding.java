/*
 * Connects MeDongTaiActivity's annotated fields to views in its layout, and the back icon's click
 * to onViewClicked. The one-argument constructor binds against the window's decor view. Every
 * lookup is required, so a missing or wrongly typed view fails while binding. unbind clears all
 * the references and the listener, and can run only once.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeDongTaiActivity_ViewBinding implements Unbinder {
  private MeDongTaiActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View mHeaderTrendsFhView;

  @UiThread
  public MeDongTaiActivity_ViewBinding(MeDongTaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDongTaiActivity_ViewBinding(final MeDongTaiActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTrends = Utils.findRequiredViewAsType(source, R.id.mHeader_Trends, "field 'mHeaderTrends'", TextView.class);
    // One lookup serves both the field and the click method, so the view is fetched once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.mHeader_Trends_fh, "field 'mHeaderTrendsFh' and method 'onViewClicked'");
    target.mHeaderTrendsFh = Utils.castView(view, R.id.mHeader_Trends_fh, "field 'mHeaderTrendsFh'", ImageView.class);
    mHeaderTrendsFhView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's handling has
    // re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mHeaderTrendsView = Utils.findRequiredView(source, R.id.mHeader_Trends_view, "field 'mHeaderTrendsView'");
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDongTaiActivity target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTrends = null;
    target.mHeaderTrendsFh = null;
    target.mHeaderTrendsView = null;
    target.mRecycler = null;
    target.refreshLayout = null;

    mHeaderTrendsFhView.setOnClickListener(null);
    mHeaderTrendsFhView = null;
  }
}
