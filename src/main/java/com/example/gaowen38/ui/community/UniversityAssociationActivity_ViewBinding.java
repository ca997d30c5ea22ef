/*
 * Binds UniversityAssociationActivity's fields to views in a root view and sends clicks on three
 * of them to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. The two-argument one looks up each id, casts it, stores it on the target, and keeps each
 * clickable view so unbind can detach its listener. unbind clears the target reference first, so a
 * second call throws IllegalStateException.
 */
package com.example.gaowen38.ui.community;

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

public class UniversityAssociationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses it as its already-cleared marker.
   */
  private UniversityAssociationActivity target;

  /**
   * These three fields exist only so unbind can remove the click listeners; the recycler gets no
   * listener and is not kept.
   */
  private View view7f090123;

  private View view7f090124;

  private View view7f090125;

  @UiThread
  public UniversityAssociationActivity_ViewBinding(UniversityAssociationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversityAssociationActivity_ViewBinding(final UniversityAssociationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, and the quoted text names the
    // field in that error message.
    target.communityDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.community_details_recycler, "field 'communityDetailsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.community_datils_finish, "field 'communityDatilsFinish' and method 'onViewClicked'");
    target.communityDatilsFinish = Utils.castView(view, R.id.community_datils_finish, "field 'communityDatilsFinish'", ImageView.class);
    view7f090123 = view;
    // The debouncing listener ignores a further click that lands before the first has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_datils_gegnduo_image, "field 'communityDatilsGegnduoImage' and method 'onViewClicked'");
    target.communityDatilsGegnduoImage = Utils.castView(view, R.id.community_datils_gegnduo_image, "field 'communityDatilsGegnduoImage'", ImageView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_datils_gengduo_tv, "field 'communityDatilsGengduoTv' and method 'onViewClicked'");
    target.communityDatilsGengduoTv = Utils.castView(view, R.id.community_datils_gengduo_tv, "field 'communityDatilsGengduoTv'", TextView.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversityAssociationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityDetailsRecycler = null;
    target.communityDatilsFinish = null;
    target.communityDatilsGegnduoImage = null;
    target.communityDatilsGengduoTv = null;

    // Removing the listeners drops their references to the old target.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
  }
}
