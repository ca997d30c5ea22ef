/*
 * Wires the two views of a search-result row into the holder's fields, and later clears them. The
 * constructor looks up each child of source by resource id, casts it to the field's declared
 * widget class and stores it on the holder. After unbind runs, the holder's fields are null and a
 * second unbind fails.
 */
package com.example.gaowen38.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class AMewSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMewSearchAdapter.ViewHolder target;

  @UiThread
  public AMewSearchAdapter$ViewHolder_ViewBinding(AMewSearchAdapter.ViewHolder target,
                                                  View source) {
    this.target = target;

    // If source has no view with this id, or that view has another class, findRequiredViewAsType
    // throws. The quoted field name then appears in the error message.
    target.amewserchAdapterBackgroundImg = Utils.findRequiredViewAsType(source, R.id.amewserch_adapter_background_img, "field 'amewserchAdapterBackgroundImg'", ImageView.class);
    target.amewserchAdapterDizhiText = Utils.findRequiredViewAsType(source, R.id.amewserch_adapter_dizhi_text, "field 'amewserchAdapterDizhiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMewSearchAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amewserchAdapterBackgroundImg = null;
    target.amewserchAdapterDizhiText = null;
  }
}
