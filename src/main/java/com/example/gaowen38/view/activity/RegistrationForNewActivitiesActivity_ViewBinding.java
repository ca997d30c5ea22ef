/*
 * Connects the registration screen's layout to its activity. The constructor looks up each
 * required view by id and stores it in a field on the target activity. Nine radio buttons and one
 * button also get a debouncing click listener, and every listener forwards to the activity's
 * single onViewClicked method. The views that carry listeners are kept in this object's own fields
 * so unbind can detach them later. unbind may run only once: it nulls every field it set on the
 * activity, then removes the listeners and drops its own view references.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.example.gaowen38.view.MyView.LoadingDataView;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object releases the activity's views by
 * calling unbind.
 */
public class RegistrationForNewActivitiesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a second call.
   */
  private RegistrationForNewActivitiesActivity target;

  /**
   * Copies of each view that received a click listener, kept only so unbind can reset that
   * listener. The text, image and edit fields need no copy because nothing is attached to them.
   */
  private View radioNanView;
  private View radioNvView;
  private View radioUnder15View;
  private View radioUnder1620View;
  private View radioUnder2125View;
  private View radioUnder2630View;
  private View radioUnder3135View;
  private View radioUnder3540View;
  private View radioRadioUnder40View;
  private View jpinActivityNextStepView;

  @UiThread
  public RegistrationForNewActivitiesActivity_ViewBinding(
          RegistrationForNewActivitiesActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationForNewActivitiesActivity_ViewBinding(RegistrationForNewActivitiesActivity target,
                                                          View source) {
    // Any view whose subtree contains every id below can serve as source. Each lookup is required
    // and throws an IllegalStateException if the id is missing, or, for typed lookups, if the view
    // has another class. The quoted description string appears in that error message.
    this.target = target;

    // Plain field bindings: these views are only stored on the activity and get no listener.
    target.registrationForNewactivitysFnish = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_fnish, "field 'registrationForNewactivitysFnish'", ImageView.class);
    target.registrationForNewactivitysImgBack = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_img_back, "field 'registrationForNewactivitysImgBack'", ImageView.class);
    target.registrationForNewactivitysTextName = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_name, "field 'registrationForNewactivitysTextName'", TextView.class);
    target.registrationForNewactivitysTextTime = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_time, "field 'registrationForNewactivitysTextTime'", TextView.class);
    target.registrationForNewactivitysTextLocation = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_location, "field 'registrationForNewactivitysTextLocation'", TextView.class);
    target.registrationForNewactivitysTextBrowse = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_browse, "field 'registrationForNewactivitysTextBrowse'", TextView.class);
    target.registrationForNewactivitysTextOriginalprice = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_originalprice, "field 'registrationForNewactivitysTextOriginalprice'", TextView.class);
    target.registrationForNewactivitysTextVipPrice = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_vip_price, "field 'registrationForNewactivitysTextVipPrice'", TextView.class);
    target.registrationForNewactivitysTextNickname = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_nickname, "field 'registrationForNewactivitysTextNickname'", TextView.class);
    target.registrationForNewactivitysEdittextNickname = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_edittext_nickname, "field 'registrationForNewactivitysEdittextNickname'", EditText.class);
    target.registrationForNewactivitysEdittextCellphonenumber = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_edittext_cellphonenumber, "field 'registrationForNewactivitysEdittextCellphonenumber'", EditText.class);
    target.registrationForNewactivitysTextMailbox = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_mailbox, "field 'registrationForNewactivitysTextMailbox'", TextView.class);
    target.registrationForNewactivitysEdittextMailbox = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_edittext_mailbox, "field 'registrationForNewactivitysEdittextMailbox'", EditText.class);
    // Reused for each click-bound view. It is found untyped first so the same view can be cast
    // into the activity field and also given a listener.
    View view;
    // The description names both the field and onViewClicked because this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_nan, "field 'registrationForNewactivitysRadioNan' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioNan = Utils.castView(view, R.id.registration_for_newactivitys_radio_nan, "field 'registrationForNewactivitysRadioNan'", RadioButton.class);
    // Remembered so unbind can clear the listener set on the next line.
    radioNanView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it has re-enabled
    // itself on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding passes the clicked view itself, so the single handler receives the
        // view that was tapped.
        target.onViewClicked(p0);
      }
    });
    // The same four steps repeat for each remaining radio button: find the view, cast it to
    // RadioButton, remember it, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_nv, "field 'registrationForNewactivitysRadioNv' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioNv = Utils.castView(view, R.id.registration_for_newactivitys_radio_nv, "field 'registrationForNewactivitysRadioNv'", RadioButton.class);
    radioNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_under15, "field 'registrationForNewactivitysRadioUnder15' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioUnder15 = Utils.castView(view, R.id.registration_for_newactivitys_radio_under15, "field 'registrationForNewactivitysRadioUnder15'", RadioButton.class);
    radioUnder15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_under1620, "field 'registrationForNewactivitysRadioUnder1620' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioUnder1620 = Utils.castView(view, R.id.registration_for_newactivitys_radio_under1620, "field 'registrationForNewactivitysRadioUnder1620'", RadioButton.class);
    radioUnder1620View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_under2125, "field 'registrationForNewactivitysRadioUnder2125' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioUnder2125 = Utils.castView(view, R.id.registration_for_newactivitys_radio_under2125, "field 'registrationForNewactivitysRadioUnder2125'", RadioButton.class);
    radioUnder2125View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_under2630, "field 'registrationForNewactivitysRadioUnder2630' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioUnder2630 = Utils.castView(view, R.id.registration_for_newactivitys_radio_under2630, "field 'registrationForNewactivitysRadioUnder2630'", RadioButton.class);
    radioUnder2630View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_under3135, "field 'registrationForNewactivitysRadioUnder3135' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioUnder3135 = Utils.castView(view, R.id.registration_for_newactivitys_radio_under3135, "field 'registrationForNewactivitysRadioUnder3135'", RadioButton.class);
    radioUnder3135View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_under3540, "field 'registrationForNewactivitysRadioUnder3540' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioUnder3540 = Utils.castView(view, R.id.registration_for_newactivitys_radio_under3540, "field 'registrationForNewactivitysRadioUnder3540'", RadioButton.class);
    radioUnder3540View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_for_newactivitys_radio_radio_under40, "field 'registrationForNewactivitysRadioRadioUnder40' and method 'onViewClicked'");
    target.registrationForNewactivitysRadioRadioUnder40 = Utils.castView(view, R.id.registration_for_newactivitys_radio_radio_under40, "field 'registrationForNewactivitysRadioRadioUnder40'", RadioButton.class);
    radioRadioUnder40View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain binding placed among the click bindings. Each lookup is independent, so its position
    // does not change what gets bound.
    target.registrationForNewactivitysTextCellphonenumber = Utils.findRequiredViewAsType(source, R.id.registration_for_newactivitys_text_cellphonenumber, "field 'registrationForNewactivitysTextCellphonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jpin_activity_next_step, "field 'jpinActivityNextStep' and method 'onViewClicked'");
    // The next-step control is cast to Button instead of RadioButton, but it routes to the same
    // onViewClicked handler.
    target.jpinActivityNextStep = Utils.castView(view, R.id.jpin_activity_next_step, "field 'jpinActivityNextStep'", Button.class);
    jpinActivityNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. If this id is missing, the constructor throws after the earlier fields and
    // listeners are already in place, and no binding object is returned to unbind them.
    target.loadingDataView = Utils.findRequiredViewAsType(source, R.id.loading_data_view, "field 'loadingDataView'", LoadingDataView.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before doing anything else, so a repeat call
    // hits the null check and throws instead of clearing twice.
    RegistrationForNewActivitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the activity no longer holds view references
    // after unbinding.
    target.registrationForNewactivitysFnish = null;
    target.registrationForNewactivitysImgBack = null;
    target.registrationForNewactivitysTextName = null;
    target.registrationForNewactivitysTextTime = null;
    target.registrationForNewactivitysTextLocation = null;
    target.registrationForNewactivitysTextBrowse = null;
    target.registrationForNewactivitysTextOriginalprice = null;
    target.registrationForNewactivitysTextVipPrice = null;
    target.registrationForNewactivitysTextNickname = null;
    target.registrationForNewactivitysEdittextNickname = null;
    target.registrationForNewactivitysEdittextCellphonenumber = null;
    target.registrationForNewactivitysTextMailbox = null;
    target.registrationForNewactivitysEdittextMailbox = null;
    target.registrationForNewactivitysRadioNan = null;
    target.registrationForNewactivitysRadioNv = null;
    target.registrationForNewactivitysRadioUnder15 = null;
    target.registrationForNewactivitysRadioUnder1620 = null;
    target.registrationForNewactivitysRadioUnder2125 = null;
    target.registrationForNewactivitysRadioUnder2630 = null;
    target.registrationForNewactivitysRadioUnder3135 = null;
    target.registrationForNewactivitysRadioUnder3540 = null;
    target.registrationForNewactivitysRadioRadioUnder40 = null;
    target.registrationForNewactivitysTextCellphonenumber = null;
    target.jpinActivityNextStep = null;
    target.loadingDataView = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity. These fields cannot be null here, because a constructor that returned
    // normally assigned all ten.
    radioNanView.setOnClickListener(null);
    radioNanView = null;
    radioNvView.setOnClickListener(null);
    radioNvView = null;
    radioUnder15View.setOnClickListener(null);
    radioUnder15View = null;
    radioUnder1620View.setOnClickListener(null);
    radioUnder1620View = null;
    radioUnder2125View.setOnClickListener(null);
    radioUnder2125View = null;
    radioUnder2630View.setOnClickListener(null);
    radioUnder2630View = null;
    radioUnder3135View.setOnClickListener(null);
    radioUnder3135View = null;
    radioUnder3540View.setOnClickListener(null);
    radioUnder3540View = null;
    radioRadioUnder40View.setOnClickListener(null);
    radioRadioUnder40View = null;
    jpinActivityNextStepView.setOnClickListener(null);
    jpinActivityNextStepView = null;
  }
}
