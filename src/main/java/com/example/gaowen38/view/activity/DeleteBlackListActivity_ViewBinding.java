/*
 * Binds DeleteBlackListActivity's back image and swipe list by resource id, and sends taps on the
 * image to the activity's no-argument onViewClicked. A saved view reference lets unbind remove
 * that listener after the activity fields are cleared. Unbind may run only once.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DeleteBlackListActivity_ViewBinding implements Unbinder {
  private DeleteBlackListActivity target;

  private View blackListFinishView;

  @UiThread
  public DeleteBlackListActivity_ViewBinding(DeleteBlackListActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteBlackListActivity_ViewBinding(final DeleteBlackListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black_list_finish, "field 'communtiyMemberFinish' and method 'onViewClicked'");
    target.communtiyMemberFinish = Utils.castView(view, R.id.black_list_finish, "field 'communtiyMemberFinish'", ImageView.class);
    blackListFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The list gets no listener here; its swipe menu and item clicks are set by the activity
    // itself.
    target.communityMemberRecyclerView = Utils.findRequiredViewAsType(source, R.id.black_list_recycler_view, "field 'communityMemberRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteBlackListActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communtiyMemberFinish = null;
    target.communityMemberRecyclerView = null;

    blackListFinishView.setOnClickListener(null);
    blackListFinishView = null;
  }
}
