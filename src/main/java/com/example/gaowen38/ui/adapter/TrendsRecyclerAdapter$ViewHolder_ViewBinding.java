/*
 * Binds the row views of a trends list item onto the holder's annotated fields, ButterKnife style.
 * The constructor looks up each required view by id inside the inflated row and casts it to the
 * field's type. A missing view or a wrong type makes the lookup throw, and the message string
 * names the field. unbind() is the reverse step: it drops the holder reference and nulls every
 * bound field.
 */
package com.example.gaowen38.ui.adapter;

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

public class TrendsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); that null is how a second unbind() call is detected.
   */
  private TrendsRecyclerAdapter.ViewHolder target;

  @UiThread
  public TrendsRecyclerAdapter$ViewHolder_ViewBinding(TrendsRecyclerAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind() can reach the same holder later.
    this.target = target;

    // The id and the field differ in name here (dynamic_icon_image to mImage), so the field name
    // in the message is what shows which binding failed.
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
    TrendsRecyclerAdapter.ViewHolder target = this.target;
    // Only the first call succeeds; any later call throws, because target was cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly finished unbind still counts as done.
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
