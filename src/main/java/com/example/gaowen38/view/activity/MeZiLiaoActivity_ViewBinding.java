/*
 * Binds the MeZiLiaoActivity profile screen's views onto its fields and routes taps on the back
 * image to onViewClicked. Each view is looked up by id under the source view and cast to its field
 * type, and a missing view throws. The row containers and their value TextViews are bound as
 * separate fields. Only the back image gets a listener, held in view7f090911 so unbind can detach
 * it. unbind clears every field and may run only once.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;

public class MeZiLiaoActivity_ViewBinding implements Unbinder {
  private MeZiLiaoActivity target;

  private View view7f090911;

  @UiThread
  public MeZiLiaoActivity_ViewBinding(MeZiLiaoActivity target) {
    // With no source view given, lookups use the decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeZiLiaoActivity_ViewBinding(final MeZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both for the backImg field and for the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view7f090911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because only the back image routes to this handler.
        target.onViewClicked();
      }
    });
    // The remaining fields are bound for display only; taps on them are not handled here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'Name'", RelativeLayout.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.Hobby = Utils.findRequiredViewAsType(source, R.id.Hobby, "field 'Hobby'", RelativeLayout.class);
    target.mHobby = Utils.findRequiredViewAsType(source, R.id.mHobby, "field 'mHobby'", TextView.class);
    target.Age = Utils.findRequiredViewAsType(source, R.id.Age, "field 'Age'", RelativeLayout.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.mAge, "field 'mAge'", TextView.class);
    target.jiG = Utils.findRequiredViewAsType(source, R.id.jiG, "field 'jiG'", RelativeLayout.class);
    target.mJiG = Utils.findRequiredViewAsType(source, R.id.mJiG, "field 'mJiG'", TextView.class);
    target.City = Utils.findRequiredViewAsType(source, R.id.City, "field 'City'", RelativeLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    target.Marriage = Utils.findRequiredViewAsType(source, R.id.Marriage, "field 'Marriage'", RelativeLayout.class);
    target.mMarriage = Utils.findRequiredViewAsType(source, R.id.mMarriage, "field 'mMarriage'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeZiLiaoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.mTitle = null;
    target.Name = null;
    target.mSave = null;
    target.mName = null;
    target.Hobby = null;
    target.mHobby = null;
    target.Age = null;
    target.mAge = null;
    target.jiG = null;
    target.mJiG = null;
    target.City = null;
    target.mCity = null;
    target.Marriage = null;
    target.mMarriage = null;
    target.intro = null;
    target.scroll = null;

    // Detaching the listener drops the activity reference it captured.
    view7f090911.setOnClickListener(null);
    view7f090911 = null;
  }
}
