/*
 * Shows three follow lists as tabs over a ViewPager, with labels from titles and pages built by
 * MyPagerAdapter. setupWithViewPager creates the tabs from the adapter's page titles, so tab
 * labels and page order stay in step.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.view.fragment.FollowEachOtherFragment;
import com.example.gaowen38.view.fragment.IFocusOnFragment;
import com.example.gaowen38.view.fragment.PayAttentionToMyFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的关注：我关注的、关注我的、相互关注三页
 */
public class WatchListActivity extends MyBaseActivity {

    /**
     * The order here fixes page order: indexes 0, 1 and 2 map to the fragments built in getItem,
     * and the array length is the page count.
     */
    private String[] titles = {"我关注的", "关注我的", "相互关注"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_list);
        TabLayout tablayout = findViewById(R.id.tablayout);
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewpager);
        findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter keeps created fragments in this manager and calls getItem only for
         * a position it has not built yet.
         */
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new IFocusOnFragment();
            } else if (position == 1) {
                return new PayAttentionToMyFragment();
            }
            // Any position other than 0 or 1 lands here, and with three titles that is only
            // position 2.
            return new FollowEachOtherFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
