/*
 * Binds seven views of RegisterActivity, found by id under a root view, into its fields, each cast
 * to its declared widget type, with no click handlers attached. unbind nulls those fields and may
 * run only once; a second call throws IllegalStateException.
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
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the ids must be in the activity's displayed content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, so the layout
    // must hold all seven views.
    target.blackLeft = Utils.findRequiredViewAsType(source, R.id.regiter_black_left, "field 'blackLeft'", ImageView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.regiter_phone, "field 'mMobile'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'mCode'", EditText.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.mGet_Code, "field 'mGetCode'", TextView.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.mPassWord, "field 'mPassWord'", EditText.class);
    target.mReTypePassWord = Utils.findRequiredViewAsType(source, R.id.mReType_passWord, "field 'mReTypePassWord'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.blackLeft = null;
    target.mMobile = null;
    target.mCode = null;
    target.mGetCode = null;
    target.mPassWord = null;
    target.mReTypePassWord = null;
    target.register = null;
  }
}
