/*
 * Attaches VipTopupPaymentActivity's view fields to views found in its window and sends clicks on
 * nine views to the activity's onViewClicked handlers. Eight of them call onViewClicked(View) with
 * the tapped view, while the agreement text calls the parameterless onViewClicked(). Each clicked
 * view is also held in a field here so unbind can clear its listener. Binding must follow the
 * activity's setContentView, because every lookup is required and throws when an id is absent.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;

public class VipTopupPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is set to null by unbind, which makes a second
   * unbind throw.
   */
  private VipTopupPaymentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, and the eight fields below do the
   * same for the other clicked views.
   */
  private View view7f090a21;

  private View view7f090a34;

  private View view7f090a28;

  private View view7f090a31;

  private View view7f090a56;

  private View view7f090a2f;

  private View view7f090a29;

  private View view7f090a2a;

  private View view7f0908c6;

  @UiThread
  public VipTopupPaymentActivity_ViewBinding(VipTopupPaymentActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipTopupPaymentActivity_ViewBinding(final VipTopupPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException using the given text when the id is
    // missing, and castView throws when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.viptopup_patment_img_fh, "field 'viptopupPatmentImgFh' and method 'onViewClicked'");
    target.viptopupPatmentImgFh = Utils.castView(view, R.id.viptopup_patment_img_fh, "field 'viptopupPatmentImgFh'", ImageView.class);
    view7f090a21 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // on this view runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step, and they get no listener and no reference
    // here.
    target.viptopupPatmentTextName = Utils.findRequiredViewAsType(source, R.id.viptopup_patment_text_name, "field 'viptopupPatmentTextName'", TextView.class);
    target.viptopupPatmentImgTpuxiang = Utils.findRequiredViewAsType(source, R.id.viptopup_patment_img_tpuxiang, "field 'viptopupPatmentImgTpuxiang'", ImageView.class);
    target.viptopupPatmentTextState = Utils.findRequiredViewAsType(source, R.id.viptopup_patment_text_state, "field 'viptopupPatmentTextState'", TextView.class);
    target.viptopupPatmentTextCellphonenumber = Utils.findRequiredViewAsType(source, R.id.viptopup_patment_text_cellphonenumber, "field 'viptopupPatmentTextCellphonenumber'", TextView.class);
    // view21 and view23 are stored as plain View with no cast, so any view class in the layout is
    // accepted.
    target.view21 = Utils.findRequiredView(source, R.id.view21, "field 'view21'");
    target.view23 = Utils.findRequiredView(source, R.id.view23, "field 'view23'");
    view = Utils.findRequiredView(source, R.id.viptopup_patment_radiobutton_confirmpayment, "field 'viptopupPatmentRadiobuttonConfirmpayment' and method 'onViewClicked'");
    // The confirm control is bound as a Button, and its clicks go to onViewClicked like the
    // others.
    target.viptopupPatmentRadiobuttonConfirmpayment = Utils.castView(view, R.id.viptopup_patment_radiobutton_confirmpayment, "field 'viptopupPatmentRadiobuttonConfirmpayment'", Button.class);
    view7f090a34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each option button passes itself to onViewClicked, so the handler receives the exact view
    // tapped.
    view = Utils.findRequiredView(source, R.id.viptopup_patment_radiobutton_month, "field 'viptopupPatmentRadiobuttonMonth' and method 'onViewClicked'");
    target.viptopupPatmentRadiobuttonMonth = Utils.castView(view, R.id.viptopup_patment_radiobutton_month, "field 'viptopupPatmentRadiobuttonMonth'", RadioButton.class);
    view7f090a28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viptopup_patment_radiobutton_wechatpay, "field 'viptopupPatmentRadiobuttonWechatpay' and method 'onViewClicked'");
    target.viptopupPatmentRadiobuttonWechatpay = Utils.castView(view, R.id.viptopup_patment_radiobutton_wechatpay, "field 'viptopupPatmentRadiobuttonWechatpay'", RadioButton.class);
    view7f090a31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viptopup_patment_radiobutton_paybyalipay, "field 'viptopupPatmentRadiobuttonPaybyalipay' and method 'onViewClicked'");
    target.viptopupPatmentRadiobuttonPaybyalipay = Utils.castView(view, R.id.viptopup_patment_radiobutton_paybyalipay, "field 'viptopupPatmentRadiobuttonPaybyalipay'", RadioButton.class);
    view7f090a56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // radioGroup is only bound, and no listener is attached to it here.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.textView79 = Utils.findRequiredViewAsType(source, R.id.textView79, "field 'textView79'", TextView.class);
    target.textView80 = Utils.findRequiredViewAsType(source, R.id.textView80, "field 'textView80'", TextView.class);
    target.textView81 = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'textView81'", TextView.class);
    target.imageView26 = Utils.findRequiredViewAsType(source, R.id.imageView26, "field 'imageView26'", ImageView.class);
    target.imageView27 = Utils.findRequiredViewAsType(source, R.id.imageView27, "field 'imageView27'", ImageView.class);
    // wx_pay is both a bound field and a click source, stored uncast as a View.
    view = Utils.findRequiredView(source, R.id.wx_pay, "field 'wx_pay' and method 'onViewClicked'");
    target.wx_pay = view;
    view7f090a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viptopup_patment_radiobutton_halfayear, "field 'viptopupPatmentRadiobuttonHalfayear' and method 'onViewClicked'");
    target.viptopupPatmentRadiobuttonHalfayear = Utils.castView(view, R.id.viptopup_patment_radiobutton_halfayear, "field 'viptopupPatmentRadiobuttonHalfayear'", RadioButton.class);
    view7f090a29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viptopup_patment_radiobutton_year, "field 'viptopupPatmentRadiobuttonYear' and method 'onViewClicked'");
    target.viptopupPatmentRadiobuttonYear = Utils.castView(view, R.id.viptopup_patment_radiobutton_year, "field 'viptopupPatmentRadiobuttonYear'", RadioButton.class);
    view7f090a2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field gets this view, so after binding it is reachable only through the field
    // below, which unbind uses to clear its listener.
    view = Utils.findRequiredView(source, R.id.viptopup_patment_text_agreement, "method 'onViewClicked'");
    view7f0908c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless overload, so this handler is not told which view was tapped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTopupPaymentActivity target = this.target;
    // Reading target into a local first lets the null check reject a repeated unbind before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field returns to null so the activity no longer holds its views after unbinding.
    target.viptopupPatmentImgFh = null;
    target.viptopupPatmentTextName = null;
    target.viptopupPatmentImgTpuxiang = null;
    target.viptopupPatmentTextState = null;
    target.viptopupPatmentTextCellphonenumber = null;
    target.view21 = null;
    target.view23 = null;
    target.viptopupPatmentRadiobuttonConfirmpayment = null;
    target.viptopupPatmentRadiobuttonMonth = null;
    target.viptopupPatmentRadiobuttonWechatpay = null;
    target.viptopupPatmentRadiobuttonPaybyalipay = null;
    target.radioGroup = null;
    target.textView79 = null;
    target.textView80 = null;
    target.textView81 = null;
    target.imageView26 = null;
    target.imageView27 = null;
    target.wx_pay = null;
    target.viptopupPatmentRadiobuttonHalfayear = null;
    target.viptopupPatmentRadiobuttonYear = null;

    // Removing each listener breaks the link from the view back to the activity, and then the
    // field itself is cleared.
    view7f090a21.setOnClickListener(null);
    view7f090a21 = null;
    view7f090a34.setOnClickListener(null);
    view7f090a34 = null;
    view7f090a28.setOnClickListener(null);
    view7f090a28 = null;
    view7f090a31.setOnClickListener(null);
    view7f090a31 = null;
    view7f090a56.setOnClickListener(null);
    view7f090a56 = null;
    view7f090a2f.setOnClickListener(null);
    view7f090a2f = null;
    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
    view7f090a2a.setOnClickListener(null);
    view7f090a2a = null;
    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
  }
}
