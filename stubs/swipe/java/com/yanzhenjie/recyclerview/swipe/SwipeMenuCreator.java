// Stand-in for recyclerview-swipe com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator (builds each row's menus).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
