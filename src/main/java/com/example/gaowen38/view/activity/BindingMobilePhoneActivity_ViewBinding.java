/*
 * Connects the phone-binding screen's layout to BindingMobilePhoneActivity through ButterKnife's
 * Unbinder contract. The constructor fills the activity's two input fields, the get-code text and
 * the bind button. It sends taps on the last two to the activity's onViewClicked. unbind reverses
 * all of this exactly once.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class BindingMobilePhoneActivity_ViewBinding implements Unbinder {
    private BindingMobilePhoneActivity target;

    /**
     * Holds the two clickable views so unbind can remove their listeners. Both report to
     * onViewClicked, which must tell them apart by view id.
     */
    private View view943;
    private View view1103;

    @UiThread
    public BindingMobilePhoneActivity_ViewBinding(BindingMobilePhoneActivity target) {
        // Searches from the window's decor view, so each bound id must exist somewhere in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingMobilePhoneActivity_ViewBinding(final BindingMobilePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.evBindingmobilephonePhone = Utils.findRequiredViewAsType(source, R.id.ev_bindingmobilephone_phone, "field 'evBindingmobilephonePhone'", EditText.class);
        target.evBindingmobilephoneCode = Utils.findRequiredViewAsType(source, R.id.ev_bindingmobilephone_code, "field 'evBindingmobilephoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bindingmobilephone_getcode, "field 'tvBindingmobilephoneGetcode' and method 'onViewClicked'");
        target.tvBindingmobilephoneGetcode = Utils.castView(view, R.id.tv_bindingmobilephone_getcode, "field 'tvBindingmobilephoneGetcode'", TextView.class);
        view943 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on get-code reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bindingmobilephone_binding, "field 'btnBindingmobilephoneBinding' and method 'onViewClicked'");
        target.btnBindingmobilephoneBinding = Utils.castView(view, R.id.btn_bindingmobilephone_binding, "field 'btnBindingmobilephoneBinding'", Button.class);
        view1103 = view;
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
        BindingMobilePhoneActivity target = this.target;
        // A second unbind call throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evBindingmobilephonePhone = null;
        target.evBindingmobilephoneCode = null;
        target.tvBindingmobilephoneGetcode = null;
        target.btnBindingmobilephoneBinding = null;

        view943.setOnClickListener(null);
        view943 = null;
        view1103.setOnClickListener(null);
        view1103 = null;
    }
}
