/*
 * Connects the fragment's list and refresh-layout fields to views in its layout, and detaches them
 * again. The constructor finds each id under the given root and casts it to the field's type,
 * failing if a view is missing. unbind nulls both fields and works only once.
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

public class HasBeenSpendingFragment_ViewBinding implements Unbinder {
  private HasBeenSpendingFragment target;

  @UiThread
  public HasBeenSpendingFragment_ViewBinding(HasBeenSpendingFragment target, View source) {
    this.target = target;

    target.hasbeenspendingfragmentRec = Utils.findRequiredViewAsType(source, R.id.hasbeenspendingfragment_rec, "field 'hasbeenspendingfragmentRec'", RecyclerView.class);
    target.hasbeenspendingfragmentSmart = Utils.findRequiredViewAsType(source, R.id.hasbeenspendingfragment_smart, "field 'hasbeenspendingfragmentSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasBeenSpendingFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hasbeenspendingfragmentRec = null;
    target.hasbeenspendingfragmentSmart = null;
  }
}
