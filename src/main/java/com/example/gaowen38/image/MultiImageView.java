/*
 * setList turns up to nine URL strings into ImageView children loaded through GlideUtils;
 * onMeasure and onLayout then place them from the child count alone. columns() picks the column
 * count, cellSize() the square side, and onLayout reuses each child's measured width. A tap
 * reports that image's list index.
 */
package com.example.gaowen38.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

/**
 * Lays out up to 9 images: one image large (2/3 of the width), 2 and 4 images in two columns,
 * the others in rows of three square cells. A tap reports the image's index.
 */
public class MultiImageView extends ViewGroup {
    /**
     * Caps the list index, not the image count: with ten URLs whose first is empty, indices 1 to 8
     * give eight images.
     */
    private static final int MAX = 9;
    private final int gap;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, e.g. 12 px at density 3.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setList(List<String> list) {
        // Old children go first, so calling setList again replaces the images rather than
        // appending.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size() && i < MAX; i++) {
            if (TextUtils.isEmpty(list.get(i))) {
                // A post without images has an empty URL string, which splits into one empty entry.
                continue;
            }
            // The list index, so after skipped empty entries it can differ from the child index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFE0E0E0);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            GlideUtils.setImage(list.get(i), imageView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int columns() {
        int count = getChildCount();
        // 1 child gives 1 column, 2 or 4 give 2, and any other count, 0 included, gives 3.
        return count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
    }

    private int cellSize(int width) {
        // Two-column layouts still use third-width cells, leaving the right third empty; width
        // 1080 and gap 12 give 720 for one image, else 352.
        return getChildCount() == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED carries no usable size, so the screen width is used.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = Math.max(0, cellSize(width - getPaddingLeft() - getPaddingRight()));
        // Ceiling division: 5 images in 3 columns give 2 rows.
        int rows = (count + columns() - 1) / columns();
        // Zero children are special-cased, since rows would be 0 and the gap term negative; 2 rows
        // of 352 with gap 12 give 716 plus padding.
        int height = count == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Relies on onMeasure having set every child to the cell size.
            int cell = child.getMeasuredWidth();
            // E.g. i = 4 with 3 columns lands in column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
