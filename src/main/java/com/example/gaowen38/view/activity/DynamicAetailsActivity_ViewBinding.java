/*
 * Binds the views of the DynamicAetailsActivity layout onto the activity's fields, wires up click
 * handling, and undoes both on unbind. The constructor looks up each required view by id under a
 * source view and casts it where the field has a specific type. It keeps the two clickable views
 * in private fields so unbind can later detach their listeners. The send button and the image both
 * forward clicks to the activity's onViewClicked with the clicked view, so the activity tells them
 * apart by id. unbind may run once; a second call throws.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicAetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private DynamicAetailsActivity target;

  /**
   * Send button, kept so unbind can remove its click listener.
   */
  private View view7f090974;

  private View view7f09096e;

  @UiThread
  public DynamicAetailsActivity_ViewBinding(DynamicAetailsActivity target) {
    // With no source view given, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicAetailsActivity_ViewBinding(final DynamicAetailsActivity target, View source) {
    this.target = target;

    View view;
    target.dynsmicFromWritingTextXq = Utils.findRequiredViewAsType(source, R.id.dynsmic_from_writing_text_xq, "field 'dynsmicFromWritingTextXq'", TextView.class);
    target.dynsmicFromWritingViewV1 = Utils.findRequiredView(source, R.id.dynsmic_from_writing_view_v1, "field 'dynsmicFromWritingViewV1'");
    target.dynsmicFromWritingEditShuru = Utils.findRequiredViewAsType(source, R.id.dynsmic_from_writing_edit_shuru, "field 'dynsmicFromWritingEditShuru'", EditText.class);
    // A missing view makes findRequiredView throw with this description instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.dynsmic_from_writing_btn_fasong, "field 'dynsmicFromWritingBtnFasong' and method 'onViewClicked'");
    target.dynsmicFromWritingBtnFasong = Utils.castView(view, R.id.dynsmic_from_writing_btn_fasong, "field 'dynsmicFromWritingBtnFasong'", Button.class);
    view7f090974 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one onViewClicked handles both this button and the
        // image below.
        target.onViewClicked(p0);
      }
    });
    target.dynsmicFromWritingRecyclerRec = Utils.findRequiredViewAsType(source, R.id.dynsmic_from_writing_recycler_rec, "field 'dynsmicFromWritingRecyclerRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dynsmic_from_writing_img_fh, "field 'dynsmicFromWritingImgFh' and method 'onViewClicked'");
    target.dynsmicFromWritingImgFh = Utils.castView(view, R.id.dynsmic_from_writing_img_fh, "field 'dynsmicFromWritingImgFh'", ImageView.class);
    view7f09096e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynsmicFromWritingSmartrefreshSmart = Utils.findRequiredViewAsType(source, R.id.dynsmic_from_writing_smartrefresh_smart, "field 'dynsmicFromWritingSmartrefreshSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAetailsActivity target = this.target;
    // target is cleared first, so any later unbind hits this check and throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynsmicFromWritingTextXq = null;
    target.dynsmicFromWritingViewV1 = null;
    target.dynsmicFromWritingEditShuru = null;
    target.dynsmicFromWritingBtnFasong = null;
    target.dynsmicFromWritingRecyclerRec = null;
    target.dynsmicFromWritingImgFh = null;
    target.dynsmicFromWritingSmartrefreshSmart = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view7f090974.setOnClickListener(null);
    view7f090974 = null;
    view7f09096e.setOnClickListener(null);
    view7f09096e = null;
  }
}
