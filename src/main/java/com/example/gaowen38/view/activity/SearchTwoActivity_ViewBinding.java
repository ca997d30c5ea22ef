/*
 * ButterKnife binding for SearchTwoActivity. It finds each view under a root, assigns it to the
 * activity's fields and routes clicks from six views to the activity's onClick. It keeps its own
 * reference to each clickable view so unbind can detach those listeners after the activity's
 * fields are cleared. The underline views and the frame layout only get field assignments.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class SearchTwoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the binding as cleared.
   */
  private SearchTwoActivity target;

  /**
   * Views holding listeners, kept apart from the target's fields so unbind can still remove the
   * listeners after nulling those fields.
   */
  private View searchquxiaoView;

  private View blackLeftView;

  private View radio1View;

  private View radio2View;

  private View radio3View;

  private View radio4View;

  @UiThread
  public SearchTwoActivity_ViewBinding(SearchTwoActivity target) {
    // When binding an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTwoActivity_ViewBinding(final SearchTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from the layout, and castView
    // fails if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.searchquxiao, "field 'searchquxiao' and method 'onClick'");
    target.searchquxiao = Utils.castView(view, R.id.searchquxiao, "field 'searchquxiao'", TextView.class);
    searchquxiaoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiter_black_left, "field 'black_left' and method 'onClick'");
    target.black_left = Utils.castView(view, R.id.regiter_black_left, "field 'black_left'", ImageView.class);
    blackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onClick'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underlines are looked up and type-checked in one call because they need no listener.
    target.xian1 = Utils.findRequiredViewAsType(source, R.id.xian1, "field 'xian1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onClick'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xian2 = Utils.findRequiredViewAsType(source, R.id.xian2, "field 'xian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onClick'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    radio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xian3 = Utils.findRequiredViewAsType(source, R.id.xian3, "field 'xian3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'onClick'");
    target.radio4 = Utils.castView(view, R.id.radio4, "field 'radio4'", RadioButton.class);
    radio4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xian4 = Utils.findRequiredViewAsType(source, R.id.xian4, "field 'xian4'", TextView.class);
    target.searchtwoFl = Utils.findRequiredViewAsType(source, R.id.searchtwo_fl, "field 'searchtwoFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTwoActivity target = this.target;
    // A second unbind fails fast instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchquxiao = null;
    target.black_left = null;
    target.radio1 = null;
    target.xian1 = null;
    target.radio2 = null;
    target.xian2 = null;
    target.radio3 = null;
    target.xian3 = null;
    target.radio4 = null;
    target.xian4 = null;
    target.searchtwoFl = null;

    // Detaching listeners stops the anonymous listeners, which capture target, from keeping the
    // activity reachable through its views.
    searchquxiaoView.setOnClickListener(null);
    searchquxiaoView = null;
    blackLeftView.setOnClickListener(null);
    blackLeftView = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    radio3View.setOnClickListener(null);
    radio3View = null;
    radio4View.setOnClickListener(null);
    radio4View = null;
  }
}
