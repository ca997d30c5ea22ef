/*
 * Binds and unbinds the two view fields of CompleteDocumentationFragment. The constructor finds
 * the RecyclerView and SmartRefreshLayout by id in source and fails if either is missing or of the
 * wrong type. unbind nulls both fields and the held target, so a second call throws
 * IllegalStateException.
 */
package com.example.gaowen38.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteDocumentationFragment_ViewBinding implements Unbinder {
    private CompleteDocumentationFragment target;

    @UiThread
    public CompleteDocumentationFragment_ViewBinding(CompleteDocumentationFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the view is missing or of
        // the wrong type.
        target.completedocumentationfragmentRec = Utils.findRequiredViewAsType(source, R.id.completedocumentationfragment_rec, "field 'completedocumentationfragmentRec'", RecyclerView.class);
        target.completedocumentationfragmentSmart = Utils.findRequiredViewAsType(source, R.id.completedocumentationfragment_smart, "field 'completedocumentationfragmentSmart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteDocumentationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.completedocumentationfragmentRec = null;
        target.completedocumentationfragmentSmart = null;
    }
}
