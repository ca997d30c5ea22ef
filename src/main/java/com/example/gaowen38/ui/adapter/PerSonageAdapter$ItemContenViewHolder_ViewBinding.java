/*
 * Binds a personal-page post row to a PerSonageAdapter.ItemContenViewHolder. The constructor looks
 * up eleven views by id in the row view: avatar, nickname, position, expandable text, image grid,
 * time, comment icon and count, like icon and count, and video player. It stores each one in the
 * holder field of the same name. unbind() nulls this binder's target and then all eleven fields,
 * so a second call is rejected.
 */
package com.example.gaowen38.ui.adapter;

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

public class PerSonageAdapter$ItemContenViewHolder_ViewBinding implements Unbinder {
  private PerSonageAdapter.ItemContenViewHolder target;

  @UiThread
  public PerSonageAdapter$ItemContenViewHolder_ViewBinding(
      PerSonageAdapter.ItemContenViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.touxiangPersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.touxiang_personalpagedynamics, "field 'touxiangPersonalpagedynamics'", ImageView.class);
    target.mNickNamePersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.mNickName_personalpagedynamics, "field 'mNickNamePersonalpagedynamics'", TextView.class);
    target.mPositionPersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.mPosition_personalpagedynamics, "field 'mPositionPersonalpagedynamics'", TextView.class);
    target.dynamicCotentPersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.dynamic_cotent_personalpagedynamics, "field 'dynamicCotentPersonalpagedynamics'", ExpandableTextView.class);
    target.multiImagePersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.multi_image_personalpagedynamics, "field 'multiImagePersonalpagedynamics'", MultiImageView.class);
    target.mActivityTimePersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.mActivityTime_personalpagedynamics, "field 'mActivityTimePersonalpagedynamics'", TextView.class);
    target.mMessageImagePersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.mMessage_Image_personalpagedynamics, "field 'mMessageImagePersonalpagedynamics'", ImageView.class);
    target.mMessageTextPersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.mMessage_Text_personalpagedynamics, "field 'mMessageTextPersonalpagedynamics'", TextView.class);
    target.mLikeImagePersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.mLike_Image_personalpagedynamics, "field 'mLikeImagePersonalpagedynamics'", ImageView.class);
    target.mLikeTextPersonalpagedynamics = Utils.findRequiredViewAsType(source, R.id.mLike_Text_personalpagedynamics, "field 'mLikeTextPersonalpagedynamics'", TextView.class);
    // The video player and the image grid share the row. The adapter shows one of them per post,
    // depending on content type.
    target.personalpagedynamicsJCVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.personalpagedynamics_JCVideoPlayerStandard, "field 'personalpagedynamicsJCVideoPlayerStandard'", JCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerSonageAdapter.ItemContenViewHolder target = this.target;
    // Guards against unbinding twice. After the first call target is null, so the second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.touxiangPersonalpagedynamics = null;
    target.mNickNamePersonalpagedynamics = null;
    target.mPositionPersonalpagedynamics = null;
    target.dynamicCotentPersonalpagedynamics = null;
    target.multiImagePersonalpagedynamics = null;
    target.mActivityTimePersonalpagedynamics = null;
    target.mMessageImagePersonalpagedynamics = null;
    target.mMessageTextPersonalpagedynamics = null;
    target.mLikeImagePersonalpagedynamics = null;
    target.mLikeTextPersonalpagedynamics = null;
    target.personalpagedynamicsJCVideoPlayerStandard = null;
  }
}
