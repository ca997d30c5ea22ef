/*
 * Links HomeVFiveEnterActivityRecyclerAdpter.ViewHolder to its item views: the constructor looks
 * up five ids in source and stores them in the holder's fields, and unbind sets those fields to
 * null. ButterKnife.bind in the holder creates it, on the UI thread, with the inflated item view
 * as source.
 */
package com.example.gaowen38.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class HomeVFiveEnterActivityRecyclerAdpter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HomeVFiveEnterActivityRecyclerAdpter.ViewHolder target;

  @UiThread
  public HomeVFiveEnterActivityRecyclerAdpter$ViewHolder_ViewBinding(HomeVFiveEnterActivityRecyclerAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type. The quoted field name goes into that message.
    target.homeFraagmenEnterTayclerItemImage = Utils.findRequiredViewAsType(source, R.id.home_fraagmen_enter_taycler_item_image, "field 'homeFraagmenEnterTayclerItemImage'", ImageView.class);
    target.homeFraagmenenterTayclerItemActivityTitle = Utils.findRequiredViewAsType(source, R.id.home_fraagmenenter_taycler_item_activity_title, "field 'homeFraagmenenterTayclerItemActivityTitle'", TextView.class);
    target.homeFraagmenEnterTayclerItemActivityTime = Utils.findRequiredViewAsType(source, R.id.home_fraagmen_enter_taycler_item_activity_time, "field 'homeFraagmenEnterTayclerItemActivityTime'", TextView.class);
    target.homeFraagmenEnterTayclerItemActivitySite = Utils.findRequiredViewAsType(source, R.id.home_fraagmen_enter_taycler_item_activity_site, "field 'homeFraagmenEnterTayclerItemActivitySite'", TextView.class);
    target.homeFraagmenTayclerItemActivityVYijishu = Utils.findRequiredViewAsType(source, R.id.home_fraagmen_taycler_item_activity_v_yijishu, "field 'homeFraagmenTayclerItemActivityVYijishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVFiveEnterActivityRecyclerAdpter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the object counts as unbound even
    // while that release runs.
    this.target = null;

    target.homeFraagmenEnterTayclerItemImage = null;
    target.homeFraagmenenterTayclerItemActivityTitle = null;
    target.homeFraagmenEnterTayclerItemActivityTime = null;
    target.homeFraagmenEnterTayclerItemActivitySite = null;
    target.homeFraagmenTayclerItemActivityVYijishu = null;
  }
}
