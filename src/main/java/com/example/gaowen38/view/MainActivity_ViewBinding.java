/*
 * ButterKnife Unbinder for MainActivity. It finds the five tab RadioButtons, the FrameLayout fl
 * and the rd_guide view in the source view and assigns them to the activity's fields. Clicks on
 * all six clickable views go to onViewClicked through debounced listeners. The view7f… fields keep
 * each clickable view so that unbind can detach its listener. unbind nulls the activity fields and
 * these references, and it may run only once.
 */
package com.example.gaowen38.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0909a8;

  private View view7f0909a9;

  private View view7f0909ab;

  private View view7f0909ac;

  private View view7f0909aa;

  private View view7f0909ae;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the string names the field and method for that
    // failure message.
    view = Utils.findRequiredView(source, R.id.rd_analysis, "field 'rdAnalysis' and method 'onViewClicked'");
    target.rdAnalysis = Utils.castView(view, R.id.rd_analysis, "field 'rdAnalysis'", RadioButton.class);
    view7f0909a8 = view;
    // The debouncing listener ignores a click that follows another too quickly, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab follows the same pattern: find it, cast it to RadioButton, remember it and attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.rd_educationadmin, "field 'rdEducationadmin' and method 'onViewClicked'");
    target.rdEducationadmin = Utils.castView(view, R.id.rd_educationadmin, "field 'rdEducationadmin'", RadioButton.class);
    view7f0909a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_finance, "field 'rdFinance' and method 'onViewClicked'");
    target.rdFinance = Utils.castView(view, R.id.rd_finance, "field 'rdFinance'", RadioButton.class);
    view7f0909ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_me, "field 'rdMe' and method 'onViewClicked'");
    target.rdMe = Utils.castView(view, R.id.rd_me, "field 'rdMe'", RadioButton.class);
    view7f0909ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl is bound only as a field and gets no click listener.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rd_daily, "field 'rdDaily' and method 'onViewClicked'");
    target.rdDaily = Utils.castView(view, R.id.rd_daily, "field 'rdDaily'", RadioButton.class);
    view7f0909aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rd_guide has no field on the activity; only its click is bound, so the view is kept only in
    // view7f0909ae.
    view = Utils.findRequiredView(source, R.id.rd_guide, "method 'onViewClicked'");
    view7f0909ae = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.rdAnalysis = null;
    target.rdEducationadmin = null;
    target.rdFinance = null;
    target.rdMe = null;
    target.fl = null;
    target.rdDaily = null;

    // Detaching the listeners releases the anonymous listeners, which reach the activity through
    // target.
    view7f0909a8.setOnClickListener(null);
    view7f0909a8 = null;
    view7f0909a9.setOnClickListener(null);
    view7f0909a9 = null;
    view7f0909ab.setOnClickListener(null);
    view7f0909ab = null;
    view7f0909ac.setOnClickListener(null);
    view7f0909ac = null;
    view7f0909aa.setOnClickListener(null);
    view7f0909aa = null;
    view7f0909ae.setOnClickListener(null);
    view7f0909ae = null;
  }
}
