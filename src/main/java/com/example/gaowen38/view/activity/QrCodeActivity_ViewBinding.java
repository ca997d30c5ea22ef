/*
 * Binds QrCodeActivity's views, found by id under a root view, into the activity's fields and
 * routes clicks on six views to its onViewClicked method, using ButterKnife's Utils lookups. The
 * constructor finds each view and casts it where a field needs a specific widget type. It also
 * keeps its own reference to every clickable view so unbind can detach the listeners later. unbind
 * may run only once: it clears the activity's fields, removes each listener and drops the held
 * references, and a second call throws IllegalStateException.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private QrCodeActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor; the five view fields
   * below serve the same purpose for their views.
   */
  private View view7f0901ce;

  private View view7f0901cd;

  private View view7f0901d3;

  private View view7f0901d0;

  private View view7f0901d4;

  private View view7f0901d1;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, if the id is absent; the text
    // names both the field and the handler so the error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.erweima_fh1, "field 'erweimaFh1' and method 'onViewClicked'");
    target.erweimaFh1 = Utils.castView(view, R.id.erweima_fh1, "field 'erweimaFh1'", ImageView.class);
    view7f0901ce = view;
    // DebouncingOnClickListener hands clicks to doClick; every clickable view here forwards the
    // clicked view to the same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweima_bangzhu, "field 'erweimaBangzhu' and method 'onViewClicked'");
    target.erweimaBangzhu = Utils.castView(view, R.id.erweima_bangzhu, "field 'erweimaBangzhu'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast in one call, because these views get no listener and need no separate
    // reference.
    target.erweimaRelative1 = Utils.findRequiredViewAsType(source, R.id.erweima_relative1, "field 'erweimaRelative1'", RelativeLayout.class);
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.erweima_xiangce_img, "field 'erweimaXiangceImg' and method 'onViewClicked'");
    target.erweimaXiangceImg = Utils.castView(view, R.id.erweima_xiangce_img, "field 'erweimaXiangceImg'", ImageView.class);
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweima_shanguangdeng_img, "field 'erweimaShanguangdengImg' and method 'onViewClicked'");
    target.erweimaShanguangdengImg = Utils.castView(view, R.id.erweima_shanguangdeng_img, "field 'erweimaShanguangdengImg'", ImageView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
    // Only a listener is bound here, with no field, so the view is kept only in view7f0901d4 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.erweima_xiangce_text, "method 'onViewClicked'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweima_shanguangdeng_text, "method 'onViewClicked'");
    view7f0901d1 = view;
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
    QrCodeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erweimaFh1 = null;
    target.erweimaBangzhu = null;
    target.erweimaRelative1 = null;
    target.flMyContainer = null;
    target.erweimaXiangceImg = null;
    target.erweimaShanguangdengImg = null;
    target.activitySecond = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer keep the activity reachable.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}
