/*
 * ButterKnife binding for HuoDongActivity. The constructor finds the back button, title text, tab
 * layout and pager in the source view, stores them in the activity's fields and routes back-button
 * clicks to onViewClicked. unbind reverses these steps. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView.
 */
package com.example.gaowen38.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gaowen38.R;
import com.google.android.material.tabs.TabLayout;

public class HuoDongActivity_ViewBinding implements Unbinder {
    private HuoDongActivity target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View ivTitleBackView;

    @UiThread
    public HuoDongActivity_ViewBinding(HuoDongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuoDongActivity_ViewBinding(final HuoDongActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing, so a layout
        // without the back button fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tabNavLayout = Utils.findRequiredViewAsType(source, R.id.tab_huodong_layout, "field 'tabNavLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_huodong_pager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuoDongActivity target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitleName = null;
        target.tabNavLayout = null;
        target.viewpager = null;

        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
