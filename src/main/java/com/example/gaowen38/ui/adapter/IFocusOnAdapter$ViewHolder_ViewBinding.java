/*
 * Links IFocusOnAdapter.ViewHolder to its row: the constructor finds the avatar, nickname and
 * divider in source and stores them in the holder. unbind nulls them again and throws if the
 * bindings are already cleared.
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

public class IFocusOnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IFocusOnAdapter.ViewHolder target;

  @UiThread
  public IFocusOnAdapter$ViewHolder_ViewBinding(IFocusOnAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a SimpleDraweeView, or the lookup throws.
    target.guanzhuTouxiang = Utils.findRequiredViewAsType(source, R.id.guanzhu_touxiang, "field 'guanzhuTouxiang'", SimpleDraweeView.class);
    target.guanzhuNikename = Utils.findRequiredViewAsType(source, R.id.guanzhu_nikename, "field 'guanzhuNikename'", TextView.class);
    // The divider lookup is plain findRequiredView, so any View type is accepted.
    target.guanzhuLine = Utils.findRequiredView(source, R.id.guanzhu_line, "field 'guanzhuLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IFocusOnAdapter.ViewHolder target = this.target;
    // A repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guanzhuTouxiang = null;
    target.guanzhuNikename = null;
    target.guanzhuLine = null;
  }
}
