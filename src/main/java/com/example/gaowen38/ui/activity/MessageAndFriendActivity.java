/*
 * Hosts a tab bar and a swipeable pager with two pages, conversations first and friends second.
 * The pager's adapter takes both its page count and its tab labels from the titles array, and the
 * tab bar is then tied to the pager. A back view closes the screen.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.ui.fragment.FriendChatFragment;
import com.example.gaowen38.ui.fragment.MessageChatFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 消息：会话列表（MessageChatFragment）、好友（FriendChatFragment）两页
 */
public class MessageAndFriendActivity extends MyBaseActivity {

    /**
     * getCount returns this array's length, so getItem and getPageTitle are only asked for
     * positions 0 and 1.
     */
    private String[] titles = {"消息", "好友"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_and_friend);
        TabLayout tabLayout = findViewById(R.id.message_and_friend_tab);
        ViewPager viewPager = findViewById(R.id.message_and_friend_viewpager);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // This is called after the adapter is set, so the tab bar builds one tab per page and
        // labels it from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.message_and_friend_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the friends page. FragmentPagerAdapter calls this
            // only when its FragmentManager holds no fragment for that position yet.
            return position == 0 ? new MessageChatFragment() : new FriendChatFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
