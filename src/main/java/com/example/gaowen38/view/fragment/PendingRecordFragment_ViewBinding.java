/*
 * Connects PendingRecordFragment's RecyclerView and SmartRefreshLayout fields to the views with
 * matching ids, and clears them on unbind.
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

public class PendingRecordFragment_ViewBinding implements Unbinder {
  private PendingRecordFragment target;

  @UiThread
  public PendingRecordFragment_ViewBinding(PendingRecordFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at bind time with the field name in the
    // message.
    target.pendingrecordfragmentRec = Utils.findRequiredViewAsType(source, R.id.pendingrecordfragment_rec, "field 'pendingrecordfragmentRec'", RecyclerView.class);
    target.pendingrecordfragmentSmart = Utils.findRequiredViewAsType(source, R.id.pendingrecordfragment_smart, "field 'pendingrecordfragmentSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingRecordFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.pendingrecordfragmentRec = null;
    target.pendingrecordfragmentSmart = null;
  }
}
