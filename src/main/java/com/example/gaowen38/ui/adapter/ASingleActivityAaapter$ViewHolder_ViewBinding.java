/*
 * Binds the views of one ASingleActivityAaapter row to its ViewHolder fields, and later releases
 * them. The constructor looks up each view by id in the row's root view and stores it in the
 * holder. unbind nulls the same fields. It may run only once, because the cleared target field is
 * what marks the binding as finished.
 */
package com.example.gaowen38.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class ASingleActivityAaapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ASingleActivityAaapter.ViewHolder target;

  @UiThread
  public ASingleActivityAaapter$ViewHolder_ViewBinding(ASingleActivityAaapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a row layout lacking any of these ids fails when the holder is built; the
    // quoted field name is used in that error message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.mNickName, "field 'mNickName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.mPosition, "field 'mPosition'", TextView.class);
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.mActivityName, "field 'mActivityName'", TextView.class);
    target.mActivityContent = Utils.findRequiredViewAsType(source, R.id.mActivityContent, "field 'mActivityContent'", TextView.class);
    // The field mActivityTime is filled from the id R.id.mActivityTisme, the same id its @BindView
    // annotation names.
    target.mActivityTime = Utils.findRequiredViewAsType(source, R.id.mActivityTisme, "field 'mActivityTime'", TextView.class);
    target.mActivityLabel = Utils.findRequiredViewAsType(source, R.id.mActivityLabel, "field 'mActivityLabel'", Button.class);
    target.mActivityLabel2 = Utils.findRequiredViewAsType(source, R.id.mActivityLabel2, "field 'mActivityLabel2'", Button.class);
    target.mActivityLabel3 = Utils.findRequiredViewAsType(source, R.id.mActivityLabel3, "field 'mActivityLabel3'", Button.class);
    target.GXQ1 = Utils.findRequiredViewAsType(source, R.id.GXQ1, "field 'GXQ1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ASingleActivityAaapter.ViewHolder target = this.target;
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // repeated call stops here with an exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mNickName = null;
    target.mPosition = null;
    target.mActivityName = null;
    target.mActivityContent = null;
    target.mActivityTime = null;
    target.mActivityLabel = null;
    target.mActivityLabel2 = null;
    target.mActivityLabel3 = null;
    target.GXQ1 = null;
  }
}
