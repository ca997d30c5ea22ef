/*
 * Binds ten views of the order-status row, one ImageView and nine TextViews, to the holder's
 * fields. unbind nulls each field and then the target.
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

public class GenerationOfConsumptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GenerationOfConsumptionAdapter.ViewHolder target;

  @UiThread
  public GenerationOfConsumptionAdapter$ViewHolder_ViewBinding(GenerationOfConsumptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type. The holder constructor reads
    // text and visibility from these views right after binding, so they are never null there.
    target.orderstatusImgBackground = Utils.findRequiredViewAsType(source, R.id.orderstatus_img_background, "field 'orderstatusImgBackground'", ImageView.class);
    target.orderstatusTextStatedisplay = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_statedisplay, "field 'orderstatusTextStatedisplay'", TextView.class);
    target.orderstatusTextName = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_name, "field 'orderstatusTextName'", TextView.class);
    target.orderstatusTextPrice = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_price, "field 'orderstatusTextPrice'", TextView.class);
    target.orderstatusTextDate = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_date, "field 'orderstatusTextDate'", TextView.class);
    target.orderstatusTextSite = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_site, "field 'orderstatusTextSite'", TextView.class);
    target.orderstatusTextPricetwo = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_pricetwo, "field 'orderstatusTextPricetwo'", TextView.class);
    target.orderstatusTextCountdown = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_countdown, "field 'orderstatusTextCountdown'", TextView.class);
    target.orderstatusTextPayment = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_payment, "field 'orderstatusTextPayment'", TextView.class);
    target.textView93 = Utils.findRequiredViewAsType(source, R.id.textView93, "field 'textView93'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationOfConsumptionAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderstatusImgBackground = null;
    target.orderstatusTextStatedisplay = null;
    target.orderstatusTextName = null;
    target.orderstatusTextPrice = null;
    target.orderstatusTextDate = null;
    target.orderstatusTextSite = null;
    target.orderstatusTextPricetwo = null;
    target.orderstatusTextCountdown = null;
    target.orderstatusTextPayment = null;
    target.textView93 = null;

    // Clearing target is what makes any later unbind fail at the check above.
    this.target = null;
  }
}
