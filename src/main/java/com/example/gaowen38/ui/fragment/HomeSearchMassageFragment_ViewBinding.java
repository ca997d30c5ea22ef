/*
 * Binds the search-message fragment's recycler view from its inflated layout and clears it again
 * on unbind. If the layout has no view with that id, or the view has the wrong type, the
 * constructor fails at once rather than later.
 */
package com.example.gaowen38.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;

public class HomeSearchMassageFragment_ViewBinding implements Unbinder {
    private HomeSearchMassageFragment target;

    @UiThread
    public HomeSearchMassageFragment_ViewBinding(HomeSearchMassageFragment target, View source) {
        this.target = target;

        target.homeSearchMassgeFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_search_massge_fragment_recycler_view, "field 'homeSearchMassgeFragmentRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchMassageFragment target = this.target;
        // A second unbind call finds the target already nulled and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeSearchMassgeFragmentRecyclerView = null;
    }
}
