/*
 * Binds the ten views of one order row into a HasBeenSpendingAdapter.ViewHolder and later releases
 * them. The constructor finds each view in the source view by resource id through
 * Utils.findRequiredViewAsType, which fails when a view is missing or of the wrong type; the
 * quoted field name is what that failure reports. unbind drops the holder reference first and then
 * nulls every bound field, so the binding can be cleared only once.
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

public class HasBeenSpendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind, and null means the bindings
   * were already cleared.
   */
  private HasBeenSpendingAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, and source must be the inflated row that holds all ten ids, or the
   * lookup below fails.
   */
  @UiThread
  public HasBeenSpendingAdapter$ViewHolder_ViewBinding(HasBeenSpendingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.orderstatusImgBackground = Utils.findRequiredViewAsType(source, R.id.orderstatus_img_background, "field 'orderstatusImgBackground'", ImageView.class);
    target.orderstatusTextStatedisplay = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_statedisplay, "field 'orderstatusTextStatedisplay'", TextView.class);
    target.orderstatusTextName = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_name, "field 'orderstatusTextName'", TextView.class);
    target.orderstatusTextPrice = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_price, "field 'orderstatusTextPrice'", TextView.class);
    target.orderstatusTextDate = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_date, "field 'orderstatusTextDate'", TextView.class);
    target.orderstatusTextSite = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_site, "field 'orderstatusTextSite'", TextView.class);
    target.orderstatusTextPricetwo = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_pricetwo, "field 'orderstatusTextPricetwo'", TextView.class);
    target.orderstatusTextCountdown = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_countdown, "field 'orderstatusTextCountdown'", TextView.class);
    target.orderstatusTextPayment = Utils.findRequiredViewAsType(source, R.id.orderstatus_text_payment, "field 'orderstatusTextPayment'", TextView.class);
    // textView93 is bound like the others even though the adapter only changes its visibility.
    target.textView93 = Utils.findRequiredViewAsType(source, R.id.textView93, "field 'textView93'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasBeenSpendingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a second unbind hit the check above
    // and throw, rather than run again.
    this.target = null;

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
