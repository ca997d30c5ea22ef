/*
 * Binds the fanhui image, tablayout and viewpager of FllowActivity by id, and sets a debouncing
 * click listener on fanhui that calls onClick. The lookups are required, so a missing or wrongly
 * typed view throws while binding. unbind clears the three fields, removes the listener, and can
 * run only once before it throws.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.google.android.material.tabs.TabLayout;

public class FllowActivity_ViewBinding implements Unbinder {
  private FllowActivity target;

  /**
   * Holds the back image so that unbind can remove its listener.
   */
  private View view7f0901ed;

  @UiThread
  public FllowActivity_ViewBinding(FllowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FllowActivity_ViewBinding(final FllowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    view7f0901ed = view;
    // onClick takes no view argument, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FllowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.tablayout = null;
    target.viewpager = null;

    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
  }
}
