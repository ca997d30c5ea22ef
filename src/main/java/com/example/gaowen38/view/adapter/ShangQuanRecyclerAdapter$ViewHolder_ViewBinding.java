/*
 * Binds the four views of a ShangQuanRecyclerAdapter row holder. The constructor looks up each
 * view by id in the row view and stores it in the matching holder field, and unbind clears those
 * fields again. A lookup fails with an exception if a view is missing or has another type, so the
 * row layout must contain all four ids.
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

public class ShangQuanRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShangQuanRecyclerAdapter.ViewHolder target;

  @UiThread
  public ShangQuanRecyclerAdapter$ViewHolder_ViewBinding(ShangQuanRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when this lookup fails.
    target.shangJiaIcon = Utils.findRequiredViewAsType(source, R.id.shang_jia_icon, "field 'shangJiaIcon'", ImageView.class);
    target.shangJiaName = Utils.findRequiredViewAsType(source, R.id.shang_jia_name, "field 'shangJiaName'", TextView.class);
    target.shangJiaDiDian = Utils.findRequiredViewAsType(source, R.id.shang_jia_di_dian, "field 'shangJiaDiDian'", TextView.class);
    target.shangJiaZheKou = Utils.findRequiredViewAsType(source, R.id.shang_jia_zhe_kou, "field 'shangJiaZheKou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangQuanRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shangJiaIcon = null;
    target.shangJiaName = null;
    target.shangJiaDiDian = null;
    target.shangJiaZheKou = null;
  }
}
