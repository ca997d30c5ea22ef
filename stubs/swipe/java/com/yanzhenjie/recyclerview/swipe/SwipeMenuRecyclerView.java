// Stand-in for recyclerview-swipe com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView: an androidx RecyclerView
// whose rows sit in a HorizontalScrollView with the creator's right-menu buttons after them; swiping left reveals
// the buttons, a click goes to the SwipeMenuItemClickListener with the row's adapter position.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Only swipe menus are imitated; the library's drag-and-drop, swipe-to-delete and header or footer
 * views are absent.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener itemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    /** One row: the app's item view then the menu buttons, scrolled horizontally. */
    static class SwipeMenuLayout extends HorizontalScrollView {
        final View content;
        final LinearLayout menu;

        SwipeMenuLayout(View content) {
            super(content.getContext());
            this.content = content;
            setHorizontalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            LinearLayout row = new LinearLayout(getContext());
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            row.addView(content, new LinearLayout.LayoutParams(0, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
            menu = new LinearLayout(getContext());
            row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(row);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            content.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                smoothScrollTo(getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0, 0);
            return handled;
        }
    }

    static class Holder extends ViewHolder {
        final ViewHolder inner;

        Holder(SwipeMenuLayout layout, ViewHolder inner) {
            super(layout);
            this.inner = inner;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class Wrapper extends Adapter<Holder> {
        private final Adapter inner;

        Wrapper(Adapter adapter) {
            inner = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder innerHolder = inner.createViewHolder(parent, viewType);
            final SwipeMenuLayout layout = new SwipeMenuLayout(innerHolder.itemView);
            final Holder holder = new Holder(layout, innerHolder);
            SwipeMenu left = new SwipeMenu(), right = new SwipeMenu();
            if (creator != null) creator.onCreateMenu(left, right, viewType);
            // Only the right menu becomes buttons, and items added to the left menu are dropped,
            // whereas the library also shows a left menu on a rightward swipe.
            List<SwipeMenuItem> items = right.items;
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                // Every button is a plain TextView built from text, colours and size, so an item
                // can't carry an image here as it can in the library.
                TextView button = new TextView(item.context);
                button.setText(item.text);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                button.setTextColor(item.textColor);
                button.setBackgroundColor(item.backgroundColor);
                button.setGravity(Gravity.CENTER);
                final SwipeMenuBridge bridge = new SwipeMenuBridge(layout, i);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getBindingAdapterPosition();
                        if (itemClickListener != null && position != NO_POSITION) itemClickListener.onItemClick(bridge, position);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item.width, item.height);
                lp.gravity = Gravity.CENTER_VERTICAL;
                layout.menu.addView(button, lp);
            }
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.itemView.scrollTo(0, 0);
            inner.onBindViewHolder(holder.inner, position);
        }
    }
}
