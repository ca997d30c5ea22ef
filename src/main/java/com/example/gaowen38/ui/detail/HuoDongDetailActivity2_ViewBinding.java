/*
 * Wires the back button, banner picture and location row of HuoDongDetailActivity2 to its
 * onViewClicked, each through a debouncing listener, and detaches all three in unbind.
 */
package com.example.gaowen38.ui.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class HuoDongDetailActivity2_ViewBinding implements Unbinder {
  private HuoDongDetailActivity2 target;

  private View viewPageTitleBack;

  private View viewPic;

  private View viewLocation;

  @UiThread
  public HuoDongDetailActivity2_ViewBinding(HuoDongDetailActivity2 target) {
    // Uses the window's decor view as the search root, so the three ids must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongDetailActivity2_ViewBinding(final HuoDongDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming onViewClicked if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_page_title_back, "method 'onViewClicked'");
    viewPageTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_huodong_item_type_1_pic, "method 'onViewClicked'");
    viewPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_huodong_item_type_1_location, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; after the first, target and all view fields are null and the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPageTitleBack.setOnClickListener(null);
    viewPageTitleBack = null;
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
