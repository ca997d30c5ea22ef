/*
 * Connects the activity's annotated fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor looks up each view by id in the source view, casts it to the
 * field's type and assigns it; the finish image also gets a debouncing click listener that calls
 * onViewClicked. unbind clears the three fields and the listener and may run only once.
 */
package com.example.gaowen38.ui.activity.IMConversarion;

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

public class MyRongSystemPagerActivity_ViewBinding implements Unbinder {
  private MyRongSystemPagerActivity target;

  private View rongPagerFinishView;

  @UiThread
  public MyRongSystemPagerActivity_ViewBinding(MyRongSystemPagerActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRongSystemPagerActivity_ViewBinding(final MyRongSystemPagerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rong_pager_finish, "field 'rongPagerFinish' and method 'onViewClicked'");
    target.rongPagerFinish = Utils.castView(view, R.id.rong_pager_finish, "field 'rongPagerFinish'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    rongPagerFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rongPagerRecycler = Utils.findRequiredViewAsType(source, R.id.rong_pager_recycler, "field 'rongPagerRecycler'", RecyclerView.class);
    target.myRongSystemPageSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_rong_system_page_smart_refresh_layout, "field 'myRongSystemPageSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRongSystemPagerActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rongPagerFinish = null;
    target.rongPagerRecycler = null;
    target.myRongSystemPageSmartRefreshLayout = null;

    rongPagerFinishView.setOnClickListener(null);
    rongPagerFinishView = null;
  }
}
