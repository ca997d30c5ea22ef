/*
 * Binds the text field and commit button of UpdateCommunityActivity. A debounced click on the
 * button calls its no-argument onViewClicked. unbind clears the fields and detaches the button's
 * listener, and a second call throws IllegalStateException.
 */
package com.example.gaowen38.ui.community;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class UpdateCommunityActivity_ViewBinding implements Unbinder {
  private UpdateCommunityActivity target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View view7f090853;

  @UiThread
  public UpdateCommunityActivity_ViewBinding(UpdateCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCommunityActivity_ViewBinding(final UpdateCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.updateNoticeContent = Utils.findRequiredViewAsType(source, R.id.update_notice_content, "field 'updateNoticeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uapdate_commit, "field 'uapdateCommit' and method 'onViewClicked'");
    target.uapdateCommit = Utils.castView(view, R.id.uapdate_commit, "field 'uapdateCommit'", Button.class);
    view7f090853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCommunityActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateNoticeContent = null;
    target.uapdateCommit = null;

    view7f090853.setOnClickListener(null);
    view7f090853 = null;
  }
}
