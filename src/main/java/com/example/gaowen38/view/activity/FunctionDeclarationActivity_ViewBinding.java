/*
 * Binds no fields for FunctionDeclarationActivity. It only finds img_functiondeclaration_fnish and
 * sets a debouncing listener on it that calls onViewClicked(). The view is kept in view7f0902d7 so
 * that unbind can take the listener off. A missing id throws while binding, and a second unbind
 * throws because target is already null.
 */
package com.example.gaowen38.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class FunctionDeclarationActivity_ViewBinding implements Unbinder {
  private FunctionDeclarationActivity target;

  private View view7f0902d7;

  @UiThread
  public FunctionDeclarationActivity_ViewBinding(FunctionDeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionDeclarationActivity_ViewBinding(final FunctionDeclarationActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.img_functiondeclaration_fnish, "method 'onViewClicked'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionDeclarationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
