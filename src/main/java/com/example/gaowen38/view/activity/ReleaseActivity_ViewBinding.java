/*
 * Binds ReleaseActivity's three clickable views. The constructor finds each one by id, stores it
 * in the activity's field, and keeps its own reference. It then attaches a debouncing listener
 * that calls the activity's onClick with the clicked view. unbind may run only once: it nulls the
 * activity's fields, then detaches the listeners and drops the kept references.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind clears it; a second unbind relies on that to fail.
   */
  private ReleaseActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  private View fabuHuodonView;
  private View fabuDontaiView;
  private View releaseGuanbiView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches from the decor view, so it succeeds only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description names both the field and the onClick method this
    // view serves.
    view = Utils.findRequiredView(source, R.id.fabu_huodon, "field 'fabuHuodon' and method 'onClick'");
    target.fabuHuodon = Utils.castView(view, R.id.fabu_huodon, "field 'fabuHuodon'", LinearLayout.class);
    fabuHuodonView = view;
    // Debounced, so a second tap before the listener re-enables itself does not run onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_dontai, "field 'fabuDontai' and method 'onClick'");
    target.fabuDontai = Utils.castView(view, R.id.fabu_dontai, "field 'fabuDontai'", LinearLayout.class);
    fabuDontaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_guanbi, "field 'releaseGuanbi' and method 'onClick'");
    target.releaseGuanbi = Utils.castView(view, R.id.release_guanbi, "field 'releaseGuanbi'", ImageView.class);
    releaseGuanbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a repeat call throw at the null check.
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabuHuodon = null;
    target.fabuDontai = null;
    target.releaseGuanbi = null;

    // Detaching the listeners lets each view drop its anonymous listener, which holds the
    // activity.
    fabuHuodonView.setOnClickListener(null);
    fabuHuodonView = null;
    fabuDontaiView.setOnClickListener(null);
    fabuDontaiView = null;
    releaseGuanbiView.setOnClickListener(null);
    releaseGuanbiView = null;
  }
}
