/*
 * Binds the row's two EditText fields to the holder and nulls them on unbind. The delete icon is
 * not bound here; the holder looks it up itself with findViewById.
 */
package com.example.gaowen38.view.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class EmergencyContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmergencyContactAdapter.ViewHolder target;

  @UiThread
  public EmergencyContactAdapter$ViewHolder_ViewBinding(EmergencyContactAdapter.ViewHolder target, View source) {
    this.target = target;

    target.evEcName = Utils.findRequiredViewAsType(source, R.id.ev_ec_name, "field 'evEcName'", EditText.class);
    target.evEcPhone = Utils.findRequiredViewAsType(source, R.id.ev_ec_phone, "field 'evEcPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyContactAdapter.ViewHolder target = this.target;
    // Unbind can run only once; after that, target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evEcName = null;
    target.evEcPhone = null;

    this.target = null;
  }
}
