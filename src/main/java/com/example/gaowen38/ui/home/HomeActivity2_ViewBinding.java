/*
 * Wires HomeActivity2's title location icon, location text and more icon to its onViewClicked and
 * binds no fields. unbind detaches the three listeners and may run only once.
 */
package com.example.gaowen38.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class HomeActivity2_ViewBinding implements Unbinder {
  private HomeActivity2 target;

  private View view2131297033;

  private View view2131298308;

  private View view2131297034;

  @UiThread
  public HomeActivity2_ViewBinding(HomeActivity2 target) {
    // Binding an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity2_ViewBinding(final HomeActivity2 target, View source) {
    this.target = target;

    View view;
    // Only the view is kept, for use by unbind; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_page_title_location, "method 'onViewClicked'");
    view2131297033 = view;
    // Each listener debounces rapid repeat taps and passes the tapped view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_page_title_location, "method 'onViewClicked'");
    view2131298308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_page_title_more, "method 'onViewClicked'");
    view2131297034 = view;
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
    HomeActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above.
    this.target = null;


    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131298308.setOnClickListener(null);
    view2131298308 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}
