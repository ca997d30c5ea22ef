/*
 * Binds CityActivity's views to its fields and routes clicks on back_img and tizhong_save to
 * onViewClicked through debounced listeners; unbind undoes all of it. The two-argument constructor
 * looks the views up inside the given source view. The one-argument form uses the window's decor
 * view, so setContentView must have run before it is called.
 */
package com.example.gaowen38.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Kept so unbind can detach this view's click listener; the matching field on the target is
   * cleared separately.
   */
  private View backImgClickView;

  private View tizhongSaveClickView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and its message names the field and the
    // method that needed that view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tizhong_save, "field 'tizhongSave' and method 'onViewClicked'");
    target.tizhongSave = Utils.castView(view, R.id.tizhong_save, "field 'tizhongSave'", TextView.class);
    tizhongSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTizhong = Utils.findRequiredViewAsType(source, R.id.edit_tizhong, "field 'editTizhong'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // Setting target to null first makes a second unbind call throw instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title = null;
    target.tizhongSave = null;
    target.editTizhong = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    tizhongSaveClickView.setOnClickListener(null);
    tizhongSaveClickView = null;
  }
}
