/*
 * ButterKnife Unbinder for HomeFragment. The constructor finds the RecyclerView and the
 * SmartRefreshLayout in the given root view and writes them into the fragment's fields, failing if
 * either is missing or has another type. unbind clears both fields.
 */
package com.example.gaowen38.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeFragmentRec = Utils.findRequiredViewAsType(source, R.id.home_fragment_recs, "field 'homeFragmentRec'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout11, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFragmentRec = null;
    target.refreshLayout = null;
  }
}
