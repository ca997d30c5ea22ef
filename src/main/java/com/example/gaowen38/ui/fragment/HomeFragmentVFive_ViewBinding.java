/*
 * Binds the home toolbar's views from the fragment's inflated layout into HomeFragmentVFive's
 * fields and sends clicks on seven of them to target.onViewClicked. The constructor does all the
 * binding in one pass, and unbind undoes it by clearing the fragment's fields, detaching the
 * listeners and dropping this object's own view references. The two calls go in that order, and
 * unbind may run only once.
 */
package com.example.gaowen38.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentVFive_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private HomeFragmentVFive target;

  /**
   * The clickable views are held here only so unbind can detach their listeners.
   * homeToolbarVtwoTime and the refresh layout get no listener, so they have no field of this
   * kind.
   */
  private View view7f090acb;

  private View view7f090ace;

  private View view7f090acf;

  private View view7f090ad0;

  private View view7f090acc;

  private View view7f090ad1;

  private View view7f090aca;

  @UiThread
  public HomeFragmentVFive_ViewBinding(final HomeFragmentVFive target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in source, and castView
    // fails when the view is not the expected class. A layout that lacks one of these ids
    // therefore stops the binding here.
    view = Utils.findRequiredView(source, R.id.home_toolbar_vtwo_city_title, "field 'homeToolbarVtwoCityTitle' and method 'onViewClicked'");
    target.homeToolbarVtwoCityTitle = Utils.castView(view, R.id.home_toolbar_vtwo_city_title, "field 'homeToolbarVtwoCityTitle'", TextView.class);
    view7f090acb = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onViewClicked once. p0 is the clicked view, which is how the one shared handler
    // learns which of the seven views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_vtwo_home_new_revision_sousuo, "field 'homeToolbarVtwoHomeNewRevisionSousuo' and method 'onViewClicked'");
    target.homeToolbarVtwoHomeNewRevisionSousuo = Utils.castView(view, R.id.home_toolbar_vtwo_home_new_revision_sousuo, "field 'homeToolbarVtwoHomeNewRevisionSousuo'", ImageView.class);
    view7f090ace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only stored, never clickable, so findRequiredViewAsType finds it and casts it
    // in one step.
    target.homeToolbarVtwoTime = Utils.findRequiredViewAsType(source, R.id.home_toolbar_vtwo_time, "field 'homeToolbarVtwoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_toolbar_vtwo_home_new_revision_message, "field 'homeToolbarVtwoHomeNewRevisionMessage' and method 'onViewClicked'");
    target.homeToolbarVtwoHomeNewRevisionMessage = Utils.castView(view, R.id.home_toolbar_vtwo_home_new_revision_message, "field 'homeToolbarVtwoHomeNewRevisionMessage'", ImageView.class);
    view7f090acf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_vtwo_home_new_revision_yuan_message, "field 'homeToolbarVtwoHomeNewRevisionYuanMessage' and method 'onViewClicked'");
    target.homeToolbarVtwoHomeNewRevisionYuanMessage = Utils.castView(view, R.id.home_toolbar_vtwo_home_new_revision_yuan_message, "field 'homeToolbarVtwoHomeNewRevisionYuanMessage'", ImageView.class);
    view7f090ad0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeFragmentVfiveSmartrefrashlayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_vfive_smartrefrashlayout, "field 'homeFragmentVfiveSmartrefrashlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_toolbar_vtwo_cleader, "field 'homeToolbarVtwoCleader' and method 'onViewClicked'");
    target.homeToolbarVtwoCleader = Utils.castView(view, R.id.home_toolbar_vtwo_cleader, "field 'homeToolbarVtwoCleader'", ImageView.class);
    view7f090acc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_toolbar_vtwo_home_new_revision_yuan, "field 'homeToolbarVtwoHomeNewRevisionYuan' and method 'onViewClicked'");
    target.homeToolbarVtwoHomeNewRevisionYuan = Utils.castView(view, R.id.home_toolbar_vtwo_home_new_revision_yuan, "field 'homeToolbarVtwoHomeNewRevisionYuan'", ImageView.class);
    view7f090ad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city image is bound for its click alone; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.home_toolbar_vtwo_city_image, "method 'onViewClicked'");
    view7f090aca = view;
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
    HomeFragmentVFive target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so the view fields here are the only references
    // still held.
    this.target = null;

    // The fragment can outlive its view, so nulling these fields lets the old views be released
    // while the fragment object stays alive.
    target.homeToolbarVtwoCityTitle = null;
    target.homeToolbarVtwoHomeNewRevisionSousuo = null;
    target.homeToolbarVtwoTime = null;
    target.homeToolbarVtwoHomeNewRevisionMessage = null;
    target.homeToolbarVtwoHomeNewRevisionYuanMessage = null;
    target.homeFragmentVfiveSmartrefrashlayout = null;
    target.homeToolbarVtwoCleader = null;
    target.homeToolbarVtwoHomeNewRevisionYuan = null;

    // The listeners hold the fragment, so removing them stops the views from keeping it reachable.
    view7f090acb.setOnClickListener(null);
    view7f090acb = null;
    view7f090ace.setOnClickListener(null);
    view7f090ace = null;
    view7f090acf.setOnClickListener(null);
    view7f090acf = null;
    view7f090ad0.setOnClickListener(null);
    view7f090ad0 = null;
    view7f090acc.setOnClickListener(null);
    view7f090acc = null;
    view7f090ad1.setOnClickListener(null);
    view7f090ad1 = null;
    view7f090aca.setOnClickListener(null);
    view7f090aca = null;
  }
}
