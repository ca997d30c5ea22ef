/*
 * Connects CartAuthenticationActivity's layout to its back icon, photo and submit button through
 * ButterKnife's Unbinder contract. All three views get debounced click listeners that call the
 * same onClick(View). The activity therefore has to tell the taps apart by view id. unbind clears
 * the fields and removes the three listeners, and only the first call succeeds.
 */
package com.example.gaowen38.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class CartAuthenticationActivity_ViewBinding implements Unbinder {
    private CartAuthenticationActivity target;

    /**
     * One reference per clickable view, held so unbind can remove each listener.
     */
    private View view938;
    private View view1282;
    private View view0;

    @UiThread
    public CartAuthenticationActivity_ViewBinding(CartAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CartAuthenticationActivity_ViewBinding(final CartAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // Each view is looked up once and then reused for both the typed field and the listener; a
        // missing id fails at bind time.
        view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
        target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
        view938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cart_photo, "field 'cartPhoto' and method 'onClick'");
        target.cartPhoto = Utils.castView(view, R.id.cart_photo, "field 'cartPhoto'", ImageView.class);
        view1282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cart_button, "field 'cartButton' and method 'onClick'");
        target.cartButton = Utils.castView(view, R.id.cart_button, "field 'cartButton'", Button.class);
        view0 = view;
        // All three listeners pass the tapped view along, so the shared onClick receives fanhui,
        // cartPhoto or cartButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAuthenticationActivity target = this.target;
        // A second unbind call throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fanhui = null;
        target.cartPhoto = null;
        target.cartButton = null;

        view938.setOnClickListener(null);
        view938 = null;
        view1282.setOnClickListener(null);
        view1282 = null;
        // Listeners are detached after the fields are nulled; the order does not matter because
        // these references are separate from the activity's fields.
        view0.setOnClickListener(null);
        view0 = null;
    }
}
