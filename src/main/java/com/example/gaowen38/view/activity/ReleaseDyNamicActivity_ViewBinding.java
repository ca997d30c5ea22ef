/*
 * Connects ReleaseDyNamicActivity's view fields to the views in its window, and routes clicks on
 * four of them to target.onViewClicked. The constructor finds each view by id, checks its class
 * and stores it on the target. For each clickable view it also keeps a reference of its own so
 * unbind can clear the listener later. Construction must come after the activity's layout is set,
 * because every lookup is required and fails otherwise. unbind can run once, and a second call
 * throws IllegalStateException.
 */
package com.example.gaowen38.view.activity;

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
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ReleaseDyNamicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReleaseDyNamicActivity target;

  /**
   * Kept only so unbind can remove this view's listener, and the next three fields serve the same
   * purpose.
   */
  private View view7f09097c;

  private View view7f090a02;

  private View view7f090a05;

  private View view7f090a07;

  @UiThread
  public ReleaseDyNamicActivity_ViewBinding(ReleaseDyNamicActivity target) {
    // Searches from the decor view, so any id in the window's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDyNamicActivity_ViewBinding(final ReleaseDyNamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text passed in names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    view7f09097c = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_dontai, "field 'fabuDontai' and method 'onViewClicked'");
    target.fabuDontai = Utils.castView(view, R.id.fabu_dontai, "field 'fabuDontai'", TextView.class);
    view7f090a02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_dontai_item, "field 'fabuDontaiItem' and method 'onViewClicked'");
    target.fabuDontaiItem = Utils.castView(view, R.id.fabu_dontai_item, "field 'fabuDontaiItem'", TextView.class);
    view7f090a05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only found and cast, and no reference to them is kept
    // here.
    target.xian2 = Utils.findRequiredViewAsType(source, R.id.xian2, "field 'xian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_shipin, "field 'fabuShipin' and method 'onViewClicked'");
    target.fabuShipin = Utils.castView(view, R.id.fabu_shipin, "field 'fabuShipin'", TextView.class);
    view7f090a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.dynamicDynamicDuotu = Utils.findRequiredViewAsType(source, R.id.dynamic_dynamic_duotu, "field 'dynamicDynamicDuotu'", RecyclerView.class);
    target.dynamicDynamicEdit = Utils.findRequiredViewAsType(source, R.id.dynamic_dynamic_edit, "field 'dynamicDynamicEdit'", AnFQNumEditText.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDyNamicActivity target = this.target;
    // Copying target to a local first lets this check reject a second unbind before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.fanhui = null;
    target.fabuDontai = null;
    target.fabuDontaiItem = null;
    target.xian2 = null;
    target.fabuShipin = null;
    target.toubu = null;
    target.dynamicDynamicDuotu = null;
    target.dynamicDynamicEdit = null;
    target.video = null;

    // Removing each listener drops the view's link back to the target before the field is cleared.
    view7f09097c.setOnClickListener(null);
    view7f09097c = null;
    view7f090a02.setOnClickListener(null);
    view7f090a02 = null;
    view7f090a05.setOnClickListener(null);
    view7f090a05 = null;
    view7f090a07.setOnClickListener(null);
    view7f090a07 = null;
  }
}
