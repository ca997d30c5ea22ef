/*
 * Wires a ReleaseASingleActivityFragment's views to its fields and the linear row's click to
 * onViewClicked, and undoes all of it in unbind. The constructor needs the fragment's layout to
 * exist already, since every lookup is required. unbind may run once, after which the fragment's
 * fields are null again.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.fyales.tagcloud.library.TagCloudLayout;

public class ReleaseASingleActivityFragment_ViewBinding implements Unbinder {
  private ReleaseASingleActivityFragment target;

  /**
   * Keeps the clickable row after the constructor so unbind can remove its listener. The other
   * views need no reference here because they get no listener.
   */
  private View view7f090c6e;

  @UiThread
  public ReleaseASingleActivityFragment_ViewBinding(final ReleaseASingleActivityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.release_Asingleactivity_linear, "field 'releaseAsingleactivityLinear' and method 'onViewClicked'");
    target.releaseAsingleactivityLinear = Utils.castView(view, R.id.release_Asingleactivity_linear, "field 'releaseAsingleactivityLinear'", LinearLayout.class);
    view7f090c6e = view;
    // Clicks that arrive before a posted message re-enables the listener are dropped, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.releaseAsingleactivityTextTime = Utils.findRequiredViewAsType(source, R.id.release_Asingleactivity_text_time, "field 'releaseAsingleactivityTextTime'", TextView.class);
    target.releaseAsingleactivityEditHeadline = Utils.findRequiredViewAsType(source, R.id.release_Asingleactivity_edit_headline, "field 'releaseAsingleactivityEditHeadline'", EditText.class);
    target.releaseAsingleactivityFlow1 = Utils.findRequiredViewAsType(source, R.id.release_Asingleactivity_flow1, "field 'releaseAsingleactivityFlow1'", TagCloudLayout.class);
    target.releaseAsingleactivityEditContent = Utils.findRequiredViewAsType(source, R.id.release_Asingleactivity_edit_content, "field 'releaseAsingleactivityEditContent'", AnFQNumEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseASingleActivityFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseAsingleactivityLinear = null;
    target.releaseAsingleactivityTextTime = null;
    target.releaseAsingleactivityEditHeadline = null;
    target.releaseAsingleactivityFlow1 = null;
    target.releaseAsingleactivityEditContent = null;

    view7f090c6e.setOnClickListener(null);
    view7f090c6e = null;
  }
}
