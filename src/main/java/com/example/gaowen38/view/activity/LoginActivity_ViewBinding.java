/*
 * Connects LoginActivity's views and click handlers. The constructor finds each required view by
 * id, casts it into the activity field, and puts debouncing listeners on the forgot-password, QQ
 * and WeChat views that call the onViewClicked overloads. unbind undoes this once, clearing every
 * field and listener.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090380;

  private View view7f0902d8;

  private View view7f0902d9;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, and the quoted field description goes into
    // the error text.
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.regiter_phone, "field 'mMobile'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.mPassWord, "field 'mPassWord'", EditText.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.mLogin, "field 'mLogin'", Button.class);
    target.mGoRegister = Utils.findRequiredViewAsType(source, R.id.mGo_register, "field 'mGoRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mForget_Pwd, "field 'mForgetPwd' and method 'onViewClicked'");
    target.mForgetPwd = Utils.castView(view, R.id.mForget_Pwd, "field 'mForgetPwd'", TextView.class);
    // Each clickable view is kept so unbind can remove its listener.
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forgot-password calls the no-argument overload. QQ and WeChat call the overload that
        // takes the clicked view and switches on its id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "field 'imgLoginQq' and method 'onViewClicked'");
    target.imgLoginQq = Utils.castView(view, R.id.img_login_qq, "field 'imgLoginQq'", ImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wechat, "field 'imgLoginWechat' and method 'onViewClicked'");
    target.imgLoginWechat = Utils.castView(view, R.id.img_login_wechat, "field 'imgLoginWechat'", ImageView.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobile = null;
    target.mPassWord = null;
    target.mLogin = null;
    target.mGoRegister = null;
    target.mForgetPwd = null;
    target.imgLoginQq = null;
    target.imgLoginWechat = null;

    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
  }
}
