/*
 * Connects FeedBackActivity to its layout: each bound field is filled with the view of the
 * matching id. The back image and the commit button get debouncing click listeners that forward
 * the clicked view to onViewClicked. These two views are also kept in their own fields, so unbind
 * can remove their listeners after the activity's fields are cleared. Every lookup is required, so
 * a missing id or a view of the wrong type throws while binding, with a message naming the field.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.example.gaowen38.utils.AnFQNumEditText;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so that unbind can detach the back image's listener.
   */
  private View view7f0901f2;

  private View view7f0901ef;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here instead of findRequiredViewAsType, because the
    // raw view is needed again to attach the listener.
    view = Utils.findRequiredView(source, R.id.feedback_fanhui, "field 'feedbackFanhui' and method 'onViewClicked'");
    target.feedbackFanhui = Utils.castView(view, R.id.feedback_fanhui, "field 'feedbackFanhui'", ImageView.class);
    view7f0901f2 = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, which guards against one tap firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackFankui = Utils.findRequiredViewAsType(source, R.id.feedback_fankui, "field 'feedbackFankui'", TextView.class);
    target.feedbackToubu = Utils.findRequiredViewAsType(source, R.id.feedback_toubu, "field 'feedbackToubu'", RelativeLayout.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", AnFQNumEditText.class);
    target.feedbackContactinformation = Utils.findRequiredViewAsType(source, R.id.feedback_contactinformation, "field 'feedbackContactinformation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_commit, "field 'feedbackCommit' and method 'onViewClicked'");
    target.feedbackCommit = Utils.castView(view, R.id.feedback_commit, "field 'feedbackCommit'", Button.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice, since target is set to null first. The listeners are removed as well,
   * so the views keep no reference back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackFanhui = null;
    target.feedbackFankui = null;
    target.feedbackToubu = null;
    target.feedbackEdit = null;
    target.feedbackContactinformation = null;
    target.feedbackCommit = null;

    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
  }
}
