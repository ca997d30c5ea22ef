/*
 * Binds TrendsFragment's header and pager views to its fields and sends clicks on the city image,
 * the city title and the search icon to its onViewClicked. The constructor looks up each id in the
 * inflated view and casts it to the field's type. It also keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears the fields and the listeners and may run only
 * once per binding.
 */
package com.example.gaowen38.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.google.android.material.tabs.TabLayout;

public class TrendsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private TrendsFragment target;

  private View view2131296531;

  private View view2131296532;

  private View view2131296860;

  @UiThread
  public TrendsFragment_ViewBinding(final TrendsFragment target, View source) {
    this.target = target;

    View view;
    target.shangquanTab = Utils.findRequiredViewAsType(source, R.id.shangquan_tab, "field 'shangquanTab'", TabLayout.class);
    target.shangquanVipage = Utils.findRequiredViewAsType(source, R.id.shangquan_vipage, "field 'shangquanVipage'", ViewPager.class);
    // findRequiredView fails with the quoted description if the id is missing; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.city_image, "field 'shangquanDizhiImg' and method 'onViewClicked'");
    target.shangquanDizhiImg = Utils.castView(view, R.id.city_image, "field 'shangquanDizhiImg'", ImageView.class);
    view2131296531 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_title, "field 'shangquanDizhiText' and method 'onViewClicked'");
    target.shangquanDizhiText = Utils.castView(view, R.id.city_title, "field 'shangquanDizhiText'", TextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_revision_sousuo, "field 'shangquanSerchImg' and method 'onViewClicked'");
    target.shangquanSerchImg = Utils.castView(view, R.id.home_new_revision_sousuo, "field 'shangquanSerchImg'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound as a field only and gets no click handler, so unbind has no listener to
    // clear for it.
    target.gengduo = Utils.findRequiredViewAsType(source, R.id.home_new_revision_saoyisao, "field 'gengduo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.shangquanTab = null;
    target.shangquanVipage = null;
    target.shangquanDizhiImg = null;
    target.shangquanDizhiText = null;
    target.shangquanSerchImg = null;
    target.gengduo = null;

    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
  }
}
