// Stand-in for recyclerview-swipe com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener (position = adapter position of the row).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
