/*
 * A single indicator dot that inflates a layout holding one ImageView. It switches that image
 * between a selected and an unchecked drawable whenever setFocusByImageView is called. init
 * inflates the layout and looks up the image first, so setFocusByImageView needs a view built
 * outside layout preview.
 */
package com.example.gaowen38.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import cn.prirarel.viewlibrary.widgets.CRelativeLayout;

import com.example.gaowen38.R;

public class HomeHuoDongGroupDotView extends CRelativeLayout {
    private final String TAG = HomeHuoDongGroupDotView.class.getSimpleName();

    private Context context;
    private ImageView imageView;

    public HomeHuoDongGroupDotView(Context context) {
        super(context);

        init(context);
    }

    public HomeHuoDongGroupDotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // In the layout preview nothing is inflated, so imageView stays null.
        if (isInEditMode()) return;

        inflateLayout();

        initView();

        initViewListener();
    }

    private void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.lv_home_huodong_group_dot, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        imageView = (ImageView) findViewById(R.id.iv_home_huodong_group_dot);
    }

    /**
     * true shows the selected dot and false shows the unchecked one.
     */
    public void setFocusByImageView(boolean isFous) {
        if (isFous) {
            imageView.setImageResource(R.mipmap.img_home_huodong_group_dot_select);
        } else {
            imageView.setImageResource(R.mipmap.img_home_huodong_group_dot_uncheck);
        }
    }

    private void initViewListener() {

    }
}
