/*
 * LinearLayoutManager subclass with only the context constructor, so it starts vertical and not
 * reversed, as LinearLayoutManager does by default.
 */
package cn.prirarel.viewlibrary.widgets.recyclerview.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 描述:LinearLayoutManager基类<br>
 */
public class BaseLinearLayoutManager extends LinearLayoutManager {
    public BaseLinearLayoutManager(Context context) {
        super(context);
    }
}
