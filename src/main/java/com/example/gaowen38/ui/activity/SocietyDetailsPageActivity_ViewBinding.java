/*
 * Binds a society details activity's views to its fields through ButterKnife. The constructor
 * finds a recycler view and four clickable views in the source hierarchy, casts each one into the
 * activity's matching field, and sends all four clicks to the activity's single onViewClicked
 * handler. Each clickable view is also kept in its own field here so that unbind can detach its
 * listener later. unbind clears the activity's fields and the listeners, and calling it a second
 * time throws.
 */
package com.example.gaowen38.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class SocietyDetailsPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect a repeated call.
   */
  private SocietyDetailsPageActivity target;

  /**
   * Kept only so that unbind can remove the click listener put on the community_datils_is view.
   * The other three view fields do the same job for their own views.
   */
  private View view7f0901d5;

  private View view7f0901d4;

  private View view7f0901d2;

  private View view7f0901d3;

  @UiThread
  public SocietyDetailsPageActivity_ViewBinding(SocietyDetailsPageActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyDetailsPageActivity_ViewBinding(final SocietyDetailsPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.communityDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.community_details_recycler, "field 'communityDetailsRecycler'", RecyclerView.class);
    // findRequiredView throws if the id is missing, so a layout that lacks any of these views
    // fails at bind time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.community_datils_is, "field 'communityDatilsIs' and method 'onViewClicked'");
    target.communityDatilsIs = Utils.castView(view, R.id.community_datils_is, "field 'communityDatilsIs'", ImageView.class);
    view7f0901d5 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_datils_finish, "field 'communityDatilsFinish' and method 'onViewClicked'");
    target.communityDatilsFinish = Utils.castView(view, R.id.community_datils_finish, "field 'communityDatilsFinish'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_datils_gegnduo_image, "field 'communityDatilsGegnduoImage' and method 'onViewClicked'");
    target.communityDatilsGegnduoImage = Utils.castView(view, R.id.community_datils_gegnduo_image, "field 'communityDatilsGegnduoImage'", ImageView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_datils_gengduo_tv, "field 'communityDatilsGengduoTv' and method 'onViewClicked'");
    target.communityDatilsGengduoTv = Utils.castView(view, R.id.community_datils_gengduo_tv, "field 'communityDatilsGengduoTv'", TextView.class);
    view7f0901d3 = view;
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
    SocietyDetailsPageActivity target = this.target;
    // A cleared target means unbind has already run. A repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityDetailsRecycler = null;
    target.communityDatilsIs = null;
    target.communityDatilsFinish = null;
    target.communityDatilsGegnduoImage = null;
    target.communityDatilsGengduoTv = null;

    // The listeners are removed because each anonymous listener captures the activity, and the
    // views would otherwise keep it reachable.
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
  }
}
