/*
 * Binds the single WebView of BusinessDistrictH5Activity to its webS field. No click handlers are
 * attached, so unbind only clears that field.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class BusinessDistrictH5Activity_ViewBinding implements Unbinder {
    private BusinessDistrictH5Activity target;

    @UiThread
    public BusinessDistrictH5Activity_ViewBinding(BusinessDistrictH5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessDistrictH5Activity_ViewBinding(BusinessDistrictH5Activity target, View source) {
        this.target = target;

        target.webS = Utils.findRequiredViewAsType(source, R.id.web_s, "field 'webS'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessDistrictH5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch webS, since it is null until another binding is
        // made.
        target.webS = null;
    }
}
