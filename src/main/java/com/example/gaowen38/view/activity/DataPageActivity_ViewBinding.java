/*
 * Wires the views of a profile-editing screen into fields of a DataPageActivity and routes their
 * clicks to it. The constructor looks up each view by resource id and stores it on the activity.
 * Fourteen views get a debouncing click listener that forwards the clicked view to the activity's
 * single onViewClicked handler. The binding keeps its own reference to each clickable view so that
 * unbind can later detach those listeners. Binding must run after the layout is inflated. Unbind
 * must be called at most once, after which the activity's view fields are null.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class DataPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private DataPageActivity target;

  /**
   * The fourteen fields from here down hold the views that received a click listener, so unbind
   * can remove each listener even after the activity's fields are cleared.
   */
  private View backImgView;

  private View mSaveView;

  private View dataPageTextHeightRelView;

  private View dataPageTextInterestRelView;

  private View dataPageTextEducationbackgroundRelView;

  private View dataPageTextWeightRelView;

  private View dataPageTextSmokeRelView;

  private View dataPageTextDrinkRelView;

  private View dataPageTextShengxiaoRelView;

  private View dataPageTextReligionRelView;

  private View dataPageTextConstellationRelView;

  private View dataPageTextRegionRelView;

  private View dataPageButFinishView;

  private View dataPageBckRelView;

  /**
   * Binds against the activity's whole window, so setContentView must already have been called or
   * the required-view lookups fail.
   */
  @UiThread
  public DataPageActivity_ViewBinding(DataPageActivity target) {
    // Uses the decor view as the search root, which contains every view inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPageActivity_ViewBinding(final DataPageActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view once, then reuses it for the typed field, the saved reference and the
    // listener, instead of searching the tree three times.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled. It passes the view itself, so the activity tells the sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.mSave, "field 'mSave'", TextView.class);
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for access only; this layout gets no click listener.
    target.meRelease1 = Utils.findRequiredViewAsType(source, R.id.me_release1, "field 'meRelease1'", RelativeLayout.class);
    // The text field and its enclosing "Rel" row come in pairs: the row takes the tap, and the
    // text view holds the displayed value.
    target.dataPageTextHeight = Utils.findRequiredViewAsType(source, R.id.data_page_text_height, "field 'dataPageTextHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_height_rel, "field 'dataPageTextHeightRel' and method 'onViewClicked'");
    target.dataPageTextHeightRel = Utils.castView(view, R.id.data_page_text_height_rel, "field 'dataPageTextHeightRel'", RelativeLayout.class);
    dataPageTextHeightRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageTextInterest = Utils.findRequiredViewAsType(source, R.id.data_page_text_interest, "field 'dataPageTextInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_interest_rel, "field 'dataPageTextInterestRel' and method 'onViewClicked'");
    target.dataPageTextInterestRel = Utils.castView(view, R.id.data_page_text_interest_rel, "field 'dataPageTextInterestRel'", RelativeLayout.class);
    dataPageTextInterestRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageTextEducationbackground = Utils.findRequiredViewAsType(source, R.id.data_page_text_educationbackground, "field 'dataPageTextEducationbackground'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_educationbackground_rel, "field 'dataPageTextEducationbackgroundRel' and method 'onViewClicked'");
    target.dataPageTextEducationbackgroundRel = Utils.castView(view, R.id.data_page_text_educationbackground_rel, "field 'dataPageTextEducationbackgroundRel'", RelativeLayout.class);
    dataPageTextEducationbackgroundRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageTextWeight = Utils.findRequiredViewAsType(source, R.id.data_page_text_weight, "field 'dataPageTextWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_weight_rel, "field 'dataPageTextWeightRel' and method 'onViewClicked'");
    target.dataPageTextWeightRel = Utils.castView(view, R.id.data_page_text_weight_rel, "field 'dataPageTextWeightRel'", RelativeLayout.class);
    dataPageTextWeightRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names in this and the following pairs mix "dataPage...Weight" with the row ids; each
    // is bound exactly to the id shown, regardless of the name.
    target.dataPageSmokeWeight = Utils.findRequiredViewAsType(source, R.id.data_page_smoke_weight, "field 'dataPageSmokeWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_smoke_rel, "field 'dataPageTextSmokeRel' and method 'onViewClicked'");
    target.dataPageTextSmokeRel = Utils.castView(view, R.id.data_page_text_smoke_rel, "field 'dataPageTextSmokeRel'", RelativeLayout.class);
    dataPageTextSmokeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageDrinkWeight = Utils.findRequiredViewAsType(source, R.id.data_page_drink_weight, "field 'dataPageDrinkWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_drink_rel, "field 'dataPageTextDrinkRel' and method 'onViewClicked'");
    target.dataPageTextDrinkRel = Utils.castView(view, R.id.data_page_text_drink_rel, "field 'dataPageTextDrinkRel'", RelativeLayout.class);
    dataPageTextDrinkRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageShengxiaoWeight = Utils.findRequiredViewAsType(source, R.id.data_page_shengxiao_weight, "field 'dataPageShengxiaoWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_shengxiao_rel, "field 'dataPageTextShengxiaoRel' and method 'onViewClicked'");
    target.dataPageTextShengxiaoRel = Utils.castView(view, R.id.data_page_text_shengxiao_rel, "field 'dataPageTextShengxiaoRel'", RelativeLayout.class);
    dataPageTextShengxiaoRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageReligionWeight = Utils.findRequiredViewAsType(source, R.id.data_page_religion_weight, "field 'dataPageReligionWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_religion_rel, "field 'dataPageTextReligionRel' and method 'onViewClicked'");
    target.dataPageTextReligionRel = Utils.castView(view, R.id.data_page_text_religion_rel, "field 'dataPageTextReligionRel'", RelativeLayout.class);
    dataPageTextReligionRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageConstellationWeight = Utils.findRequiredViewAsType(source, R.id.data_page_constellation_weight, "field 'dataPageConstellationWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_constellation_rel, "field 'dataPageTextConstellationRel' and method 'onViewClicked'");
    target.dataPageTextConstellationRel = Utils.castView(view, R.id.data_page_text_constellation_rel, "field 'dataPageTextConstellationRel'", RelativeLayout.class);
    dataPageTextConstellationRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish button is bound between the constellation and region rows. The order does not
    // matter, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.data_page_but_finish, "field 'dataPageButFinish' and method 'onViewClicked'");
    target.dataPageButFinish = Utils.castView(view, R.id.data_page_but_finish, "field 'dataPageButFinish'", Button.class);
    dataPageButFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageTextRegion = Utils.findRequiredViewAsType(source, R.id.data_page_text_region, "field 'dataPageTextRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_page_text_region_rel, "field 'dataPageTextRegionRel' and method 'onViewClicked'");
    target.dataPageTextRegionRel = Utils.castView(view, R.id.data_page_text_region_rel, "field 'dataPageTextRegionRel'", RelativeLayout.class);
    dataPageTextRegionRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataPageTextBck = Utils.findRequiredViewAsType(source, R.id.data_page_text_bck, "field 'dataPageTextBck'", TextView.class);
    // This row has a click listener but no field on the activity, so only the binding's own
    // reference keeps it. The description names only the method for that reason.
    view = Utils.findRequiredView(source, R.id.data_page_bck_rel, "method 'onViewClicked'");
    dataPageBckRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners. Subclasses overriding it must call
   * through, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field, then nulls it before clearing, so a second call sees null and throws
    // instead of dereferencing cleared views.
    DataPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 view fields that the constructor set on the activity, so it no longer holds
    // the view tree.
    target.backImg = null;
    target.mSave = null;
    target.meRelease1 = null;
    target.dataPageTextHeight = null;
    target.dataPageTextHeightRel = null;
    target.dataPageTextInterest = null;
    target.dataPageTextInterestRel = null;
    target.dataPageTextEducationbackground = null;
    target.dataPageTextEducationbackgroundRel = null;
    target.dataPageTextWeight = null;
    target.dataPageTextWeightRel = null;
    target.dataPageSmokeWeight = null;
    target.dataPageTextSmokeRel = null;
    target.dataPageDrinkWeight = null;
    target.dataPageTextDrinkRel = null;
    target.dataPageShengxiaoWeight = null;
    target.dataPageTextShengxiaoRel = null;
    target.dataPageReligionWeight = null;
    target.dataPageTextReligionRel = null;
    target.dataPageConstellationWeight = null;
    target.dataPageTextConstellationRel = null;
    target.dataPageButFinish = null;
    target.dataPageTextRegion = null;
    target.dataPageTextRegionRel = null;
    target.dataPageTextBck = null;

    // Removes each listener before dropping the reference. Without this, the views would still
    // hold listeners that capture the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    dataPageTextHeightRelView.setOnClickListener(null);
    dataPageTextHeightRelView = null;
    dataPageTextInterestRelView.setOnClickListener(null);
    dataPageTextInterestRelView = null;
    dataPageTextEducationbackgroundRelView.setOnClickListener(null);
    dataPageTextEducationbackgroundRelView = null;
    dataPageTextWeightRelView.setOnClickListener(null);
    dataPageTextWeightRelView = null;
    dataPageTextSmokeRelView.setOnClickListener(null);
    dataPageTextSmokeRelView = null;
    dataPageTextDrinkRelView.setOnClickListener(null);
    dataPageTextDrinkRelView = null;
    dataPageTextShengxiaoRelView.setOnClickListener(null);
    dataPageTextShengxiaoRelView = null;
    dataPageTextReligionRelView.setOnClickListener(null);
    dataPageTextReligionRelView = null;
    dataPageTextConstellationRelView.setOnClickListener(null);
    dataPageTextConstellationRelView = null;
    dataPageButFinishView.setOnClickListener(null);
    dataPageButFinishView = null;
    dataPageTextRegionRelView.setOnClickListener(null);
    dataPageTextRegionRelView = null;
    dataPageBckRelView.setOnClickListener(null);
    dataPageBckRelView = null;
  }
}
