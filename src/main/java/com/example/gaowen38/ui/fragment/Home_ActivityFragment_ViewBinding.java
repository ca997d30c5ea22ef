/*
 * Binds the activity fragment's recycler view from its layout and clears it on unbind. A view that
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

public class Home_ActivityFragment_ViewBinding implements Unbinder {
    private Home_ActivityFragment target;

    @UiThread
    public Home_ActivityFragment_ViewBinding(Home_ActivityFragment target, View source) {
        this.target = target;

        target.fragmetHomeRec = Utils.findRequiredViewAsType(source, R.id.fragmet_home_rec, "field 'fragmetHomeRec'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Home_ActivityFragment target = this.target;
        // The target is nulled on the first call, so a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmetHomeRec = null;
    }
}
