/*
 * Binds the trends fragment's recycler view from its layout and clears it on unbind. A view that
 * is missing or of the wrong type fails in the constructor.
 */
package com.example.gaowen38.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class Home_TrendsFragment_ViewBinding implements Unbinder {
    private Home_TrendsFragment target;

    @UiThread
    public Home_TrendsFragment_ViewBinding(Home_TrendsFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Home_TrendsFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
