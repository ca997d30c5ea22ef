/*
 * Connects PayAttentionToMyFragment's two view fields to the views with matching ids in the
 * inflated layout, and releases them on unbind.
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

public class PayAttentionToMyFragment_ViewBinding implements Unbinder {
  private PayAttentionToMyFragment target;

  @UiThread
  public PayAttentionToMyFragment_ViewBinding(PayAttentionToMyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout missing either view fails at bind time.
    target.payattentRec = Utils.findRequiredViewAsType(source, R.id.payattent_rec, "field 'payattentRec'", RecyclerView.class);
    target.refreshLayoutPayattentionyomy = Utils.findRequiredViewAsType(source, R.id.refreshLayout_payattentionyomy, "field 'refreshLayoutPayattentionyomy'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionToMyFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payattentRec = null;
    target.refreshLayoutPayattentionyomy = null;
  }
}
