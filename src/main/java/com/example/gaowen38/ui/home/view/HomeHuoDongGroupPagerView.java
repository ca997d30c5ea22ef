/*
 * A ViewPager holding one activity card for each data bean, with a row of dot indicators and
 * optional automatic paging. setData rebuilds all cards and dots and resets the page to 0.
 * onPageSelected keeps pagePosition and the highlighted dot in step with the pager, and
 * setDataByPosition uses that position to rebind a single card. startSwitch starts a handler loop
 * that, every timeDelayMillis, moves the pager one page back and forth between its ends until
 * stopSwitch removes the pending message.
 */
package com.example.gaowen38.ui.home.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.prirarel.viewlibrary.utils.HandlerUtils;
import cn.prirarel.viewlibrary.utils.ViewUtils;
import cn.prirarel.viewlibrary.widgets.CRelativeLayout;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeHuoDongGroupPagerView extends CRelativeLayout {

    private final String TAG = HomeHuoDongGroupPagerView.class.getSimpleName();

    /**
     * Delay in milliseconds between automatic page moves.
     */
    private final int timeDelayMillis=8000;
    private Context mContext;
    private Activity activity;
    private ViewPager viewPager;
    private RelativeLayout relativeLayout;
    private LinearLayout linearLayout;
    private List<HomeHuoDongGroupItemView> viewList=new ArrayList<>();
    private List<View> dotViewList=new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The index of the shown page, updated by onPageSelected and by getTimeSwitch; it is the card
     * that setDataByPosition replaces.
     */
    private int pagePosition=0;
    private List<HomeHuoDongDataBean> dataList;
    private boolean isStop=false;

    public HomeHuoDongGroupPagerView(Context context) {
        super(context);
        init(context);
    }

    public HomeHuoDongGroupPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeHuoDongGroupPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        activity= (Activity) context;
        this.mContext=context;

        if (isInEditMode()) return;

        inflateLayout();
        initView();
        initViewListener();
    }

    private void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.lv_home_huodong_group_page_view, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        viewPager=(ViewPager)findViewById(R.id.vp_home_huodong_group_page);
        relativeLayout=(RelativeLayout)findViewById(R.id.rl_home_huodong_group_dot);
        linearLayout=(LinearLayout)findViewById(R.id.ll_home_huodong_group_dot);
    }

    private void initViewListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This also runs after the automatic setCurrentItem calls, so pagePosition and the
                // dots stay in step whether the user swipes or the timer moves the page.
                pagePosition=position;
                if (dotViewList!=null && dotViewList.size()>1){
                    for (int i = 0; i < dotViewList.size(); i++) {
                        ((HomeHuoDongGroupDotView)dotViewList.get(i)).setFocusByImageView(false);
                    }
                    ((HomeHuoDongGroupDotView)dotViewList.get(pagePosition)).setFocusByImageView(true);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setData(List<HomeHuoDongDataBean> dataList){
        pagePosition=0;
        // Empty or null input returns before anything is cleared, so the current pages stay on
        // screen; only pagePosition is reset.
        if (dataList == null || dataList.size()==0)return;
        if (viewList!=null || dotViewList!=null){
            viewList.clear();
            dotViewList.clear();
            linearLayout.removeAllViews();
        }
        if (this.dataList==null){
            this.dataList=new ArrayList<>();
        }
        // If a different list was stored earlier, that list is emptied before the new one is
        // adopted.
        if (this.dataList!=dataList){
            this.dataList.clear();
        }
        // The caller's list is kept as is, not copied, so setDataByPosition writes into the
        // caller's list.
        this.dataList=dataList;

        if (pagePosition<0 || pagePosition>=this.dataList.size()){
            pagePosition=0;
        }

        // Each bind creates fresh card and dot views, one pair per bean, bound right away.
        for (int i = 0; i < this.dataList.size(); i++) {
            HomeHuoDongGroupItemView groupItemView=new HomeHuoDongGroupItemView(mContext);
            groupItemView.setData(this.dataList.get(i));
            viewList.add(groupItemView);

            HomeHuoDongGroupDotView groupDotView=new HomeHuoDongGroupDotView(mContext);
            dotViewList.add(groupDotView);
        }
        setViewPagerAdapter();
        setDotView();
    }

    public void setDataByPosition(HomeHuoDongDataBean dataBean){
        if (dataBean==null)return;
        if (this.dataList==null || this.dataList.size()<=0 || pagePosition >= this.dataList.size())return;
        if (viewList==null || viewList.size()<=0)return;
        // The bean at the shown page is swapped in place and only that card is rebound; the other
        // pages and the dots stay as they are.
        this.dataList.remove(pagePosition);
        this.dataList.add(pagePosition,dataBean);
        viewList.get(pagePosition).setData(this.dataList.get(pagePosition));
    }

    private void setDotView(){
        // Dots are shown only for two or more pages, with the dot at pagePosition (0 after
        // setData) highlighted.
        if (dotViewList!=null && dotViewList.size()>1){
            ViewUtils.setViewVisibility(relativeLayout,true);
            for (int i = 0; i < dotViewList.size(); i++) {
                linearLayout.addView(dotViewList.get(i));
            }
            ((HomeHuoDongGroupDotView)dotViewList.get(pagePosition)).setFocusByImageView(true);
        }else{
            ViewUtils.setViewVisibility(relativeLayout,false);
        }
    }

    private void setViewPagerAdapter(){
        if (viewList!=null && viewList.size()>0){
            // Setting the offscreen limit to the page count keeps every card attached, so pages
            // are not destroyed while swiping.
            viewPager.setOffscreenPageLimit(viewList.size());
        }
        if (viewPagerAdapter==null){
            viewPagerAdapter=new ViewPagerAdapter();
            viewPager.setAdapter(viewPagerAdapter);
        }else{
            // On later binds the existing adapter is told to refresh, which rebuilds all pages
            // from the new viewList.
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (viewList==null || viewList.size()<=0){
                return 0;
            }else{
                return viewList.size();
            }
        }
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged drop the old card views and
            // instantiate the new ones from viewList.
            return POSITION_NONE;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The card view itself is the page key, which is why isViewFromObject compares
            // identity.
            View view=viewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**********************************************首页自动定时循环轮播开始***********************************************/
    public Handler mHandler=new Handler();
    private int ScrollFangxiang=2;//轮播方向 1 逆向、2 正向
    private final int HANDLER_WHAT_1=1;
    HandlerUtils handler=new HandlerUtils(){
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each handled tick moves the page and then posts the next tick, so the loop keeps
            // running until stopSwitch removes the message.
            if (msg.what==HANDLER_WHAT_1){
                getTimeSwitch();
                sendHandlerMessage(HANDLER_WHAT_1, timeDelayMillis);
            }
        }
    };

    public void startSwitch() {
        // With fewer than two pages there is nothing to cycle to, so no timer is started.
        if(viewList == null || viewList.size() < 2) return;
        // Removing any pending tick first keeps a single loop running when startSwitch is called
        // again.
        stopSwitch();
        handler.sendHandlerMessage(HANDLER_WHAT_1, timeDelayMillis);
    }

    public void stopSwitch() {
        if(viewList == null) return;
        handler.removeHandlerMessage(HANDLER_WHAT_1);
    }

    private void getTimeSwitch() {
        // Paging runs back and forth between the ends rather than wrapping. With 3 pages starting
        // at 0, forward goes 0→1→2; at 2 the direction flips and the page is set to 1, then 0; at
        // 0 it flips again to 1, giving 0,1,2,1,0,1,2.
        if(ScrollFangxiang == 2){//正向
            if(pagePosition == viewList.size()-1){
                ScrollFangxiang = 1;
                pagePosition = viewList.size() - 2;
            }else{
                ++pagePosition;
            }
        }else if(ScrollFangxiang == 1) {//逆向
            if(pagePosition == 0){
                ScrollFangxiang = 2;
                pagePosition = 1;
            }else{
                --pagePosition;
            }
        }
        // Changing the item fires onPageSelected, which then updates pagePosition and the
        // highlighted dot.
        viewPager.setCurrentItem(pagePosition);
    }
    /**********************************************首页自动定时循环轮播结束***********************************************/

}
