/*
 * Links the fragment's pager, join image and member grid to views in its layout, and routes clicks
 * on the join image to onViewClicked. The constructor finds each id under the given root and casts
 * it to the field's type, failing if a view is missing. unbind nulls the three fields, removes the
 * click listener and works only once.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class HomeNewActivityFragment_ViewBinding implements Unbinder {
  private HomeNewActivityFragment target;

  /**
   * Kept so that unbind can remove the listener from this same view after the fragment's field has
   * been nulled.
   */
  private View homeActivityJoinView;

  @UiThread
  public HomeNewActivityFragment_ViewBinding(final HomeNewActivityFragment target, View source) {
    this.target = target;

    target.homenewAttivityMassge = Utils.findRequiredViewAsType(source, R.id.homenew_attivity_massge, "field 'homenewAttivityMassge'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.home_activity_join, "field 'homeActivityJoin' and method 'onViewClicked'");
    target.homeActivityJoin = Utils.castView(view, R.id.home_activity_join, "field 'homeActivityJoin'", ImageView.class);
    homeActivityJoinView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the web page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.homeActivityMemberRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_activity_member_recyclerview, "field 'homeActivityMemberRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewActivityFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homenewAttivityMassge = null;
    target.homeActivityJoin = null;
    target.homeActivityMemberRecyclerview = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    homeActivityJoinView.setOnClickListener(null);
    homeActivityJoinView = null;
  }
}
