/*
 * Finds the RecyclerView and SmartRefreshLayout of GenerationOfConsumptionFragment by id and
 * stores them in its fields. If either id is missing or has another type, it fails with an
 * exception naming the field. unbind nulls both fields and the stored target, so it can succeed
 * only once.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GenerationOfConsumptionFragment_ViewBinding implements Unbinder {
  private GenerationOfConsumptionFragment target;

  @UiThread
  public GenerationOfConsumptionFragment_ViewBinding(GenerationOfConsumptionFragment target,
      View source) {
    this.target = target;

    target.generationofconsumptionfragmentRec = Utils.findRequiredViewAsType(source, R.id.generationofconsumptionfragment_rec, "field 'generationofconsumptionfragmentRec'", RecyclerView.class);
    target.generationofconsumptionfragmentSmart = Utils.findRequiredViewAsType(source, R.id.generationofconsumptionfragment_smart, "field 'generationofconsumptionfragmentSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationOfConsumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail at the check above.
    this.target = null;

    target.generationofconsumptionfragmentRec = null;
    target.generationofconsumptionfragmentSmart = null;
  }
}
