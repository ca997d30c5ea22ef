/*
 * Binds ContactUsActivity's back button, WebView and title text through ButterKnife's Unbinder
 * contract. Only the back button gets a debounced listener, which calls the activity's no-argument
 * onViewClicked. unbind nulls the three fields and detaches that listener, and it may run only
 * once.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    /**
     * Held only so unbind can remove the back button's listener.
     */
    private View view1036;

    @UiThread
    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
        view1036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on, so onViewClicked cannot tell which view fired;
                // only this one view calls it.
                target.onViewClicked();
            }
        });
        // Both lookups fail at bind time if the id is missing or the view is not of the given
        // type.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finish = null;
        target.web = null;
        target.title = null;

        view1036.setOnClickListener(null);
        view1036 = null;
    }
}
