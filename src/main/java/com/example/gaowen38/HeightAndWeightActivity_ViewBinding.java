/*
 * Binds HeightAndWeightActivity's four view fields from a source view and connects both the close
 * view and the save view to its onViewClicked through debouncing listeners. Each lookup is a
 * required one, so the layout must already be in place when the constructor runs. unbind clears
 * the activity's fields, detaches both listeners and throws if it is called a second time.
 */
package com.example.gaowen38;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HeightAndWeightActivity_ViewBinding implements Unbinder {
  private HeightAndWeightActivity target;

  private View heightandweightFnishView;

  private View heightandweightSaveView;

  @UiThread
  public HeightAndWeightActivity_ViewBinding(HeightAndWeightActivity target) {
    // Passes the activity's window decor view on as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightAndWeightActivity_ViewBinding(final HeightAndWeightActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing id covers
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.heightandweight_fnish, "field 'heightandweightFnish' and method 'onViewClicked'");
    target.heightandweightFnish = Utils.castView(view, R.id.heightandweight_fnish, "field 'heightandweightFnish'", ImageView.class);
    // Kept here so unbind can still reach the view after the activity's own field has been set to
    // null.
    heightandweightFnishView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // post has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.heightandweightTitle = Utils.findRequiredViewAsType(source, R.id.heightandweight_title, "field 'heightandweightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.heightandweight_save, "field 'heightandweightSave' and method 'onViewClicked'");
    target.heightandweightSave = Utils.castView(view, R.id.heightandweight_save, "field 'heightandweightSave'", TextView.class);
    heightandweightSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.heightandweightInformation = Utils.findRequiredViewAsType(source, R.id.heightandweight_information, "field 'heightandweightInformation'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightAndWeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before anything else is cleared, so any repeat call fails the check
    // above.
    this.target = null;

    target.heightandweightFnish = null;
    target.heightandweightTitle = null;
    target.heightandweightSave = null;
    target.heightandweightInformation = null;

    // Listeners are removed through the saved view references because the activity's fields were
    // set to null just above.
    heightandweightFnishView.setOnClickListener(null);
    heightandweightFnishView = null;
    heightandweightSaveView.setOnClickListener(null);
    heightandweightSaveView = null;
  }
}
