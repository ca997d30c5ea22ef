/*
 * Connects the fragment's seven view fields to views found by id in the inflated layout. Clicks on
 * the next arrow, the icon and the join text all go to onViewClicked. The constructor fills the
 * fields and keeps each clickable view so that unbind can detach its listener. unbind then nulls
 * every field and listener, and it may run only once.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class HomeNewMassOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that is how a second unbind is
   * detected.
   */
  private HomeNewMassOrganizationFragment target;

  /**
   * Next arrow view, kept only so that unbind can remove its click listener.
   */
  private View view2131296916;

  /**
   * Icon view, kept only so that unbind can remove its click listener.
   */
  private View view2131296835;

  /**
   * Join text view, kept only so that unbind can remove its click listener.
   */
  private View view2131296834;

  @UiThread
  public HomeNewMassOrganizationFragment_ViewBinding(final HomeNewMassOrganizationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message names the field and
    // method for that case.
    view = Utils.findRequiredView(source, R.id.homenew_massorganzation_next, "field 'homenewMassorganzationNext' and method 'onViewClicked'");
    target.homenewMassorganzationNext = Utils.castView(view, R.id.homenew_massorganzation_next, "field 'homenewMassorganzationNext'", ImageView.class);
    view2131296916 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_community_icon, "field 'homeCommunityIcon' and method 'onViewClicked'");
    target.homeCommunityIcon = Utils.castView(view, R.id.home_community_icon, "field 'homeCommunityIcon'", ImageView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeCommunityNameTv = Utils.findRequiredViewAsType(source, R.id.home_community_name_tv, "field 'homeCommunityNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_community_join_tv, "field 'homeCommunityJoinTv' and method 'onViewClicked'");
    target.homeCommunityJoinTv = Utils.castView(view, R.id.home_community_join_tv, "field 'homeCommunityJoinTv'", TextView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeCommunityPepoleNumber = Utils.findRequiredViewAsType(source, R.id.home_community_pepole_number, "field 'homeCommunityPepoleNumber'", TextView.class);
    target.homeCommunityChatNumber = Utils.findRequiredViewAsType(source, R.id.home_community_chat_number, "field 'homeCommunityChatNumber'", TextView.class);
    target.homeCommunityNotice = Utils.findRequiredViewAsType(source, R.id.home_community_notice, "field 'homeCommunityNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewMassOrganizationFragment target = this.target;
    // A second unbind fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homenewMassorganzationNext = null;
    target.homeCommunityIcon = null;
    target.homeCommunityNameTv = null;
    target.homeCommunityJoinTv = null;
    target.homeCommunityPepoleNumber = null;
    target.homeCommunityChatNumber = null;
    target.homeCommunityNotice = null;

    // Clearing the listeners stops the views from holding the fragment through their click
    // callbacks.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
  }
}
