/*
 * A vertical LinearLayout that builds its own EditText and counter TextView in code and copies
 * four android: layout attributes onto the EditText. A TextWatcher redraws the counter after every
 * edit. The setters return this so they chain, but they only store state and never redraw, so the
 * counter reflects a new length or type only after the next edit or a call to show().
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input box with a character counter under it. Set up with
 * setEtHint(..).setEtMinHeight(dp).setLength(max).setType(type).show(); type "Percentage" shows
 * "typed/max", any other type the characters left. The layout's android:textSize, textColor,
 * textColorHint and hint go to the inner EditText.
 */
public class AnFQNumEditText extends LinearLayout {
    private final EditText editText;
    private final TextView countView;
    /**
     * The default limit of 100 applies until setLength is called, and no input filter is set until
     * then. Text longer than the limit makes the remaining count negative, for example 103
     * characters shows -3.
     */
    private int maxLength = 100;
    private String type = "";

    public AnFQNumEditText(Context context) {
        this(context, null);
    }

    public AnFQNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        // The indices used below follow this array: 0 is textSize, 1 is textColor, 2 is
        // textColorHint and 3 is hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize,
                android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.hint});
        if (a.hasValue(0)) {
            // getDimension returns pixels already, hence COMPLEX_UNIT_PX. Passing sp would scale
            // the size a second time.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
        }
        ColorStateList color = a.getColorStateList(1);
        if (color != null) {
            editText.setTextColor(color);
        }
        ColorStateList hintColor = a.getColorStateList(2);
        if (hintColor != null) {
            editText.setHintTextColor(hintColor);
        }
        // When the layout gives no hint, getText returns null and the hint is left empty.
        editText.setHint(a.getText(3));
        // The TypedArray goes back to the system here and must not be read after this point.
        a.recycle();
        countView = new TextView(context);
        countView.setTextColor(0xFF999999);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken after each edit, so typing, deleting and pasting all update
                // it.
                updateCount();
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.END;
        addView(countView, countParams);
    }

    public EditText getEditext() {
        return editText;
    }

    public AnFQNumEditText setEtHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public AnFQNumEditText setEtMinHeight(int minHeightDp) {
        // Converts dp to pixels, for example 100 dp at density 2.0 becomes 200 px. The cast drops
        // any fraction.
        editText.setMinHeight((int) (minHeightDp * getResources().getDisplayMetrics().density));
        return this;
    }

    public AnFQNumEditText setLength(int length) {
        maxLength = length;
        // LengthFilter stops input beyond length and replaces any filters set on the EditText
        // before.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        return this;
    }

    public AnFQNumEditText setType(String type) {
        this.type = type;
        return this;
    }

    public void show() {
        updateCount();
    }

    private void updateCount() {
        int length = editText.length();
        // With maxLength 200 and 35 characters, this shows "35/200" for the "Percentage" type and
        // "165" for any other type.
        countView.setText("Percentage".equals(type) ? length + "/" + maxLength : String.valueOf(maxLength - length));
    }
}
