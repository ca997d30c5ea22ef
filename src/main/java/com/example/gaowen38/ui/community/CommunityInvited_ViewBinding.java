/*
 * Connects the finish and send views and the recycler to the invitation activity. It routes both
 * views' clicks to onViewClicked and detaches everything on unbind.
 */
package com.example.gaowen38.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class CommunityInvited_ViewBinding implements Unbinder {
  private CommunityInvited target;

  /**
   * Kept so unbind can remove the click listener from the finish view.
   */
  private View view7f0902c8;

  /**
   * Kept so unbind can remove the click listener from the send view.
   */
  private View view7f0906c9;

  @UiThread
  public CommunityInvited_ViewBinding(CommunityInvited target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityInvited_ViewBinding(final CommunityInvited target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.image_finish, "field 'imageFinish' and method 'onViewClicked'");
    target.imageFinish = Utils.castView(view, R.id.image_finish, "field 'imageFinish'", ImageView.class);
    view7f0902c8 = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sende_commite, "field 'sendeCommite' and method 'onViewClicked'");
    target.sendeCommite = Utils.castView(view, R.id.sende_commite, "field 'sendeCommite'", TextView.class);
    view7f0906c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityInvited target = this.target;
    // Unbinding twice fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFinish = null;
    target.sendeCommite = null;
    target.recyclerMember = null;

    // Listeners are removed so the views no longer point back to the activity.
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0906c9.setOnClickListener(null);
    view7f0906c9 = null;
  }
}
