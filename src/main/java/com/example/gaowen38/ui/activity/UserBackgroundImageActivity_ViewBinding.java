/*
 * Connects UserBackgroundImageActivity to its layout through ButterKnife. Two image views are
 * found, cast and stored in the activity's fields. All four views, meaning those two plus the
 * finish icon and the accomplish text, get listeners that call the activity's onViewClicked. The
 * finish icon and the accomplish text are bound for clicks only, with no field in the activity.
 * Each clicked view is kept here so that unbind can remove its listener; unbind clears everything
 * and throws if called twice.
 */
package com.example.gaowen38.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class UserBackgroundImageActivity_ViewBinding implements Unbinder {
  private UserBackgroundImageActivity target;

  private View view7f0902e6;

  private View view7f0902e7;

  private View view7f0902d6;

  private View view7f0902d5;

  @UiThread
  public UserBackgroundImageActivity_ViewBinding(UserBackgroundImageActivity target) {
    // Searches from the window's decor view, so binding must happen after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBackgroundImageActivity_ViewBinding(final UserBackgroundImageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_userbag_bag, "field 'ivUserbagBag' and method 'onViewClicked'");
    target.ivUserbagBag = Utils.castView(view, R.id.iv_userbag_bag, "field 'ivUserbagBag'", ImageView.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userbag_plussign, "field 'ivUserbagPlussign' and method 'onViewClicked'");
    target.ivUserbagPlussign = Utils.castView(view, R.id.iv_userbag_plussign, "field 'ivUserbagPlussign'", ImageView.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, but a missing id still throws because findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.iv_userbag_title_fnish, "method 'onViewClicked'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userbag_accomplish, "method 'onViewClicked'");
    view7f0902d5 = view;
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
    UserBackgroundImageActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserbagBag = null;
    target.ivUserbagPlussign = null;

    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
  }
}
