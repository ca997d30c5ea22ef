/*
 * Places the header views, then the inner adapter's rows, then the footer views in one list. Each
 * header or footer gets its own view type key, which is also how its view is found in
 * onCreateViewHolder. Positions are shifted by the number of headers before they are passed to the
 * inner adapter, and the inner adapter's change notices are shifted the same way. In a grid, a
 * span lookup gives headers and footers the full row.
 */
package com.example.gaowen38.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter with header views above and footer views below its items. The inner adapter's
 * change notifications are passed on (shifted past the headers); in a grid, headers and footers
 * take the whole row.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header keys are 100000 plus an index and footer keys are 200000 plus an index. The inner
     * adapter's view types must stay outside these ranges, or its rows would be taken for headers
     * or footers.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    /**
     * Maps each view type key to its view, in the order the views were added.
     */
    private final SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private final SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // Inner changes are passed on with their positions shifted. For example, with 2 headers,
        // an insert at inner position 3 is notified as position 5.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh and not as a shifted move.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        // The key is the current count plus the base, so the third header added gets 100002.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
        notifyDataSetChanged();
    }

    /** Removes all footer views. */
    public void removeFootView() {
        // After clearing, the next footer added starts again at key 200000.
        mFootViews.clear();
        notifyDataSetChanged();
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isHeaderOrFooter(int position) {
        // With 1 header and 5 inner rows, position 0 is the header, 1 to 5 are inner rows, and 6
        // and above are footers.
        return position < getHeadersCount() || position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            // Keys are added in rising order, so index order in the sparse array is the order in
            // which views were added.
            return mHeaderViews.keyAt(position);
        }
        if (position >= getHeadersCount() + getRealItemCount()) {
            // For example, with 1 header and 5 rows, position 7 is footer index 1.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header map is checked first, with the footer map's view as the fallback. An inner
        // view type returns null from both and goes to the inner adapter.
        View view = mHeaderViews.get(viewType, mFootViews.get(viewType));
        if (view != null) {
            // inflated without a parent: take the list's width, as a row does
            if (view.getLayoutParams() == null) {
                // An existing LayoutParams is kept as set.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are fixed, so nothing is bound for them.
        if (!isHeaderOrFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + mFootViews.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The inner adapter is told about the attach too, since the RecyclerView only calls this
        // wrapper.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup current = manager.getSpanSizeLookup();
            // Attached again (setAdapter anew): keep the inner adapter's own lookup, not ours.
            manager.setSpanSizeLookup(new SpanLookup(this, manager,
                    current instanceof SpanLookup ? ((SpanLookup) current).inner : current));
        }
    }

    /**
     * Delegates span sizes for inner rows to the lookup that was in place when it was created,
     * with positions shifted past the headers.
     */
    private static class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final HeaderAndFooterWrapper<?> wrapper;
        private final GridLayoutManager manager;
        private final GridLayoutManager.SpanSizeLookup inner;

        SpanLookup(HeaderAndFooterWrapper<?> wrapper, GridLayoutManager manager, GridLayoutManager.SpanSizeLookup inner) {
            this.wrapper = wrapper;
            this.manager = manager;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            // With a span count of 3, a header or footer gets 3 spans. An inner row at wrapper
            // position 4 with 1 header asks the inner lookup about position 3, and the default
            // lookup answers 1.
            return wrapper.isHeaderOrFooter(position) ? manager.getSpanCount()
                    : inner.getSpanSize(position - wrapper.getHeadersCount());
        }
    }
}
