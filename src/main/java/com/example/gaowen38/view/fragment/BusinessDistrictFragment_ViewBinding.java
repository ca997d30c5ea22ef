/*
 * Implements ButterKnife's Unbinder for BusinessDistrictFragment: the constructor fills the
 * fragment's three view fields from the inflated layout, and unbind sets those same fields back to
 * null.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessDistrictFragment_ViewBinding implements Unbinder {
  private BusinessDistrictFragment target;

  @UiThread
  public BusinessDistrictFragment_ViewBinding(BusinessDistrictFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source, and the quoted field name is used to
    // describe a view that is missing or of the wrong type.
    target.shangQuanRecyclerView = Utils.findRequiredViewAsType(source, R.id.shang_quan_recycler_view, "field 'shangQuanRecyclerView'", RecyclerView.class);
    target.shangQuanRecyclerViewRefresh = Utils.findRequiredViewAsType(source, R.id.shang_quan_recycler_view_refresh, "field 'shangQuanRecyclerViewRefresh'", SmartRefreshLayout.class);
    target.itemBusinFragmrntText = Utils.findRequiredViewAsType(source, R.id.item_busin_fragmrnt_text1, "field 'itemBusinFragmrntText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDistrictFragment target = this.target;
    // A second call to unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shangQuanRecyclerView = null;
    target.shangQuanRecyclerViewRefresh = null;
    target.itemBusinFragmrntText = null;
  }
}
