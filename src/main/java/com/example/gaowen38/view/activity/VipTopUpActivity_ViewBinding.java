/*
 * Connects VipTopUpActivity to its layout. The constructor looks up each view by id, casts it into
 * the activity's fields and wires the back arrow and the top-up button to onViewClicked. unbind
 * clears those fields and listeners again, and the activity calls it through the Unbinder it
 * keeps, in onDestroy.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class VipTopUpActivity_ViewBinding implements Unbinder {
  private VipTopUpActivity target;

  /**
   * Kept so unbind can detach this click listener afterwards.
   */
  private View vipFhView;

  /**
   * Kept so unbind can detach the top-up button's listener.
   */
  private View vipPrepaidphoneimmediatelyView;

  @UiThread
  public VipTopUpActivity_ViewBinding(VipTopUpActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipTopUpActivity_ViewBinding(final VipTopUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.vip_fh, "field 'vipFh' and method 'onViewClicked'");
    target.vipFh = Utils.castView(view, R.id.vip_fh, "field 'vipFh'", ImageView.class);
    vipFhView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vip_state, "field 'vipState'", TextView.class);
    target.vipSerialnumber = Utils.findRequiredViewAsType(source, R.id.vip_serialnumber, "field 'vipSerialnumber'", TextView.class);
    target.vipYear = Utils.findRequiredViewAsType(source, R.id.vip_year, "field 'vipYear'", TextView.class);
    target.vipMonthandday = Utils.findRequiredViewAsType(source, R.id.vip_monthandday, "field 'vipMonthandday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_prepaidphoneimmediately, "field 'vipPrepaidphoneimmediately' and method 'onViewClicked'");
    target.vipPrepaidphoneimmediately = Utils.castView(view, R.id.vip_prepaidphoneimmediately, "field 'vipPrepaidphoneimmediately'", Button.class);
    vipPrepaidphoneimmediatelyView = view;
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
    VipTopUpActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any repeated call even if a later step throws.
    this.target = null;

    target.vipFh = null;
    target.vipState = null;
    target.vipSerialnumber = null;
    target.vipYear = null;
    target.vipMonthandday = null;
    target.vipPrepaidphoneimmediately = null;

    vipFhView.setOnClickListener(null);
    vipFhView = null;
    vipPrepaidphoneimmediatelyView.setOnClickListener(null);
    vipPrepaidphoneimmediatelyView = null;
  }
}
