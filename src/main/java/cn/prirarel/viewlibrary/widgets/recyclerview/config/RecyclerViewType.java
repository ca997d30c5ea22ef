/*
 * Where a target item should end up after a typed scroll: no adjustment, at the top, or centred.
 */
package cn.prirarel.viewlibrary.widgets.recyclerview.config;

/**
 * 描述:滚动到某项后该项的显示位置<br>
 */
public enum RecyclerViewType {
    RECYCLERVIEW_ITEM_VISIBLE_NONE,
    RECYCLERVIEW_ITEM_VISIBLE_TOP,
    RECYCLERVIEW_ITEM_VISIBLE_CENTER
}
