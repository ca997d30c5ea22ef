/*
 * Shows activities in three tabs, each backed by a HuoDongFragment built for its tab index.
 * onCreate registers for EventBus, asks for calendar permissions and binds the views. It then
 * reads the stored token and the starting tab from the Intent, builds one fragment per entry of a
 * fixed tab list and connects them to the ViewPager and TabLayout. A sticky EventBusBean with id
 * 1202 makes every fragment reload its data for its own index. The subscription is removed in
 * onDestroy.
 */
package com.example.gaowen38.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.TagBeanEvent;
import com.example.gaowen38.ui.my.fragment.HuoDongFragment;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoDongActivity extends MyBaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tab_huodong_layout)
    TabLayout tabNavLayout;
    @BindView(R.id.vp_huodong_pager)
    ViewPager viewpager;

    /**
     * Second entry of the stored token array, or null when fewer than two entries are stored.
     * getToken returns this value.
     */
    private String token;
    /**
     * Fragments in tab order: position i holds HuoDongFragment.newInstance(i), and getHuoDongData
     * casts every entry back to HuoDongFragment.
     */
    private List<BaseFragment> fragmentList;
    private List<TagBeanEvent.DataBean> navList;
    /**
     * Tab to select first, read from the "idex" extra (0 when absent). It is applied only after
     * the adapter and tabs are set up.
     */
    private int pagePosition = 0;

    /**
     * Request code that links the calendar permission request to its result callback.
     */
    private static final int REQUEST_CALENDAR = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong);
        // Registration happens before the fragments exist. A sticky 1202 event delivered during
        // registration reaches getHuoDongData while fragmentList is still null, and that method's
        // null check turns it into a no-op.
        EventBus.getDefault().register(this);
        fetchPermission(REQUEST_CALENDAR);
        // Binding must come before initView and setViewPagerData, which use the bound viewpager
        // and tabNavLayout.
        ButterKnife.bind(this);
        initParams();
        initView();
        initViewListener();
        initData();
    }

    private void initParams() {
        String[] tokens = SPUtils.getTokens(this);
        if (tokens != null && tokens.length > 1) {
            token = tokens[1];
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        pagePosition = intent.getIntExtra("idex", 0);
    }

    private void initView() {
        // With three tabs, a limit of 3 keeps every fragment alive while the user switches tabs,
        // so none of them is recreated.
        viewpager.setOffscreenPageLimit(3);
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    public void initData() {
        // Tab names come from this fixed JSON and not from the network. Its three entries set how
        // many fragments and tabs are created.
        String dataJson = "{\"dataList\":[{\"name\":\"全部活动\"},{\"name\":\"已报名\"},{\"name\":\"已结束\"}]}";
        TagBeanEvent beanEvent = new Gson().fromJson(dataJson, TagBeanEvent.class);
        navList = beanEvent.getDataList();

        // The list is created only if absent, so calling initData a second time would append
        // another set of fragments to the existing ones.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if (navList != null && navList.size() > 0) {
            for (int i = 0; i < navList.size(); i++) {
                // The tab position is passed in here, and getHuoDongData later passes the same
                // index back to each fragment.
                fragmentList.add(HuoDongFragment.newInstance(i));
            }
        }
        setViewPagerData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusBean event) {
        if (event == null) {
            return;
        }
        // Only event id 1202 triggers a reload; other ids are ignored. Because the subscription is
        // sticky and uses MAIN, an event posted before this screen opened is still delivered, and
        // on the main thread.
        if (event.getEventId() == 1202) {
            getHuoDongData();
        }
    }

    private void setViewPagerData() {
        // The adapter returns the prebuilt fragments instead of creating new ones. getPageTitle
        // supplies the labels that setupWithViewPager puts on the tabs.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList != null && fragmentList.size() > 0 ? fragmentList.size() : 0;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // A missing name list or a null entry gives an empty tab label.
                if (navList == null || navList.size() == 0 || navList.get(position) == null) {
                    return "";
                }
                return navList.get(position).getName();
            }
        });

        tabNavLayout.setTabMode(TabLayout.MODE_FIXED);// TabLayout.MODE_FIXED固定宽度   MODE_SCROLLABLE可滚动
        // Creates one tab per adapter page from getPageTitle, so it must run after setAdapter.
        tabNavLayout.setupWithViewPager(viewpager);
        tabNavLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.tabbeijing)));
        // Runs after the tabs exist; called any earlier, it would find no tab views to adjust.
        modifyTabIndicatorWidth(tabNavLayout, 16, 16);
        // The tabs are linked to the pager by this point, so selecting the start page also moves
        // the tab indicator.
        viewpager.setCurrentItem(pagePosition);
    }

    /**
     * 修改TabLayout中各个tab的左右边距
     *
     * @param tabLayout   需要修改的TabLayout
     * @param leftDip 左边距
     * @param rightDip    右边距
     */
    public void modifyTabIndicatorWidth(TabLayout tabLayout, int leftDip, int rightDip) {
        // The first child of the TabLayout is the container holding one view per tab. If it is not
        // a ViewGroup, the method returns without changing anything.
        View child = tabLayout.getChildAt(0);
        if (!(child instanceof ViewGroup)) {
            return;
        }

        ViewGroup childHolder = (ViewGroup) child;

        int count = childHolder.getChildCount();
        for (int i = 0; i < count; i++) {
            final View charChild = childHolder.getChildAt(i);
            charChild.setMinimumWidth(0); // 消除默认的最小宽度
            charChild.setPadding(0, charChild.getPaddingTop(), 0, charChild.getPaddingBottom()); // 消除内间距

            // A tab whose layout params carry no margins keeps only the width and padding changes.
            if (!(charChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                continue;
            }

            final ViewGroup.MarginLayoutParams params
                    = (ViewGroup.MarginLayoutParams) charChild.getLayoutParams();

            // The values are used directly as margins, with no dp conversion here. The first tab
            // gets (left, right), the last gets (right, left) and middle tabs get right on both
            // sides. A single tab takes the first branch. With the 16 and 16 used here, every tab
            // ends up with 16 on each side.
            if (i == 0) {
                // 特别处理第一个和最后一个
                settingMargin(params, leftDip, rightDip);
            } else if (i == count - 1) {
                settingMargin(params, rightDip, leftDip);
            } else {
                settingMargin(params, rightDip, rightDip);
            }
        }

        // Requests a new layout pass so the changed widths, padding and margins take effect.
        tabLayout.requestLayout();
    }

    private void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int startMargin, int endMargin) {
        // From API 17, start and end margins follow the layout direction, so they mirror in
        // right-to-left layouts. Older versions only support left and right margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Gravity leftMargin or rightMargin
            layoutParams.setMarginStart(startMargin);
            layoutParams.setMarginEnd(endMargin);
        } else {
            layoutParams.leftMargin = startMargin;
            layoutParams.rightMargin = endMargin;
        }
    }

    /**
     * Returns early when WRITE_CALENDAR is already granted; otherwise it requests calendar write
     * and read together. If the permission check throws a RuntimeException, no request is made.
     */
    public void fetchPermission(int requestCode) {
        int selfPermission;
        try {
            selfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (selfPermission == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 申请日历读写权限
        String[] permissions = {
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR,
        };
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, for WRITE_CALENDAR, decides the outcome. When it is denied and
        // the system reports that no rationale should be shown (for example after the user chose
        // not to be asked again), the app's details settings screen is opened so the user can
        // grant it there.
        if (requestCode == REQUEST_CALENDAR) {
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                //用户允许了日历操作
            } else {
                //用户拒接了日历操作

                //点击了拒绝并且点击了不再提示
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)) {
                    //跳转至设置界面
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)));
                }
            }
        }

    }

    public String getToken() {
        return token;
    }

    /**
     * Asks each fragment to reload with its own tab index. The cast holds because initData adds
     * only HuoDongFragment instances.
     */
    public void getHuoDongData() {
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                ((HuoDongFragment) fragmentList.get(i)).getHuoDongData(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    private void initViewListener() {
    }
}
