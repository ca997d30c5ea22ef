/*
 * Binds the fragment's views by id and wires its two clickable views, the back icon and the post
 * item, to onViewClicked through ButterKnife's debouncing listeners. unbind reverses this: it
 * nulls the fields and detaches both listeners, and it may be called only once.
 */
package com.example.gaowen38.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.example.gaowen38.utils.AnFQNumEditText;

public class ActivityIssueFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ActivityIssueFragment target;

  private View fanhuiView;
  private View fabuDontaiItemView;

  @UiThread
  public ActivityIssueFragment_ViewBinding(final ActivityIssueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fabuDontai = Utils.findRequiredViewAsType(source, R.id.fabu_dontai, "field 'fabuDontai'", TextView.class);
    target.xian2 = Utils.findRequiredViewAsType(source, R.id.xian2, "field 'xian2'", TextView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.dynamicDynamicEdit = Utils.findRequiredViewAsType(source, R.id.dynamic_dynamic_edit, "field 'dynamicDynamicEdit'", AnFQNumEditText.class);
    target.dynamicDynamicDuotu = Utils.findRequiredViewAsType(source, R.id.dynamic_dynamic_duotu, "field 'dynamicDynamicDuotu'", RecyclerView.class);
    target.fabuShipin = Utils.findRequiredViewAsType(source, R.id.fabu_shipin, "field 'fabuShipin'", TextView.class);
    // The post item has no field; only its View is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.fabu_dontai_item, "method 'onViewClicked'");
    fabuDontaiItemView = view;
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
    ActivityIssueFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.fabuDontai = null;
    target.xian2 = null;
    target.toubu = null;
    target.dynamicDynamicEdit = null;
    target.dynamicDynamicDuotu = null;
    target.fabuShipin = null;

    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    fabuDontaiItemView.setOnClickListener(null);
    fabuDontaiItemView = null;
  }
}
