/*
 * Binds a follow-list row to a PayAttentionToMyAdapter.ViewHolder. It looks up the avatar and
 * nickname views by id in the row view and stores them in the holder's fields. unbind() clears
 * both fields and can run only once.
 */
package com.example.gaowen38.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PayAttentionToMyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAttentionToMyAdapter.ViewHolder target;

  @UiThread
  public PayAttentionToMyAdapter$ViewHolder_ViewBinding(PayAttentionToMyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.guanzhuTouxiang = Utils.findRequiredViewAsType(source, R.id.guanzhu_touxiang, "field 'guanzhuTouxiang'", SimpleDraweeView.class);
    target.guanzhuNikename = Utils.findRequiredViewAsType(source, R.id.guanzhu_nikename, "field 'guanzhuNikename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionToMyAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind() finds null here and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guanzhuTouxiang = null;
    target.guanzhuNikename = null;
  }
}
