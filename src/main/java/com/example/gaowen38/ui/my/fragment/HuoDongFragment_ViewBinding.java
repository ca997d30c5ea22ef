/*
 * Assigns a HuoDongFragment's RecyclerView and SmartRefreshLayout fields from the given view by
 * id, failing if either one is missing, and clears both fields on unbind.
 */
package com.example.gaowen38.ui.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoDongFragment_ViewBinding implements Unbinder {
  private HuoDongFragment target;

  @UiThread
  public HuoDongFragment_ViewBinding(HuoDongFragment target, View source) {
    this.target = target;

    // source is the fragment's inflated layout, passed through ButterKnife.bind(this, view) in
    // onCreateView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_huodong_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_huodong_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongFragment target = this.target;
    // Bindings can be cleared only once, because a second unbind finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
