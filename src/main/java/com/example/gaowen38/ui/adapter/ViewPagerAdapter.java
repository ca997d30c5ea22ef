/*
 * Supplies the bottom ViewPager's pages from a fixed list of fragments with matching titles.
 * FragmentPagerAdapter asks for pages by index through getItem and getCount.
 */
package com.example.gaowen38.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      description: 底部viewPager适配器
 * </pre>
 */

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragment;
    private ArrayList<String> title;
    @Override
    public Fragment getItem(int i) {
        return fragment.get(i);
    }

    @Override
    public int getCount() {
        return fragment.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      // The title list must have at least as many entries as the fragment list.
      return title.get(position);
    }
    /**
     * Leaves both lists null. getItem, getCount and getPageTitle need the three-argument
     * constructor.
     */
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragment, ArrayList<String> title) {
        super(fm);
        this.fragment = fragment;
        this.title = title;
    }

}
