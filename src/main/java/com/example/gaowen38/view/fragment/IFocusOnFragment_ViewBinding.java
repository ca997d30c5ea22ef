/*
 * Connects the fragment's refresh layout and RecyclerView fields to views found by id, throwing if
 * either view is missing or of the wrong type. unbind nulls both fields, and a second unbind
 * throws IllegalStateException.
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

public class IFocusOnFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind.
   */
  private IFocusOnFragment target;

  @UiThread
  public IFocusOnFragment_ViewBinding(IFocusOnFragment target, View source) {
    this.target = target;

    target.refreshLayoutIfocuson = Utils.findRequiredViewAsType(source, R.id.refreshLayout_ifocuson, "field 'refreshLayoutIfocuson'", SmartRefreshLayout.class);
    target.ifocusonRec = Utils.findRequiredViewAsType(source, R.id.ifocuson_rec, "field 'ifocusonRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IFocusOnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutIfocuson = null;
    target.ifocusonRec = null;
  }
}
