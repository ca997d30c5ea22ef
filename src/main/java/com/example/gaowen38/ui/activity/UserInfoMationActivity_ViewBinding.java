/*
 * Connects the profile screen's nine clickable views to its onViewClicked method. The constructor
 * looks up each view by id in the given root and attaches a debouncing listener that forwards the
 * clicked view. Each view is kept in a field so unbind can detach its listener. Construction must
 * come first; unbind may then be called once, and calling it again throws IllegalStateException.
 */
package com.example.gaowen38.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class UserInfoMationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UserInfoMationActivity target;

  private View viewInfoFnish;

  private View viewUserinfoHead;

  private View viewUserinfoHeadIcon;

  private View viewGenderLayout;

  private View viewConstellationLayout;

  private View viewBirthdayLayout;

  private View viewInterestLayout;

  private View viewRegionLayout;

  private View viewSave;

  @UiThread
  public UserInfoMationActivity_ViewBinding(UserInfoMationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoMationActivity_ViewBinding(final UserInfoMationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the method that needs the view,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_info_fnish, "method 'onViewClicked'");
    viewInfoFnish = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked, which
    // receives the clicked view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userinfo_head, "method 'onViewClicked'");
    viewUserinfoHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userinfo_head_icon, "method 'onViewClicked'");
    viewUserinfoHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo_gender_layout, "method 'onViewClicked'");
    viewGenderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo_constellation_layout, "method 'onViewClicked'");
    viewConstellationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo_birthday_layout, "method 'onViewClicked'");
    viewBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo_interest_layout, "method 'onViewClicked'");
    viewInterestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo_region_layout, "method 'onViewClicked'");
    viewRegionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_userinfo_save, "method 'onViewClicked'");
    viewSave = view;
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
    UserInfoMationActivity target = this.target;
    // Fails fast on a second call instead of touching fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops its reference to the activity; the field is then cleared so the
    // view itself is released too.
    viewInfoFnish.setOnClickListener(null);
    viewInfoFnish = null;
    viewUserinfoHead.setOnClickListener(null);
    viewUserinfoHead = null;
    viewUserinfoHeadIcon.setOnClickListener(null);
    viewUserinfoHeadIcon = null;
    viewGenderLayout.setOnClickListener(null);
    viewGenderLayout = null;
    viewConstellationLayout.setOnClickListener(null);
    viewConstellationLayout = null;
    viewBirthdayLayout.setOnClickListener(null);
    viewBirthdayLayout = null;
    viewInterestLayout.setOnClickListener(null);
    viewInterestLayout = null;
    viewRegionLayout.setOnClickListener(null);
    viewRegionLayout = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
