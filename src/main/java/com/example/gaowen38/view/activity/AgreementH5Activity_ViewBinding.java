/*
 * Connects AgreementH5Activity's annotated fields to its layout. Views are found by id, from the
 * decor view unless another source is given, and are cast where needed. They are written directly
 * into the activity's fields, and the close image gets a DebouncingOnClickListener that calls
 * onViewClicked. unbind clears the three fields and the click listener, then drops target, so
 * calling it twice throws IllegalStateException.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class AgreementH5Activity_ViewBinding implements Unbinder {
  private AgreementH5Activity target;

  private View agreementFinshView;

  @UiThread
  public AgreementH5Activity_ViewBinding(AgreementH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementH5Activity_ViewBinding(final AgreementH5Activity target, View source) {
    this.target = target;

    View view;
    // view32 is bound as a plain View, so no cast is done for it.
    target.view32 = Utils.findRequiredView(source, R.id.view32, "field 'view32'");
    view = Utils.findRequiredView(source, R.id.agreement_finsh, "field 'agreementFinsh' and method 'onViewClicked'");
    target.agreementFinsh = Utils.castView(view, R.id.agreement_finsh, "field 'agreementFinsh'", ImageView.class);
    agreementFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.agreementWeb = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'agreementWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view32 = null;
    target.agreementFinsh = null;
    target.agreementWeb = null;

    agreementFinshView.setOnClickListener(null);
    agreementFinshView = null;
  }
}
