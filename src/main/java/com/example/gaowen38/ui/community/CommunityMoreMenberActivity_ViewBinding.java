/*
 * Finds two required views of CommunityMoreMenberActivity, stores them in its fields, and links
 * the close view's click to onViewClicked. unbind clears those fields and the listener, and a
 * second call to it throws.
 */
package com.example.gaowen38.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;

public class CommunityMoreMenberActivity_ViewBinding implements Unbinder {
  private CommunityMoreMenberActivity target;

  /**
   * The clicked view is kept so unbind can remove its listener.
   */
  private View view7f090923;

  @UiThread
  public CommunityMoreMenberActivity_ViewBinding(CommunityMoreMenberActivity target) {
    // The window's decor view is used as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMoreMenberActivity_ViewBinding(final CommunityMoreMenberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.communtiy_member_finish, "field 'communtiyMemberFinish' and method 'onViewClicked'");
    target.communtiyMemberFinish = Utils.castView(view, R.id.communtiy_member_finish, "field 'communtiyMemberFinish'", ImageView.class);
    view7f090923 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.communityMemberSun = Utils.findRequiredViewAsType(source, R.id.community_member_sun, "field 'communityMemberSun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMoreMenberActivity target = this.target;
    // The target is set to null first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communtiyMemberFinish = null;
    target.communityMemberSun = null;

    // Removing the listener drops its reference to the activity.
    view7f090923.setOnClickListener(null);
    view7f090923 = null;
  }
}
