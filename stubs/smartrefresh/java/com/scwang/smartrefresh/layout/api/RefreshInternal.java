// Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshInternal (a header or footer view).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    /**
     * The library reports these states as its RefreshState enum, not as ints.
     */
    int PULL = 0, RELEASE = 1, WORKING = 2, DONE = 3, FAILED = 4;

    View getView();

    /** Told by the layout whenever the pull / work state changes (one of the constants above). */
    void onState(int state);
}
