/*
 * Finds the refresh layout and RecyclerView of FollowEachOtherFragment by id and stores them in
 * its fields, failing with an exception that names the field if either id is missing or has
 * another type. unbind nulls both fields and the target reference.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowEachOtherFragment_ViewBinding implements Unbinder {
  private FollowEachOtherFragment target;

  @UiThread
  public FollowEachOtherFragment_ViewBinding(FollowEachOtherFragment target, View source) {
    this.target = target;

    target.refreshLayoutFolloweachother = Utils.findRequiredViewAsType(source, R.id.refreshLayout_followeachother, "field 'refreshLayoutFolloweachother'", SmartRefreshLayout.class);
    target.followeachotherRec = Utils.findRequiredViewAsType(source, R.id.followeachother_rec, "field 'followeachotherRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowEachOtherFragment target = this.target;
    // Because target was nulled by the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutFolloweachother = null;
    target.followeachotherRec = null;
  }
}
