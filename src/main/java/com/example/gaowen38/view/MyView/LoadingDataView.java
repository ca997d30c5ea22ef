/*
 * A RelativeLayout that fills itself from the loading-data layout resource when it is built,
 * unless the layout editor is rendering it. After inflating, it turns on clipping of its children
 * and its padding.
 */
package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.gaowen38.R;

public class LoadingDataView extends RelativeLayout
{

    private final String TAG = LoadingDataView.class.getSimpleName();
    private Context mContext;
    private ProgressBar pbLoadingView;

    public LoadingDataView(Context context)
    {
        super(context);
        init(context);
    }

    public LoadingDataView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context)
    {
        this.mContext = context;
        // In the layout editor preview the view stays empty, because inflation is skipped.
        if (isInEditMode())
        {
            return;
        }

        inflateLayout();
        initView();
    }

    private void inflateLayout()
    {
        try
        {
            // The root is attached to this view, so the layout's children become its own children;
            // an inflation error is only printed and leaves the view empty.
            LayoutInflater.from(getContext()).inflate(R.layout.lv_loading_data_view_layout, this, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void initView()
    {
        setClipChildren(true);
        setClipToPadding(true);
    }

}
