/*
 * Leaves a bottom gap of DisplayUtils.getValue(20) under every RecyclerView item and no gap on the
 * other sides.
 */
package com.example.gaowen38.ui.home.Itemdration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.prirarel.viewlibrary.utils.DisplayUtils;

public class HomeHuoDongListItemDration extends RecyclerView.ItemDecoration {
    private int mColumeCount = 1;

    public HomeHuoDongListItemDration(Context context, RecyclerView listView, int columeCount) {
        this.mColumeCount = columeCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        selectItemOffsets(outRect, view, parent);
    }

    /**
     * All four sides are set explicitly, so every item gets the same offsets whatever its
     * position.
     */
    public void selectItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.top = 0;
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = DisplayUtils.getValue(20);
    }
}
