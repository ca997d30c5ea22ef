/*
 * Looks up each view field of TrendsRecyclerMyAdapter.ViewHolder in an inflated item view by
 * resource id and assigns it, then clears the fields again on unbind. ButterKnife.bind in the
 * holder's constructor creates an instance, so the fields are set before the adapter's
 * onBindViewHolder reads them. unbind may be called only once after that.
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
import com.example.gaowen38.image.MultiImageView;
import com.example.gaowen38.view.MyView.ExpandableTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class TrendsRecyclerMyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private TrendsRecyclerMyAdapter.ViewHolder target;

  @UiThread
  public TrendsRecyclerMyAdapter$ViewHolder_ViewBinding(TrendsRecyclerMyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class. The quoted field name goes into that message, so a layout
    // missing any one of these ids fails the whole bind.
    target.mImagemy = Utils.findRequiredViewAsType(source, R.id.dynamic_icon_image_my, "field 'mImagemy'", ImageView.class);
    target.mNickNamemy = Utils.findRequiredViewAsType(source, R.id.mNickName_my, "field 'mNickNamemy'", TextView.class);
    target.mPositionmy = Utils.findRequiredViewAsType(source, R.id.mPosition_my, "field 'mPositionmy'", TextView.class);
    target.multiImagemy = Utils.findRequiredViewAsType(source, R.id.multi_image_my, "field 'multiImagemy'", MultiImageView.class);
    target.mActivityTimemy = Utils.findRequiredViewAsType(source, R.id.mActivityTime_my, "field 'mActivityTimemy'", TextView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.mMessage_Image_my, "field 'mMessageImage'", ImageView.class);
    target.mMessageTextmy = Utils.findRequiredViewAsType(source, R.id.mMessage_Text_my, "field 'mMessageTextmy'", TextView.class);
    target.mLikeImagemy = Utils.findRequiredViewAsType(source, R.id.mLike_Image_my, "field 'mLikeImagemy'", ImageView.class);
    target.mLikeTextmy = Utils.findRequiredViewAsType(source, R.id.mLike_Text_my, "field 'mLikeTextmy'", TextView.class);
    target.mContentmy = Utils.findRequiredViewAsType(source, R.id.dynamic_cotent_my, "field 'mContentmy'", ExpandableTextView.class);
    target.mDeleaseMy = Utils.findRequiredViewAsType(source, R.id.mDelease_my, "field 'mDeleaseMy'", ImageView.class);
    target.jiecaoJCVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jiecao_JCVideoPlayerStandard, "field 'jiecaoJCVideoPlayerStandard'", JCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsRecyclerMyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagemy = null;
    target.mNickNamemy = null;
    target.mPositionmy = null;
    target.multiImagemy = null;
    target.mActivityTimemy = null;
    target.mMessageImage = null;
    target.mMessageTextmy = null;
    target.mLikeImagemy = null;
    target.mLikeTextmy = null;
    target.mContentmy = null;
    target.mDeleaseMy = null;
    target.jiecaoJCVideoPlayerStandard = null;
  }
}
