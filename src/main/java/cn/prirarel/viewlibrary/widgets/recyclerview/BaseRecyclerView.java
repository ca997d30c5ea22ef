/*
 * RecyclerView subclass with helpers for the layout orientation, the adapter's item count and the
 * first BaseItemDecoration. smoothScrollToPosition with a RecyclerViewType falls back to a plain
 * scroll here, and any positioning by type is left to subclasses.
 */
package cn.prirarel.viewlibrary.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirarel.viewlibrary.widgets.recyclerview.config.RecyclerViewType;
import cn.prirarel.viewlibrary.widgets.recyclerview.decoration.BaseItemDecoration;

/**
 * 描述:RecyclerView基类，提供方向、条目数和BaseItemDecoration<br>
 */
public class BaseRecyclerView extends RecyclerView {
    protected Context mContext;
    protected BaseRecyclerView recyclerView;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * LinearLayoutManager(含Grid)的方向：0横向，1纵向；其他布局管理器为-1
     */
    public int getOrientation() {
        LayoutManager lm = getLayoutManager();
        // Also returns -1 when no layout manager is set, because instanceof is false for null.
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).getOrientation() : -1;
    }

    public int getItemCount() {
        // Returns 0 when no adapter has been attached.
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    /**
     * 第一个BaseItemDecoration，没有时为null
     */
    public BaseItemDecoration getItemDecoration() {
        // Checks decorations in the order they were added and returns the first that is a
        // BaseItemDecoration or a subclass of it.
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof BaseItemDecoration) {
                return (BaseItemDecoration) getItemDecorationAt(i);
            }
        }
        return null;
    }

    /**
     * 滚动到position，子类按type再调整其可见位置
     */
    public void smoothScrollToPosition(int position, RecyclerViewType type) {
        // The type argument is ignored here, and the item scrolls only as far as RecyclerView's
        // default brings it into view.
        smoothScrollToPosition(position);
    }
}
