/*
 * Binds CommunicationActivity's views with ButterKnife. The constructor looks up four views by id
 * and stores them in the activity's fields. It also sends clicks on three ImageViews to
 * onViewClicked. The view7f09091e, view7f09091d and view7f09091b fields keep those clickable views
 * so unbind can remove their listeners. unbind clears everything and may run only once.
 */
package com.example.gaowen38.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;

public class CommunicationActivity_ViewBinding implements Unbinder {
  private CommunicationActivity target;

  private View view7f09091e;

  private View view7f09091d;

  private View view7f09091b;

  @UiThread
  public CommunicationActivity_ViewBinding(CommunicationActivity target) {
    // Binds against the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationActivity_ViewBinding(final CommunicationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails, naming the field, if it is
    // not.
    target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", ImageView.class);
    view7f09091e = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_community, "field 'createCommunity' and method 'onViewClicked'");
    target.createCommunity = Utils.castView(view, R.id.create_community, "field 'createCommunity'", ImageView.class);
    view7f09091d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_home_page, "field 'communityHomePage' and method 'onViewClicked'");
    target.communityHomePage = Utils.castView(view, R.id.community_home_page, "field 'communityHomePage'", ImageView.class);
    view7f09091b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView6 is only looked up and type-checked; it gets no click listener.
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the check above catches any repeated call.
    this.target = null;

    target.mSearch = null;
    target.createCommunity = null;
    target.communityHomePage = null;
    target.textView6 = null;

    // Removing the listeners drops the anonymous classes' references to target, so the activity is
    // not held after unbinding.
    view7f09091e.setOnClickListener(null);
    view7f09091e = null;
    view7f09091d.setOnClickListener(null);
    view7f09091d = null;
    view7f09091b.setOnClickListener(null);
    view7f09091b = null;
  }
}
