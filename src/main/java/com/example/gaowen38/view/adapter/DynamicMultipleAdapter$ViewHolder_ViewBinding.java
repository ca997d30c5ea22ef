/*
 * Binds the row's image view to the holder's dynamicmultipleTu field and clears it on unbind.
 * ButterKnife.bind in the holder finds this class by the holder's binary name plus _ViewBinding.
 */
package com.example.gaowen38.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DynamicMultipleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicMultipleAdapter.ViewHolder target;

  @UiThread
  public DynamicMultipleAdapter$ViewHolder_ViewBinding(DynamicMultipleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id of this type.
    target.dynamicmultipleTu = Utils.findRequiredViewAsType(source, R.id.dynamicmultiple_tu, "field 'dynamicmultipleTu'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMultipleAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicmultipleTu = null;

    this.target = null;
  }
}
