// Stand-in for recyclerview-swipe com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge (the clicked menu button).
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView.SwipeMenuLayout layout;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView.SwipeMenuLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    /** Index of the clicked button in its menu. */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        layout.smoothScrollTo(0, 0);
    }
}
