/*
 * ViewGroup that places adapter-supplied children from left to right and starts a new row when the
 * next child would cross the right padding edge. When the adapter reports a change, fillViews
 * rebuilds every child. The same arrange pass serves measuring, which returns the height only, and
 * layout, which also positions the children. onMeasure must run before onLayout because arrange
 * reads the children's measured sizes.
 */
package cn.prirarel.viewlibrary.widgets.flowLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.prirarel.viewlibrary.widgets.flowLayout.adapter.BaseFlowLayoutAdapter;

/**
 * 描述:流式布局，子项由BaseFlowLayoutAdapter提供，一行放不下时换行<br>
 */
public class FlowLayout extends ViewGroup {
    private BaseFlowLayoutAdapter<?> adapter;
    /**
     * Pixel gaps between items in a row and between rows; both are 0 until set.
     */
    private int horizontalSpacing, verticalSpacing;
    /**
     * Right edge of the widest row from the last arrange call, left padding included; onMeasure
     * reads it as a side effect of arrange.
     */
    private int contentWidth;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置子项之间的横向、纵向间距(px)
     */
    public void setSpacingWithMargins(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    public void setAdapter(BaseFlowLayoutAdapter<?> adapter) {
        // Unregistering from the old adapter stops its later notifications from rebuilding this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    private void fillViews() {
        // Existing children are thrown away and recreated, so no views are reused across data
        // changes.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i);
            // A null view is skipped, so the child count can be lower than getCount.
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * 按宽度maxWidth逐行排列子项，返回内容高度；layout为true时同时摆放子项
     */
    private int arrange(int maxWidth, boolean layout) {
        int left = getPaddingLeft(), right = maxWidth - getPaddingRight();
        int x = left, y = getPaddingTop(), rowHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A child that would cross the right edge wraps unless it is the first in its row, so
            // a child wider than the row still takes a row of its own. With left 0, right 300,
            // spacing 10 and children 120 wide: the first goes at 0, the second at 130 and ends at
            // 250, and the third would end at 380, so it wraps to x 0.
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            // Measured up to the child's right edge, so trailing spacing is not counted.
            contentWidth = Math.max(contentWidth, x + w);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no visible children this is just top padding plus bottom padding.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With an unspecified width there is no wrap limit. Half of Integer.MAX_VALUE keeps x + w
        // well below int overflow.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : MeasureSpec.getSize(widthMeasureSpec);
        int height = arrange(maxWidth, false);
        // contentWidth already includes the left padding, so adding the right padding gives the
        // full width, which resolveSize then fits to the parent's spec.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps at the width actually assigned, which can differ from the width used while
        // measuring.
        arrange(r - l, true);
    }
}
