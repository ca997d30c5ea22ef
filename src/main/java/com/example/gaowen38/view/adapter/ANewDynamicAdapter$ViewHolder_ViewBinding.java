/*
 * Connects the eleven child views of a feed row to ANewDynamicAdapter.ViewHolder and disconnects
 * them again. The constructor finds each child of source by resource id, checks it against the
 * field's declared class (MultiImageView for the image grid) and assigns it. unbind may run once,
 * and then nulls all eleven fields so the holder keeps no view references.
 */
package com.example.gaowen38.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.example.gaowen38.image.MultiImageView;

public class ANewDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ANewDynamicAdapter.ViewHolder target;

  @UiThread
  public ANewDynamicAdapter$ViewHolder_ViewBinding(ANewDynamicAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or names a view of another
    // class. The quoted field name goes into the message, so dropping or retyping one of these ids
    // in the layout fails as soon as a holder is created.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.dynamic_icon_image, "field 'mImage'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.mNickName, "field 'mNickName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", TextView.class);
    target.multiImage = Utils.findRequiredViewAsType(source, R.id.multi_image, "field 'multiImage'", MultiImageView.class);
    target.mActivityTime = Utils.findRequiredViewAsType(source, R.id.mActivityTime, "field 'mActivityTime'", TextView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.mMessage_Image, "field 'mMessageImage'", ImageView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.mMessage_Text, "field 'mMessageText'", TextView.class);
    target.mLikeImage = Utils.findRequiredViewAsType(source, R.id.mLike_Image, "field 'mLikeImage'", ImageView.class);
    target.mLikeText = Utils.findRequiredViewAsType(source, R.id.mLike_Text, "field 'mLikeText'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.dynamic_cotent, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ANewDynamicAdapter.ViewHolder target = this.target;
    // Because target is set to null right after this check, a second unbind throws here instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mNickName = null;
    target.mPosition = null;
    target.multiImage = null;
    target.mActivityTime = null;
    target.mMessageImage = null;
    target.mMessageText = null;
    target.mLikeImage = null;
    target.mLikeText = null;
    target.mLayout = null;
    target.mContent = null;
  }
}
