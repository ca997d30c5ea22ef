/*
 * Connects the three views of the apply screen to the activity's fields and clears those fields
 * again on unbind.
 */
package com.example.gaowen38.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.example.gaowen38.utils.AnFQNumEditText;

public class ApplyFforActivity_ViewBinding implements Unbinder {
  private ApplyFforActivity target;

  @UiThread
  public ApplyFforActivity_ViewBinding(ApplyFforActivity target) {
    // With no root given, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFforActivity_ViewBinding(ApplyFforActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error message.
    target.dynamicAetailsFh = Utils.findRequiredViewAsType(source, R.id.dynamic_aetails_fh, "field 'dynamicAetailsFh'", ImageView.class);
    target.dynamicAetailsSubmit = Utils.findRequiredViewAsType(source, R.id.dynamic_aetails_submit, "field 'dynamicAetailsSubmit'", TextView.class);
    target.dynamicDynamicEdit = Utils.findRequiredViewAsType(source, R.id.dynamic_dynamic_edit, "field 'dynamicDynamicEdit'", AnFQNumEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFforActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.dynamicAetailsFh = null;
    target.dynamicAetailsSubmit = null;
    target.dynamicDynamicEdit = null;
  }
}
