/*
 * Binds seven TextViews in a PosistionActivity's layout to the activity's fields and sends each
 * one's clicks to the activity's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id, stores it in the activity field, keeps its own reference,
 * and installs a debouncing click listener. unbind undoes this by nulling the activity fields,
 * removing each listener and dropping the kept views; it may run only once, since a second call
 * throws.
 */
package com.example.gaowen38.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class PosistionActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings were already cleared.
   */
  private PosistionActivity target;

  /**
   * The seven click-view fields keep each view so unbind can remove its listener after the
   * activity's own fields are nulled.
   */
  private View xiaoxueClickView;

  private View chuzhongClickView;

  private View gaozhongClickView;

  private View zhuankeClickView;

  private View benkeClickView;

  private View boshiClickView;

  private View haiguiClickView;

  @UiThread
  public PosistionActivity_ViewBinding(PosistionActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosistionActivity_ViewBinding(final PosistionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.text_xiaoxue, "field 'textXiaoxue' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.textXiaoxue = Utils.castView(view, R.id.text_xiaoxue, "field 'textXiaoxue'", TextView.class);
    xiaoxueClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards accepted clicks through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets the single onViewClicked handler tell the seven views
        // apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chuzhong, "field 'textChuzhong' and method 'onViewClicked'");
    target.textChuzhong = Utils.castView(view, R.id.text_chuzhong, "field 'textChuzhong'", TextView.class);
    chuzhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gaozhong, "field 'textGaozhong' and method 'onViewClicked'");
    target.textGaozhong = Utils.castView(view, R.id.text_gaozhong, "field 'textGaozhong'", TextView.class);
    gaozhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zhuanke, "field 'textZhuanke' and method 'onViewClicked'");
    target.textZhuanke = Utils.castView(view, R.id.text_zhuanke, "field 'textZhuanke'", TextView.class);
    zhuankeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_benke, "field 'textBenke' and method 'onViewClicked'");
    target.textBenke = Utils.castView(view, R.id.text_benke, "field 'textBenke'", TextView.class);
    benkeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_boshi, "field 'textBoshi' and method 'onViewClicked'");
    target.textBoshi = Utils.castView(view, R.id.text_boshi, "field 'textBoshi'", TextView.class);
    boshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_haigui, "field 'textHaigui' and method 'onViewClicked'");
    target.textHaigui = Utils.castView(view, R.id.text_haigui, "field 'textHaigui'", TextView.class);
    haiguiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosistionActivity target = this.target;
    // Guards against a second unbind, when target and the kept views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so any later call hits the guard above.
    this.target = null;

    target.textXiaoxue = null;
    target.textChuzhong = null;
    target.textGaozhong = null;
    target.textZhuanke = null;
    target.textBenke = null;
    target.textBoshi = null;
    target.textHaigui = null;

    // Removing the listener drops the anonymous listener that captured target, so a view that
    // outlives the activity no longer keeps it reachable.
    xiaoxueClickView.setOnClickListener(null);
    xiaoxueClickView = null;
    chuzhongClickView.setOnClickListener(null);
    chuzhongClickView = null;
    gaozhongClickView.setOnClickListener(null);
    gaozhongClickView = null;
    zhuankeClickView.setOnClickListener(null);
    zhuankeClickView = null;
    benkeClickView.setOnClickListener(null);
    benkeClickView = null;
    boshiClickView.setOnClickListener(null);
    boshiClickView = null;
    haiguiClickView.setOnClickListener(null);
    haiguiClickView = null;
  }
}
