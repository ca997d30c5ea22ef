/*
 * Feeds a list of fragments to a view pager, one page per fragment, and takes each page's title
 * from the string at the same index. The setters only replace the references that getCount,
 * getItem and getPageTitle read. The title list must therefore be at least as long as the fragment
 * list, or getPageTitle throws for the extra positions.
 */
package com.example.gaowen38.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ShangQuanAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> list;

    private ArrayList<String> strings;

    public void setList(ArrayList<Fragment> list) {
        this.list = list;
    }

    public void setStrings(ArrayList<String> strings) {
        this.strings = strings;
    }

    public ShangQuanAdapter(FragmentManager fm, ArrayList<Fragment> list, ArrayList<String> strings) {
        super(fm);
        this.list = list;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone.
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings.get(position);
    }
}
