/*
 * ItemDecoration base that keeps its BaseRecyclerView and three spacing values for callers to
 * read. It neither offsets nor draws anything itself, and the spacing fields are protected with no
 * setters, so subclasses must assign them.
 */
package cn.prirarel.viewlibrary.widgets.recyclerview.decoration;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirarel.viewlibrary.widgets.recyclerview.BaseRecyclerView;

/**
 * 描述:ItemDecoration基类，给GeneralRecyclerView提供列数与间距<br>
 */
public class BaseItemDecoration extends RecyclerView.ItemDecoration {
    protected Context mContext;
    protected BaseRecyclerView mRecyclerView;
    /**
     * All three are 0 unless a subclass assigns them.
     */
    protected int mVerticalSpacing, mHorizontalSpacing, mMarginHorizontal;

    public BaseItemDecoration(Context context, BaseRecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    /**
     * GridLayoutManager的列数，其他布局为1
     */
    public int getNumColumns() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        // GridLayoutManager gives its span count; a linear or missing layout manager counts as 1
        // column, since instanceof is false for null.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    public int getVerticalSpacing() {
        return mVerticalSpacing;
    }

    public int getHorizontalSpacing() {
        return mHorizontalSpacing;
    }

    public int getMarginHorizontal() {
        return mMarginHorizontal;
    }
}
