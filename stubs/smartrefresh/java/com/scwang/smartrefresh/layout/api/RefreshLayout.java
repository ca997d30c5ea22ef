// Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshLayout (the layout as seen by listeners).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(boolean success);
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMore(boolean success);
}
