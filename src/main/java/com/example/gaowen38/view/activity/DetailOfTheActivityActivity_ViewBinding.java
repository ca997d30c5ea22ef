/*
 * Binds DetailOfTheActivityActivity's back image, RecyclerView and SmartRefreshLayout by id and
 * forwards back-image taps, debounced, to the activity's no-argument onViewClicked. Each lookup is
 * required, so a missing or mistyped view throws when binding. Unbind clears the three activity
 * fields and the back image's listener, and throws if called again.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailOfTheActivityActivity_ViewBinding implements Unbinder {
  private DetailOfTheActivityActivity target;

  private View detailoftheactivityHeadFhView;

  @UiThread
  public DetailOfTheActivityActivity_ViewBinding(DetailOfTheActivityActivity target) {
    // Uses the window's decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailOfTheActivityActivity_ViewBinding(final DetailOfTheActivityActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.detailoftheactivity_head_fh, "field 'detailoftheactivityHeadFh' and method 'onViewClicked'");
    target.detailoftheactivityHeadFh = Utils.castView(view, R.id.detailoftheactivity_head_fh, "field 'detailoftheactivityHeadFh'", ImageView.class);
    detailoftheactivityHeadFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so this handler serves only the back image.
        target.onViewClicked();
      }
    });
    target.detailoftheactivityRec = Utils.findRequiredViewAsType(source, R.id.detailoftheactivity_rec, "field 'detailoftheactivityRec'", RecyclerView.class);
    // The refresh layout is bound without listeners; any refresh or load-more behaviour is set up
    // by the activity.
    target.detailoftheactivitySmartrefresh = Utils.findRequiredViewAsType(source, R.id.detailoftheactivity_smartrefresh, "field 'detailoftheactivitySmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOfTheActivityActivity target = this.target;
    // The target is nulled before the fields are cleared, which lets the check above catch a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailoftheactivityHeadFh = null;
    target.detailoftheactivityRec = null;
    target.detailoftheactivitySmartrefresh = null;

    // Removing the listener stops the retained view from holding a reference to the activity.
    detailoftheactivityHeadFhView.setOnClickListener(null);
    detailoftheactivityHeadFhView = null;
  }
}
