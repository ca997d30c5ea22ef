/*
 * Follow screen with three tabs over a ViewPager, titled from the titles array. The adapter gives
 * every position a new FllowFragment, so in this code the tabs differ only by title. The pager and
 * the tab strip are linked both ways, and the back image closes the activity.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.view.fragment.FllowFragment;
import com.google.android.material.tabs.TabLayout;

public class FllowActivity extends MyBaseActivity {

    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fllow);
        ButterKnife.bind(this);
        //设置Viewpager
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's count and page titles.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));//适配器
        tablayout.setupWithViewPager(viewpager);//关联
        //添加间隔线
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

    }

    /**
     * Its length is the page count and its order is the tab order, so position 0 is titled 我关注的.
     */
    private String[] titles = {"我关注的", "关注我的", "相互关注"};

    //pageradapter适配器
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //tablayout设置标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        //加载fragment
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for a position that has no fragment in the
            // manager yet. No arguments are passed, so the page is not told its position.
            FllowFragment fllowFragment = new FllowFragment();
            return fllowFragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
    @OnClick(R.id.fanhui)
    public void onClick() {
        finish();
    }
}
