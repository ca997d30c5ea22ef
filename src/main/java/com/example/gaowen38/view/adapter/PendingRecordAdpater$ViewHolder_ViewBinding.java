/*
 * Looks up the ten views of a pending-payment row by id and stores each one in the matching field
 * of the given holder, then clears them again on request. The constructor fills every field from
 * the source view. unbind sets the same fields back to null and may run only once for each
 * binding.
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

public class PendingRecordAdpater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private PendingRecordAdpater.ViewHolder target;

  @UiThread
  public PendingRecordAdpater$ViewHolder_ViewBinding(PendingRecordAdpater.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source view or the view has a different
    // type; the quoted text names the field in that error.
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
    // Copying to a local first lets the shared reference be cleared before the fields, so any
    // later unbind sees null at once.
    PendingRecordAdpater.ViewHolder target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views.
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
  }
}
