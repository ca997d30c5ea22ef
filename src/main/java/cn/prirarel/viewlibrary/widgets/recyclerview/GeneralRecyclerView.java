/*
 * A RecyclerView subclass that scrolls so a chosen adapter position ends up fully shown, at the
 * leading edge, or centred. The public scroll call first lets the list scroll the target on
 * screen, then 200 ms later posts a pixel correction worked out from the geometry of the attached
 * children. The private helpers turn a position into a child index by subtracting the first
 * attached position, measure offsets with window coordinates, and end in one smoothScrollBy call.
 * Grid rows come from integer division by the item decoration's column count. The edge-test
 * methods use the same row and column arithmetic, for orientation 1 (treated as vertical) or 0
 * (horizontal).
 */
package cn.prirarel.viewlibrary.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.prirarel.viewlibrary.widgets.recyclerview.config.RecyclerViewType;

public class GeneralRecyclerView extends BaseRecyclerView {
    private final String TAG = GeneralRecyclerView.class.getSimpleName();

    /**
     * Every constructor runs init after super, so the recyclerView field points at this view
     * before any scroll method can run.
     */
    public GeneralRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public GeneralRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GeneralRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //RecyclerView移动到当前位置，是将position置顶
    private void getMoveToPositionByFirst(int n, int firstItem, int lastItem, boolean isVerTical) {
        // Maps adapter position n to child index n - firstItem and scrolls by that child's top (or
        // left) edge, moving it flush with the leading edge. Example: n=12, firstItem=9 gives
        // child 3; a top of 40 scrolls by (0, 40). A position that is not attached fails the range
        // check, and nothing scrolls.
        if (isVerTical) {
            int m = n - firstItem;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(m).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            int m = n - firstItem;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int left = recyclerView.getChildAt(m).getLeft();
                recyclerView.smoothScrollBy(left, 0);
            }
        }
    }

    //RecyclerView移动到当前位置，将position置顶
    private void getMoveToPositionByFirstBySelectedSecond(int n, int firstItem, int lastItem, boolean isVerTical) {
        // Scrolls by the same distance as getMoveToPositionByFirst: the chosen child's top or left
        // edge, which brings it to the leading edge.
        if (isVerTical) {
            int m = n - firstItem;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int h = recyclerView.getHeight();
                int m1 = lastItem - firstItem - 1;
                int n1 = recyclerView.getChildAt(m1).getHeight();
                int top = recyclerView.getChildAt(m).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            int m = n - firstItem;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int left = recyclerView.getChildAt(m).getLeft();
                recyclerView.smoothScrollBy(left, 0);
            }
        }
    }

    //RecyclerView移动到当前位置，是将position置底
    private void getMoveToPositionBylast(int n, int firstItem, int lastItem, boolean isVerTical) {
        // Scrolls back toward the start so the row holding n lands at the bottom edge. It measures
        // the first child of the second visible row, at index numColumns, as an offset from this
        // view's top. The distance is viewHeight - offset + verticalSpacing, negated. Example:
        // height 800, offset 120, spacing 10 gives -690, which moves that child's top to 810. The
        // row above it then ends at the bottom edge when rows are one child height plus spacing
        // apart.
        if (isVerTical) {
            int m = lastItem - n;
            if (m >= recyclerView.getItemDecoration().getNumColumns() && m < recyclerView.getChildCount()) {
                int h = recyclerView.getHeight();
                int mV = m - recyclerView.getItemDecoration().getNumColumns();
                // This reads a child at m - getNumColumns(). The guard above requires m to be at
                // least the column count, so the index is never negative.
                int n2 = recyclerView.getChildAt(mV).getHeight();
                //选中项没在最后len可见项的第一行则后面移动
                int[] m1 = getViewShowByDxAndDyBy(recyclerView);
                View nView = recyclerView.getChildAt(recyclerView.getItemDecoration().getNumColumns());
                int[] n1 = getViewShowByDxAndDyBy(nView);
                int m2 = n1[0];
                int n3 = m1[0];
                int top = n1[1] - m1[1];
                top = (nView.getHeight() - top) + (recyclerView.getHeight() - nView.getHeight()) + recyclerView.getItemDecoration().getVerticalSpacing();
                top = -top;
                recyclerView.smoothScrollBy(0, top);

            }
        } else {
            // The horizontal branch does the same with child 1 and horizontal spacing, so it
            // assumes a single item per column.
            int m = lastItem - n;
            if (m >= 1 && m < recyclerView.getChildCount()) {
                int w = recyclerView.getWidth();
                int mV = m - 1;
                int n2 = recyclerView.getChildAt(mV).getWidth();
                //选中项没在最后len可见项的第一行则后面移动
                int[] m1 = getViewShowByDxAndDyBy(recyclerView);
                View nView = recyclerView.getChildAt(1);
                int[] n1 = getViewShowByDxAndDyBy(nView);
                int left = n1[0] - m1[0];
                int n3 = n1[1];
                int m2 = m1[1];
                left = (nView.getWidth() - left) + (recyclerView.getWidth() - nView.getWidth()) + recyclerView.getItemDecoration().getHorizontalSpacing();
                left = -left;
                recyclerView.smoothScrollBy(left, 0);

            }
        }
    }

    //RecyclerView移动到当前位置，是将position置底的另一种方式
    private void getMoveToPositionBylastBySelectSecond(int n, int firstItem, int lastItem, boolean isVerTical) {
        // Like getMoveToPositionBylast, but it lines the second visible row's bottom up with the
        // view's bottom. The distance is -(viewHeight - offset - childHeight). Example: height
        // 800, offset 120, child height 100 gives -580, which moves the child's top to 700 and its
        // bottom to 800.
        if (isVerTical) {
            int m = lastItem - n;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int h = recyclerView.getHeight();
                int mV = m - recyclerView.getItemDecoration().getNumColumns();
                // Child index m - numColumns is read under a guard that only requires m >= 0.
                int n2 = recyclerView.getChildAt(mV).getHeight();
                //选中项没在最后len可见项的第一行则后面移动
                int[] m1 = getViewShowByDxAndDyBy(recyclerView);
                View nView = recyclerView.getChildAt(recyclerView.getItemDecoration().getNumColumns());
                int[] n1 = getViewShowByDxAndDyBy(nView);
                int m2 = n1[0];
                int n3 = m1[0];
                int top = n1[1] - m1[1];
                top = (recyclerView.getHeight() - top) - nView.getHeight();
                top = -top;
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            int m = lastItem - n;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int w = recyclerView.getWidth();
                int mV = m - 1;
                int n2 = recyclerView.getChildAt(mV).getWidth();
                //选中项没在最后len可见项的第一行则后面移动
                int[] m1 = getViewShowByDxAndDyBy(recyclerView);
                View nView = recyclerView.getChildAt(1);
                int[] n1 = getViewShowByDxAndDyBy(nView);
                int left = n1[0] - m1[0];
                int n3 = n1[1];
                int m2 = m1[1];
                left = (recyclerView.getWidth() - left) - nView.getWidth();
                left = -left;
                recyclerView.smoothScrollBy(left, 0);
            }
        }
    }

    //RecyclerView移动到当前位置，是将position置中
    private void getMoveToPositionByCenter(int n, int firstItem, int lastItem, boolean isVerTical) {
        // Works out the child's offset from this view's leading edge, then subtracts half the view
        // size and adds half the child size, so the child's centre lands at the view's centre.
        // Example: height 800, offset 600, child height 100 gives 600 - 400 + 50 = 250, which
        // moves the child's top to 350 and its centre to 400.
        if (isVerTical) {
            int m = n - firstItem;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int[] m1 = getViewShowByDxAndDyBy(recyclerView);
                View nView = recyclerView.getChildAt(m);
                int[] n1 = getViewShowByDxAndDyBy(nView);
                int m2 = n1[0];
                int n3 = m1[0];
                int top = n1[1] - m1[1];
                int h = recyclerView.getHeight();
                int helf = h / 2;
                int itemhelf = nView.getHeight() / 2;

                top = top - helf + itemhelf;
                recyclerView.smoothScrollBy(0, top);

            }
        } else {
            int m = n - firstItem;
            if (m >= 0 && m < recyclerView.getChildCount()) {
                int[] m1 = getViewShowByDxAndDyBy(recyclerView);
                View nView = recyclerView.getChildAt(m);
                int[] n1 = getViewShowByDxAndDyBy(nView);
                int m2 = n1[0];
                int n3 = m1[0];
                int left = n1[0] - m1[0];
                int h = recyclerView.getWidth();
                int helf = h / 2;
                int itemhelf = nView.getWidth() / 2;

                left = left - helf + itemhelf;
                recyclerView.smoothScrollBy(left, 0);

            }
        }
    }

    //获取子item在界面上所处位置(x,y)
    //View.getLocationInWindow(int[] location)和View.getLocationOnScreen(int[] location)方法都用于获取子View在整个屏幕位置，其中getLocationInWindow获取x和y值显示到当前window的左上角原点距离，而getLocationOnScreen（）获取x和y值绝对与整个屏幕的距离。
    private int[] getViewShowByDxAndDyBy(View nView) {
        // Returns window coordinates. Callers subtract this view's own coordinates from a child's,
        // giving an offset inside the list that does not depend on where the list sits in the
        // window.
        int[] n = new int[2];
        nView.getLocationInWindow(n);
        return n;
    }

    private void init(Context context) {
        // recyclerView is set to this view, so each recyclerView.* call in this class acts on this
        // widget.
        mContext = context;
        recyclerView = this;
    }

    private void initListener() {

    }

    //是否在最下面
    public boolean getMoveToBottom(int position) {
        // For orientation 1, true when the position is the last item or falls in the same row as
        // the last item. Example: 3 columns, 10 items: the last row is 9/3 = 3, so position 9 is
        // true and 8 (row 2) is false. For orientation 0 it returns true for any position.
        if (getChildCount() >= 0) {
            if (getOrientation() == 1) {
                if (position == getItemCount() - 1 || (position / recyclerView.getItemDecoration().getNumColumns()) == ((getItemCount() - 1) / recyclerView.getItemDecoration().getNumColumns()))
                    return true;
            } else if (getOrientation() == 0) {
                return true;
            }
        }
        return false;
    }

    //是否在最左边
    public boolean getMoveToLeft(int position) {
        // True when the child's left edge is no more than its own width from the start, so it
        // counts as the first column. The position must be attached, since the child index is
        // taken as position minus the first attached position.
        if (recyclerView.getChildCount() >= 0) {
            int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            int m = position - firstItem;
            View nView = recyclerView.getChildAt(m);
            if (nView.getLeft() <= nView.getWidth())
                return true;
        }
        return false;
    }

    //是否在最右面
    public boolean getMoveToRight(int position) {
        // For orientation 1, the last grid column is where position % columns == columns - 1, for
        // example 2, 5 and 8 with 3 columns. For orientation 0 only the final adapter item counts.
        if (recyclerView.getChildCount() >= 0) {
            if (getOrientation() == 1) {
                if (position % recyclerView.getItemDecoration().getNumColumns() == recyclerView.getItemDecoration().getNumColumns() - 1) {
                    return true;
                }
            } else if (getOrientation() == 0) {
                if (position == getItemCount() - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否在最上面
    public boolean getMoveToTop(int position) {
        // For orientation 1, any position in grid row 0 counts as top, for example 0, 1 and 2 with
        // 3 columns. For orientation 0 only position 0 does.
        if (getChildCount() >= 0) {
            if (getOrientation() == 1) {
                if (position == 0 || position / recyclerView.getItemDecoration().getNumColumns() == 0)
                    return true;
            } else if (getOrientation() == 0) {
                if (position == 0)
                    return true;
            }
        }
        return false;
    }

    //通过移动滚动条控制RecyclerView移动，使指定item完整显示
    public void smoothMoveToPosition(int n) {
        // firstItem and lastItem are the adapter positions of the first and last attached
        // children, so a list with no attached children has nothing to read here.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        //然后区分情况
        if (getOrientation() == 1) {
            // Example with 3 columns, firstItem 6, lastItem 20: n=7 is in the first visible row
            // and is scrolled to the bottom; n=19 is in the last row, past 17, and is scrolled to
            // the top.
            if (n < firstItem + recyclerView.getItemDecoration().getNumColumns()) {
                //当要置顶的项在当前显示的第一行，将其置底
                getMoveToPositionBylast(n, firstItem, lastItem, true);
            } else if (n <= lastItem - recyclerView.getItemDecoration().getNumColumns()) {
                //情况2 看是否真在当前显示界面内，是则以第一项为基准置顶
                //先判断是否在左边或者右边或者中间（当前版本中间并未做判断）
                if (((n / recyclerView.getItemDecoration().getNumColumns()) != (lastItem - recyclerView.getItemDecoration().getNumColumns()) / recyclerView.getItemDecoration().getNumColumns())) {
                    // Reached when n's row is not the row of lastItem - columns. Only n in the
                    // second visible row is adjusted, and only when its top sits less than half a
                    // row pitch (child height plus spacing) below the view top; n=10 in the
                    // example above is such a row.
                    if (((n / recyclerView.getItemDecoration().getNumColumns()) == (firstItem + recyclerView.getItemDecoration().getNumColumns()) / recyclerView.getItemDecoration().getNumColumns())) {
                        //是左边
                        int[] nL = getViewShowByDxAndDyBy(recyclerView);
                        View nLView = recyclerView.getChildAt(n - firstItem);
                        int[] nNL = getViewShowByDxAndDyBy(nLView);
                        if ((nNL[1] - nL[1]) < (nLView.getHeight() + recyclerView.getItemDecoration().getVerticalSpacing()) / 2) {
                            getMoveToPositionBylastBySelectSecond(n, firstItem, lastItem, true);
                        }
                    }
                } else {
                    //是右边
                    int[] nL = getViewShowByDxAndDyBy(recyclerView);
                    // Rows equal to lastItem's row minus one reach here, for example n=16. The
                    // distance from the view's bottom edge to the top of the last attached child
                    // is compared with half a row pitch; when the last row shows less than that, n
                    // is moved to the top.
                    View nLView = recyclerView.getChildAt(lastItem - firstItem);
                    int[] nNL = getViewShowByDxAndDyBy(nLView);
                    int m = nL[1] + recyclerView.getHeight();
                    int mI = nNL[1];
                    if (m - mI < (nLView.getHeight() + recyclerView.getItemDecoration().getVerticalSpacing()) / 2) {
                        getMoveToPositionByFirst(n, firstItem, lastItem, true);
                    }
                }
            } else {
                getMoveToPositionByFirst(n, firstItem, lastItem, true);
            }
        } else if (getOrientation() == 0) {
            // Horizontal cases are chosen by n's place among the attached items: the first is
            // scrolled back, the last goes to the leading edge, and the second and next-to-last
            // are adjusted only when their neighbour is less than half shown. Other positions are
            // left as they are.
            if (n == firstItem) {
                //当要置顶的项是当前显示的第一个项，用置底的算法实现
                getMoveToPositionBylast(n, firstItem, lastItem, false);
            } else if (n == lastItem) {
                //情况2 看是否真在当前显示界面内，是则以第一项为基准置顶
                getMoveToPositionByFirst(n, firstItem, lastItem, false);
            } else if (n == lastItem - 1) {
                //情况2 看是否真在当前显示界面内，是则以第一项为基准置顶
                //先判断是否在左边或者右边或者中间（当前版本中间并未做判断）
                //判断是否在右边
                int[] nL = getViewShowByDxAndDyBy(recyclerView);
                View nLView = recyclerView.getChildAt(lastItem - firstItem);
                int[] nNL = getViewShowByDxAndDyBy(nLView);
                int m = nL[0] + recyclerView.getWidth();
                int mI = nNL[0];
                // Half of the last child's width plus the horizontal margin sets the threshold for
                // how far the last item must reach into view before n is moved.
                if (m - mI < (nLView.getWidth() + recyclerView.getItemDecoration().getMarginHorizontal()) / 2) {
                    getMoveToPositionByFirst(n, firstItem, lastItem, false);
                }
            } else if (n == firstItem + 1) {
                int[] nL = getViewShowByDxAndDyBy(recyclerView);
                View nLView = recyclerView.getChildAt(n - firstItem);
                int[] nNL = getViewShowByDxAndDyBy(nLView);
                int m = nNL[0] - nL[0];
                if (m < (nLView.getWidth() + recyclerView.getItemDecoration().getMarginHorizontal()) / 2) {
                    getMoveToPositionBylastBySelectSecond(n, firstItem, lastItem, false);
                }
            }
        }
    }

    //通过移动滚动条控制RecyclerView移动，使指定item至中部
    public void smoothMoveToPositionByCenter(int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        //然后区分情况
        if (getOrientation() == 1) {
            // Positions after the last attached item are skipped here. Positions before the first
            // attached item are skipped by the helper's range check.
            if (n <= lastItem) {
                //让没在最后一项之后的子项居中
                getMoveToPositionByCenter(n, firstItem, lastItem, true);
            }
        } else if (getOrientation() == 0) {
            if (n <= lastItem) {
                //让没在最后一项之后的子项居中
                getMoveToPositionByCenter(n, firstItem, lastItem, false);
            }
        }
    }

    //通过移动滚动条控制RecyclerView移动，使指定item至顶部
    public void smoothMoveToPositionByTop(int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        //然后区分情况
        if (getOrientation() == 1) {
            // Same bounds as the centre variant: only a position that is currently attached ends
            // up moved.
            if (n <= lastItem) {
                //让没在最后一项之后的子项顶置
                getMoveToPositionByFirst(n, firstItem, lastItem, true);
            }
        } else if (getOrientation() == 0) {
            if (n <= lastItem) {
                //让没在最后一项之后的子项顶置
                getMoveToPositionByFirst(n, firstItem, lastItem, false);
            }
        }
    }

    /*====================================特殊移动==========================================*/
    //滚动到指定位置后，按type让该子项置顶或在屏幕中央显示
    @Override
    public void smoothScrollToPosition(final int position, RecyclerViewType type) {
        // The super call with the type runs first. For TOP and CENTER the plain scroll then brings
        // the target on screen, and the correction runs 200 ms later so it reads the layout after
        // that scroll. If the target is still not attached then, the helper's range check makes
        // the correction do nothing.
        super.smoothScrollToPosition(position, type);
        if (type == RecyclerViewType.RECYCLERVIEW_ITEM_VISIBLE_NONE) {
            return;
        }
        if (type == RecyclerViewType.RECYCLERVIEW_ITEM_VISIBLE_TOP) {
            smoothScrollToPosition(position);
            // The position is final so the posted runnable can capture it. The delay is counted
            // from this call, not from the end of the scroll.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothMoveToPositionByTop(position);
                }
            }, 200L);
        } else if (type == RecyclerViewType.RECYCLERVIEW_ITEM_VISIBLE_CENTER) {
            smoothScrollToPosition(position);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothMoveToPositionByCenter(position);
                }
            }, 200L);
        }
    }
}
