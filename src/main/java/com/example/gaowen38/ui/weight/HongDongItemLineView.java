/*
 * A RelativeLayout that fills itself with the previousevents_image layout as soon as it is
 * constructed, whether from code or from XML. Both constructors go through init, which skips
 * inflation in the layout editor.
 */
package com.example.gaowen38.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.example.gaowen38.R;

public class HongDongItemLineView extends RelativeLayout {
    //--------------------------------------------参数配置----------------------------------------------------------
    private final String TAG = HongDongItemLineView.class.getSimpleName();
    private Context mContext;
    //--------------------------------------------初始化----------------------------------------------------------
    public HongDongItemLineView(Context context) {
        super(context);
        init(context);
    }

    public HongDongItemLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout editor preview skips inflation, so the preview shows an empty container.
        if (isInEditMode()) {
            return;
        }
        inflateLayout();
    }

    private void inflateLayout() {
        try {
            // With attachToRoot true the layout's views become children of this view. An inflation
            // error is caught and printed, which leaves the view empty.
            LayoutInflater.from(getContext()).inflate(R.layout.previousevents_image, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
