/*
 * Connects a CompleteDocumentationAdapter.ViewHolder to the views of one inflated row, and later
 * detaches them. The constructor assigns each view field of the holder by looking up its id under
 * the row's root view. unbind reverses that by clearing the same fields. Each instance serves one
 * holder and can be unbound only once.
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

public class CompleteDocumentationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which marks this binding as spent.
   */
  private CompleteDocumentationAdapter.ViewHolder target;

  @UiThread
  public CompleteDocumentationAdapter$ViewHolder_ViewBinding(
      CompleteDocumentationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class; the quoted field name appears in that error message.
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
    CompleteDocumentationAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields so that a second unbind call hits this null check
    // and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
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
