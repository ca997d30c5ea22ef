/*
 * Sets horizontal spacing for RecyclerView items. Every item gets a right gap of
 * DisplayUtils.getValue(6) except the last, which gets getValue(14), and no item gets a left gap.
 * For example, with five items, positions 0 to 3 get 6 and position 4 gets 14.
 */
package com.example.gaowen38.ui.home.Itemdration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.prirarel.viewlibrary.utils.DisplayUtils;
import cn.prirarel.viewlibrary.widgets.recyclerview.BaseRecyclerView;
import cn.prirarel.viewlibrary.widgets.recyclerview.decoration.BaseItemDecoration;

public class HomeHuoDongGroupListItemDration extends BaseItemDecoration {
    private int mColumeCount = 2;

    public HomeHuoDongGroupListItemDration(Context context, BaseRecyclerView listView, int columeCount) {
        super(context, listView);
        this.mColumeCount = columeCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        selectItemOffsets(outRect, view, parent);
    }

    public void selectItemOffsets(Rect outRect, View view, RecyclerView parent) {

        int itemPosition = parent.getChildLayoutPosition(view);
        // The first-item case is checked before the last-item case, so a one-item list gets the 6
        // gap, not 14.
        if (itemPosition == 0) {
            outRect.left = DisplayUtils.getValue(0);
            outRect.right = DisplayUtils.getValue(6);
        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
           outRect.left = DisplayUtils.getValue(0);
           outRect.right = DisplayUtils.getValue(14);

        }else {
            outRect.left = DisplayUtils.getValue(0);
            outRect.right = DisplayUtils.getValue(6);
        }
    }
}
