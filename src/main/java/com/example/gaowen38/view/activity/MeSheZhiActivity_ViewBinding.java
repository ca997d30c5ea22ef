/*
 * Connects MeSheZhiActivity to its layout. The constructor looks up each required view in a source
 * view, stores typed references in the activity's fields and attaches click listeners that forward
 * to onViewClicked. Every view that gets a listener is also kept in a view field of this class, so
 * unbind can later detach that listener. unbind clears the activity fields and the listeners, and
 * a second call throws.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class MeSheZhiActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MeSheZhiActivity target;

  /**
   * Views holding click listeners, kept so unbind can remove those listeners; the switch and the
   * upgrade icon get no listener and so have no such field.
   */
  private View view2131297326;

  private View view2131297328;

  private View view2131297333;

  private View view2131297329;

  private View view2131296494;

  private View view2131297334;

  private View view2131297330;

  private View view2131296750;

  private View view2131296571;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public MeSheZhiActivity_ViewBinding(MeSheZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSheZhiActivity_ViewBinding(final MeSheZhiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_setting_blacklist, "field 'mySettingBlacklist' and method 'onViewClicked'");
    target.mySettingBlacklist = Utils.castView(view, R.id.my_setting_blacklist, "field 'mySettingBlacklist'", TextView.class);
    view2131297326 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession and
    // passes the rest to doClick, which hands the clicked view to onViewClicked so it can switch
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_clean_cache, "field 'mySettingCleanCache' and method 'onViewClicked'");
    target.mySettingCleanCache = Utils.castView(view, R.id.my_setting_clean_cache, "field 'mySettingCleanCache'", TextView.class);
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_version, "field 'mySettingVersion' and method 'onViewClicked'");
    target.mySettingVersion = Utils.castView(view, R.id.my_setting_version, "field 'mySettingVersion'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_exit, "field 'mySettingExit' and method 'onViewClicked'");
    target.mySettingExit = Utils.castView(view, R.id.my_setting_exit, "field 'mySettingExit'", Button.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache, "field 'cache' and method 'onViewClicked'");
    target.cache = Utils.castView(view, R.id.cache, "field 'cache'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_version_num, "field 'mySettingVersionNum' and method 'onViewClicked'");
    target.mySettingVersionNum = Utils.castView(view, R.id.my_setting_version_num, "field 'mySettingVersionNum'", TextView.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_finish, "field 'mySettingFinish' and method 'onViewClicked'");
    target.mySettingFinish = Utils.castView(view, R.id.my_setting_finish, "field 'mySettingFinish'", ImageView.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only typed and stored; no click handling is attached to them.
    target.mySettingSwitch = Utils.findRequiredViewAsType(source, R.id.my_setting_switch, "field 'mySettingSwitch'", Switch.class);
    target.ivUpgradeIcon = Utils.findRequiredViewAsType(source, R.id.iv_setting_upgrade_icon, "field 'ivUpgradeIcon'", ImageView.class);
    // The feedback and contact rows are not stored on the activity; only the references holding
    // their listeners are kept here.
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_item, "method 'onViewClicked'");
    view2131296571 = view;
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
    MeSheZhiActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.mySettingBlacklist = null;
    target.mySettingCleanCache = null;
    target.mySettingVersion = null;
    target.mySettingExit = null;
    target.cache = null;
    target.mySettingVersionNum = null;
    target.mySettingFinish = null;
    target.mySettingSwitch = null;
    target.ivUpgradeIcon = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
