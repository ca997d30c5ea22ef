/*
 * ButterKnife binding for UserMessageActivity. The constructor finds each annotated view by id
 * under a root view and writes it into the activity's field. unbind clears those fields and the
 * stored target, and may be called only once.
 */
package com.example.gaowen38.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UserMessageActivity target;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // With no root given, the search starts from the window's decor view, so the layout must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target, View source) {
    this.target = target;

    // The "required" lookup fails with an exception naming the field if the id is absent from the
    // layout or the view is of another type. Renaming a layout id therefore breaks binding at
    // runtime.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.mAge, "field 'mAge'", TextView.class);
    target.Age = Utils.findRequiredViewAsType(source, R.id.Age, "field 'Age'", RelativeLayout.class);
    target.mJiG = Utils.findRequiredViewAsType(source, R.id.mJiG, "field 'mJiG'", TextView.class);
    target.jiG = Utils.findRequiredViewAsType(source, R.id.jiG, "field 'jiG'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'Name'", RelativeLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    target.City = Utils.findRequiredViewAsType(source, R.id.City, "field 'City'", RelativeLayout.class);
    target.mMarriage = Utils.findRequiredViewAsType(source, R.id.mMarriage, "field 'mMarriage'", TextView.class);
    target.Marriage = Utils.findRequiredViewAsType(source, R.id.Marriage, "field 'Marriage'", RelativeLayout.class);
    target.mChild = Utils.findRequiredViewAsType(source, R.id.mChild, "field 'mChild'", TextView.class);
    target.Child = Utils.findRequiredViewAsType(source, R.id.Child, "field 'Child'", RelativeLayout.class);
    target.mTall = Utils.findRequiredViewAsType(source, R.id.mTall, "field 'mTall'", TextView.class);
    target.Tall = Utils.findRequiredViewAsType(source, R.id.Tall, "field 'Tall'", RelativeLayout.class);
    target.mHobby = Utils.findRequiredViewAsType(source, R.id.mHobby, "field 'mHobby'", TextView.class);
    target.Hobby = Utils.findRequiredViewAsType(source, R.id.Hobby, "field 'Hobby'", RelativeLayout.class);
    target.mJob = Utils.findRequiredViewAsType(source, R.id.mJob, "field 'mJob'", TextView.class);
    target.Job = Utils.findRequiredViewAsType(source, R.id.Job, "field 'Job'", RelativeLayout.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.mRecord, "field 'mRecord'", TextView.class);
    target.Record = Utils.findRequiredViewAsType(source, R.id.Record, "field 'Record'", RelativeLayout.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so that even if nulling them fails, this binding
    // will not act on the activity again.
    this.target = null;

    // After this the activity's view fields are null, so any later use of them, such as a network
    // reply reaching the handler, would hit null views.
    target.backImg = null;
    target.mTitle = null;
    target.mSave = null;
    target.mAge = null;
    target.Age = null;
    target.mJiG = null;
    target.jiG = null;
    target.mName = null;
    target.intro = null;
    target.Name = null;
    target.mCity = null;
    target.City = null;
    target.mMarriage = null;
    target.Marriage = null;
    target.mChild = null;
    target.Child = null;
    target.mTall = null;
    target.Tall = null;
    target.mHobby = null;
    target.Hobby = null;
    target.mJob = null;
    target.Job = null;
    target.mRecord = null;
    target.Record = null;
    target.logout = null;
    target.scroll = null;
  }
}
