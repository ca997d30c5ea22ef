// Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.footer.ClassicsFooter (text footer).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ClassicsFooter extends ClassicsHeader implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The texts are fixed in code, whereas the library loads them from string resources.
        texts = new String[]{"上拉加载更多", "释放立即加载", "正在加载...", "加载完成", "加载失败"};
        setText(texts[0]);
    }
}
