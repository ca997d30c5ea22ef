// Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.SmartRefreshLayout: a vertical layout
// [header][content][footer]; pulling past the content's top refreshes, past its bottom (or scrolling to it) loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's layout, which extends ViewGroup, this stub is a vertical LinearLayout that
 * adds the header and footer as GONE children and shows them as real children that push the
 * content aside.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int IDLE = 0, DRAG_DOWN = 1, DRAG_UP = 2, REFRESHING = 3, LOADING = 4;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore;
    private int state = IDLE;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof RefreshInternal)) setContent(child);
    }

    private void setContent(View view) {
        content = view;
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        } else {
            view.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (y > oldY && !v.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    private RefreshInternal swap(RefreshInternal old, RefreshInternal now, boolean top) {
        if (old != null) removeView(old.getView());
        View v = now.getView();
        v.setVisibility(GONE);
        addView(v, top ? 0 : getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return now;
    }

    private RefreshHeader header() {
        if (header == null) header = (RefreshHeader) swap(null, new ClassicsHeader(getContext()), true);
        return header;
    }

    private RefreshFooter footer() {
        if (footer == null) footer = (RefreshFooter) swap(null, new ClassicsFooter(getContext()), false);
        return footer;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader h) {
        header = (RefreshHeader) swap(header, h, true);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter f) {
        footer = (RefreshFooter) swap(footer, f, false);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) return false;
        show(header(), 0);
        startRefresh();
        return true;
    }

    public boolean autoLoadMore() {
        if (state != IDLE || !enableLoadMore) return false;
        show(footer(), 0);
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        header().onState(RefreshInternal.WORKING);
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh();
    }

    private void startLoadMore() {
        state = LOADING;
        footer().onState(RefreshInternal.WORKING);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        else finishLoadMore();
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) finish(header(), success);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) finish(footer(), success);
        return this;
    }

    private void finish(RefreshInternal part, boolean success) {
        state = IDLE;
        part.onState(success ? RefreshInternal.DONE : RefreshInternal.FAILED);
        // The part is hidden in the same call that reports DONE or FAILED, so its finish text is
        // never seen; the library keeps the header or footer shown for a short delay before it
        // closes.
        part.getView().setVisibility(GONE);
    }

    /** Shows a header/footer at the given pulled height (0 = its own height). */
    private void show(RefreshInternal part, int height) {
        View v = part.getView();
        v.getLayoutParams().height = height > 0 ? height : LayoutParams.WRAP_CONTENT;
        v.setVisibility(VISIBLE);
        v.requestLayout();
    }

    /**
     * Only plain touch interception is handled here; the library also implements nested scrolling,
     * so a child such as a RecyclerView can drive the pull through it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != IDLE) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) state = DRAG_DOWN;
            else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) state = DRAG_UP;
        }
        return state != IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != DRAG_DOWN && state != DRAG_UP) return super.onTouchEvent(ev);
        RefreshInternal part = state == DRAG_DOWN ? header() : footer();
        int pulled = (int) Math.abs(ev.getY() - downY) / 2, full = Math.max(part.getView().getMinimumHeight(), 1);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                show(part, Math.max(pulled, 1));
                part.onState(pulled >= full ? RefreshInternal.RELEASE : RefreshInternal.PULL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled >= full && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    show(part, 0);
                    if (state == DRAG_DOWN) startRefresh();
                    else startLoadMore();
                } else {
                    state = IDLE;
                    part.getView().setVisibility(GONE);
                }
                break;
        }
        return true;
    }
}
