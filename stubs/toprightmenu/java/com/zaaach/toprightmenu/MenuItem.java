// Stand-in for TopRightMenu com.zaaach.toprightmenu.MenuItem (one entry of the menu).
package com.zaaach.toprightmenu;

public class MenuItem {
    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
