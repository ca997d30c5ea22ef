/*
 * Fills the seven view fields of a DetailOfTheActivityAdapter.ViewHolder from a row's root view
 * and clears them again on unbind. Lookups run by resource id in the constructor. unbind drops the
 * holder reference before nulling the same fields, so each binding serves one holder and one
 * unbind.
 */
package com.example.gaowen38.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class DetailOfTheActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DetailOfTheActivityAdapter.ViewHolder target;

  @UiThread
  public DetailOfTheActivityAdapter$ViewHolder_ViewBinding(
      DetailOfTheActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // another type, so the row layout must contain all seven ids.
    target.otheractivitiesImgTu = Utils.findRequiredViewAsType(source, R.id.otheractivities_img_tu, "field 'otheractivitiesImgTu'", ImageView.class);
    target.otheractivitiesTextName = Utils.findRequiredViewAsType(source, R.id.otheractivities_text_name, "field 'otheractivitiesTextName'", TextView.class);
    target.otheractivitiesTextTime = Utils.findRequiredViewAsType(source, R.id.otheractivities_text_time, "field 'otheractivitiesTextTime'", TextView.class);
    target.otheractivitiesTextSite = Utils.findRequiredViewAsType(source, R.id.otheractivities_text_site, "field 'otheractivitiesTextSite'", TextView.class);
    target.otheractivitiesTextPrice = Utils.findRequiredViewAsType(source, R.id.otheractivities_text_price, "field 'otheractivitiesTextPrice'", TextView.class);
    target.otheractivitiesTextHuiyuanprice = Utils.findRequiredViewAsType(source, R.id.otheractivities_text_huiyuanprice, "field 'otheractivitiesTextHuiyuanprice'", TextView.class);
    target.otheractivitiesTextBiaoqian = Utils.findRequiredViewAsType(source, R.id.otheractivities_text_biaoqian, "field 'otheractivitiesTextBiaoqian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOfTheActivityAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otheractivitiesImgTu = null;
    target.otheractivitiesTextName = null;
    target.otheractivitiesTextTime = null;
    target.otheractivitiesTextSite = null;
    target.otheractivitiesTextPrice = null;
    target.otheractivitiesTextHuiyuanprice = null;
    target.otheractivitiesTextBiaoqian = null;
  }
}
