/*
 * A SearchView subclass that adds no behaviour of its own: each constructor forwards to the
 * matching SearchView constructor.
 */
package com.example.gaowen38.view.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SearchView;

public class MySeachView extends SearchView {
    public MySeachView(Context context) {
        super(context);

    }

    /**
     * The layout inflater uses this two-argument form when the view is declared in XML.
     */
    public MySeachView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MySeachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySeachView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public static void setIcon(SearchView searchView, String url, String hintTheme) {
    }
}
