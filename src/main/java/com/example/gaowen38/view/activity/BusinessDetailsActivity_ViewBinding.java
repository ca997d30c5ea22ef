/*
 * Binds BusinessDetailsActivity's fields to the views in its layout through ButterKnife's Unbinder
 * contract. The constructor resolves twelve required views from the given root. It attaches a
 * debounced click listener only to the back icon, which forwards taps to onViewClicked. unbind
 * nulls every field and removes that one listener, and it may run only once.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.youth.banner.Banner;

public class BusinessDetailsActivity_ViewBinding implements Unbinder {
    private BusinessDetailsActivity target;

    /**
     * Kept only so unbind can detach the back icon's listener; no other bound view gets a click
     * listener here.
     */
    private View view921;

    @UiThread
    public BusinessDetailsActivity_ViewBinding(BusinessDetailsActivity target) {
        // Uses the window's decor view as the root, so each id must be present in the content view
        // set before binding, which onCreate does by calling setContentView first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessDetailsActivity_ViewBinding(final BusinessDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Finds the back icon as a plain View first so the same reference can be cast to ImageView
        // for the field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.business_details_fh, "field 'businessDetailsFh' and method 'onViewClicked'");
        target.businessDetailsFh = Utils.castView(view, R.id.business_details_fh, "field 'businessDetailsFh'", ImageView.class);
        view921 = view;
        // This listener is replaced when the activity later calls setOnClickListener on the same
        // view in onCreate, so onViewClicked only runs if that later call is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup fails at bind time if the id is missing or has a different view type, naming
        // the field in the error text.
        target.businessDetailsShopname = Utils.findRequiredViewAsType(source, R.id.business_details_shopname, "field 'businessDetailsShopname'", TextView.class);
        target.businessDetailsShoppartition = Utils.findRequiredViewAsType(source, R.id.business_details_shoppartition, "field 'businessDetailsShoppartition'", TextView.class);
        target.businessDetailsShopiscount = Utils.findRequiredViewAsType(source, R.id.business_details_shopiscount, "field 'businessDetailsShopiscount'", TextView.class);
        target.businessDetailsDuration = Utils.findRequiredViewAsType(source, R.id.business_details_duration, "field 'businessDetailsDuration'", TextView.class);
        target.businessDetailsContactthemerchant = Utils.findRequiredViewAsType(source, R.id.business_details_contactthemerchant, "field 'businessDetailsContactthemerchant'", TextView.class);
        target.businessDetailsShopdingwei = Utils.findRequiredViewAsType(source, R.id.business_details_shopdingwei, "field 'businessDetailsShopdingwei'", ImageView.class);
        target.businessDetailsShopAddress = Utils.findRequiredViewAsType(source, R.id.business_details_shopAddress, "field 'businessDetailsShopAddress'", TextView.class);
        target.businessDetailsHend = Utils.findRequiredViewAsType(source, R.id.business_details_hend, "field 'businessDetailsHend'", TextView.class);
        target.businessDetailsBannr = Utils.findRequiredViewAsType(source, R.id.business_details_bannr, "field 'businessDetailsBannr'", Banner.class);
        target.businessDetailsShangpu = Utils.findRequiredViewAsType(source, R.id.business_details_shangpu, "field 'businessDetailsShangpu'", ImageView.class);
        target.businessDetailsPricelist = Utils.findRequiredViewAsType(source, R.id.business_details_pricelist, "field 'businessDetailsPricelist'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailsActivity target = this.target;
        // The null check on target makes a second unbind throw rather than silently repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.businessDetailsFh = null;
        target.businessDetailsShopname = null;
        target.businessDetailsShoppartition = null;
        target.businessDetailsShopiscount = null;
        target.businessDetailsDuration = null;
        target.businessDetailsContactthemerchant = null;
        target.businessDetailsShopdingwei = null;
        target.businessDetailsShopAddress = null;
        target.businessDetailsHend = null;
        target.businessDetailsBannr = null;
        target.businessDetailsShangpu = null;
        target.businessDetailsPricelist = null;

        // Clears the listener before dropping the reference, so the view no longer holds the
        // anonymous listener.
        view921.setOnClickListener(null);
        view921 = null;
    }
}
