/*
 * Connects ANewDynamicActivity's annotated fields to its layout. The one-argument constructor
 * searches the activity's decor view. The two-argument one looks up each required view by id,
 * casts it and assigns it straight into the activity's fields, so those fields can be used once
 * construction returns. The back image also gets a DebouncingOnClickListener that calls
 * onViewClicked. unbind nulls the activity's fields, removes that click listener and clears
 * target, so a second call throws IllegalStateException.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ANewDynamicActivity_ViewBinding implements Unbinder {
  private ANewDynamicActivity target;

  private View anewdynamicFhView;

  @UiThread
  public ANewDynamicActivity_ViewBinding(ANewDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ANewDynamicActivity_ViewBinding(final ANewDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.anewdynamic_fh, "field 'anewdynamicFh' and method 'onViewClicked'");
    target.anewdynamicFh = Utils.castView(view, R.id.anewdynamic_fh, "field 'anewdynamicFh'", ImageView.class);
    // Kept so unbind can still remove the click listener after the activity's field has been set
    // to null.
    anewdynamicFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.anewdynamicRec = Utils.findRequiredViewAsType(source, R.id.anewdynamic_rec, "field 'anewdynamicRec'", RecyclerView.class);
    target.anewdynamicSmartrefresh = Utils.findRequiredViewAsType(source, R.id.anewdynamic_smartrefresh, "field 'anewdynamicSmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ANewDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anewdynamicFh = null;
    target.anewdynamicRec = null;
    target.anewdynamicSmartrefresh = null;

    anewdynamicFhView.setOnClickListener(null);
    anewdynamicFhView = null;
  }
}
