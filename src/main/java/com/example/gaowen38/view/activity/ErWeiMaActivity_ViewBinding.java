/*
 * Puts the erweima_web WebView of ErWeiMaActivity into its erweimaWeb field, and clears the field
 * again on unbind. The one-argument constructor searches the activity's decor view. The lookup is
 * required, so a layout without that id throws while binding.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class ErWeiMaActivity_ViewBinding implements Unbinder {
  private ErWeiMaActivity target;

  @UiThread
  public ErWeiMaActivity_ViewBinding(ErWeiMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeiMaActivity_ViewBinding(ErWeiMaActivity target, View source) {
    this.target = target;

    target.erweimaWeb = Utils.findRequiredViewAsType(source, R.id.erweima_web, "field 'erweimaWeb'", WebView.class);
  }

  /**
   * A second call throws, because target is set to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ErWeiMaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erweimaWeb = null;
  }
}
