/*
 * Shows the detail page for one activity whose id comes from the launching Intent's bundle.
 * onCreate registers with EventBus, binds the click views, finds the other views, then requests
 * the detail. Each network callback stores its result in a field and posts a handler message whose
 * what-code picks the handler step, so all UI updates run in handleMessage. A loaded detail fills
 * the header, starts the explain-image request, and shows either an avatar strip or an apply view
 * depending on the isShopActivity flag; a failed load shows the null-data view, whose OK button
 * retries. Tapping your own avatar opens the cancel-apply screen, and a cancel-apply result passed
 * through requestHomeHuoDongCancelApplyBeanData stores data, sends a refresh, and closes the page.
 */
package com.example.gaowen38.ui.detail;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.prirarel.viewlibrary.utils.HandlerUtils;
import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.ViewUtils;
import cn.prirarel.viewlibrary.widgets.recyclerview.GeneralRecyclerView;
import cn.prirarel.viewlibrary.widgets.recyclerview.layoutmanger.BaseLinearLayoutManager;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.HomeHuoDongApplyBeanEvent;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.data.bean.HuoDongDetailBeanEvent2;
import com.example.gaowen38.data.bean.HuoDongDetailExplainBeanEvent;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.jni.RestDataSource;
import com.example.gaowen38.lib.jni.SimpleHttpResponseListener;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.home.Itemdration.HomeHuoDongGroupListItemDration;
import com.example.gaowen38.ui.home.adapter.HomeHuoDongGroupItemAdapter;
import com.example.gaowen38.ui.home.listener.OnRecyclerViewItemClickListener2;
import com.example.gaowen38.ui.home.view.HomeHuoDongListApplyView;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MyView.LoadingDataView;
import com.example.gaowen38.view.MyView.NullDataView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoDongDetailActivity2 extends MyBaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, which removes the three click
     * listeners set by the binding class.
     */
    private Unbinder unbinder;

    private final String TAG = HuoDongDetailActivity2.class.getSimpleName();

    public View vwHuoDongType;
    public ImageView ivPic;
    public TextView tvTitle;
    public RelativeLayout rlTime;
    public TextView tvTime;
    public RelativeLayout rlLocation;
    public TextView tvLocation;
    public TextView tvPrice;
    private GeneralRecyclerView recyclerView;

    public HomeHuoDongListApplyView homeHuoDongListApplyView;

    /**
     * Sent as "actId" in the detail request; it stays null when the Intent or its bundle is
     * missing, and the request is still sent with that null value.
     */
    private String actId;

    private NullDataView nullDataView;
    private LoadingDataView loadingDataView;

    /**
     * The three response fields are each overwritten by their callback (null on error) just before
     * the matching handler message is posted, so the handler step reads the value set for it.
     */
    private HuoDongDetailBeanEvent2 huoDongDetailBeanEvent;
    private HuoDongDetailExplainBeanEvent huoDongDetailExplainBeanEvent;
    private HomeHuoDongApplyBeanEvent huoDongApplyBeanEvent;
    /**
     * Set only after a successful detail load; the picture, location and cancel-apply paths depend
     * on it.
     */
    private HomeHuoDongDataBean huoDongDataBean;

    private BaseLinearLayoutManager linearLayoutManager;
    private HomeHuoDongGroupItemAdapter adapter;

    public ImageView ivExplain;
    /**
     * Passed to the avatar adapter with each data set; stays false unless isApply(...) runs and
     * finds a match.
     */
    boolean isApply = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind and findViewById, initView
        // must find nullDataView before initViewListener attaches to it, and initData starts the
        // request last so its result finds the views ready.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_detail_2);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        initParams();
        initView();
        initViewListener();
        initData();
    }

    /**
     * Sticky main-thread subscription for EventBusBean; the body ignores every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusBean event) {

    }

    /**
     * Reads actId from the bundle under "activity_bundle_extra", key "bundle_value"; each missing
     * level returns early and leaves actId null.
     */
    private void initParams() {
        if (getIntent() == null) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("activity_bundle_extra");
        if (bundle == null) {
            return;
        }
        actId = bundle.getString("bundle_value");
    }

    private void initView() {
        nullDataView = findViewById(R.id.vw_null_data_view);
        loadingDataView = findViewById(R.id.loading_data_view);

        // The loading view stays up until setDetailData hides it on either outcome.
        ViewUtils.setViewVisibility(loadingDataView, true);

        // Header views are looked up inside this included item layout because their ids belong to
        // it rather than to the activity root.
        vwHuoDongType = findViewById(R.id.vw_huodong_detail_type_1);
        ivPic = vwHuoDongType.findViewById(R.id.iv_home_huodong_item_type_1_pic);
        tvTitle = vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_title);
        rlTime = vwHuoDongType.findViewById(R.id.rl_home_huodong_item_type_1_time);
        tvTime = vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_time);
        rlLocation = vwHuoDongType.findViewById(R.id.rl_home_huodong_item_type_1_location);
        tvLocation = vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_location);
        tvPrice = vwHuoDongType.findViewById(R.id.tv_home_huodong_item_type_1_price);

        homeHuoDongListApplyView = findViewById(R.id.vw_huodong_detail_apply);
        ivExplain = findViewById(R.id.iv_huodong_detail_explain);
        recyclerView = findViewById(R.id.rv_huodong_detail_group_apply);
        linearLayoutManager = new BaseLinearLayoutManager(this);
        // 0: horizontal
        linearLayoutManager.setOrientation(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HomeHuoDongGroupListItemDration(this, recyclerView, 0));
    }

    private void initViewListener() {
        // Retry path: shows the loading view again and reissues the detail request; setDetailData
        // hides it once the new result arrives.
        nullDataView.setOnOkClickListener(new NullDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                ViewUtils.setViewVisibility(loadingDataView, true);
                requestHuoDongDetailInfo();
            }
        });
    }

    /**
     * Picture and location taps do nothing until a detail has loaded. The picture opens the viewer
     * at index 0 of the list built from the banner URL string; the location tap passes the
     * activity area text.
     */
    @OnClick({R.id.iv_page_title_back, R.id.iv_home_huodong_item_type_1_pic, R.id.rl_home_huodong_item_type_1_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_title_back:
                finish();
                break;
            case R.id.iv_home_huodong_item_type_1_pic:
                if (huoDongDataBean != null && !TextUtils.isEmpty(huoDongDataBean.getActivityBannerUrl())) {
                    App.getHomeManager().getToPictureView(this, App.getHomeManager().resetBannerImageListData(huoDongDataBean.getActivityBannerUrl()), 0);
                }
                break;
            case R.id.rl_home_huodong_item_type_1_location:
                if (huoDongDataBean != null) {
                    App.getHomeManager().getLocationInfo(this, huoDongDataBean.getActivityArea());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Message codes: 1 routes to setDetailData, 2 to getHuoDongCancelApplyData, 3 to
     * getHuoDongExplainData; 0 only calls removeHandlerMessage.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_2 = 2;
    private final int HANDLER_WHAT_3 = 3;

    HandlerUtils handler = new HandlerUtils() {

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case runs its step and then calls removeHandlerMessage with the same code.
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    setDetailData();
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_2:
                    getHuoDongCancelApplyData();
                    removeHandlerMessage(HANDLER_WHAT_2);
                    break;
                case HANDLER_WHAT_3:
                    getHuoDongExplainData();
                    removeHandlerMessage(HANDLER_WHAT_3);
                    break;
                default:
                    break;
            }
        }
    };

    private void initData() {
        requestHuoDongDetailInfo();
    }

    /**
     * 获取活动详情接口
     */
    private void requestHuoDongDetailInfo() {
        // Success and error both post code 1, so setDetailData always runs; a null field is how it
        // tells that the request failed.
        Map<String, String> params = new HashMap<>();
        params.put("actId", actId);
        RestDataSource.getInstance().getHuoDongDetailInfo2(params, new SimpleHttpResponseListener<HuoDongDetailBeanEvent2>() {
            @Override
            public void onSuccess(HuoDongDetailBeanEvent2 event) {
                huoDongDetailBeanEvent = event;
                handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
            }

            @Override
            public void onError(String message) {
                huoDongDetailBeanEvent = null;
                handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
            }
        });
    }

    /**
     * 请求取消报名接口
     */
    public void requestHomeHuoDongCancelApplyBeanData(Map<String, String> params) {
        // Callers build params. Success and error both post code 2, and getHuoDongCancelApplyData
        // treats a null field as failure.
        RestDataSource.getInstance().getHomeHuoDongCancelApplyInfo(params, new SimpleHttpResponseListener<HomeHuoDongApplyBeanEvent>() {
            @Override
            public void onSuccess(HomeHuoDongApplyBeanEvent event) {
                huoDongApplyBeanEvent = event;
                handler.sendHandlerMessage(HANDLER_WHAT_2, 0);
            }

            @Override
            public void onError(String message) {
                huoDongApplyBeanEvent = null;
                handler.sendHandlerMessage(HANDLER_WHAT_2, 0);
            }
        });
    }

    /**
     * 获取活动详情说明接口
     */
    private void requestHuoDongDetailExplainBeanData() {
        // Takes no parameters; success and error both post code 3.
        RestDataSource.getInstance().getHuoDongDetailExplainInfo(new SimpleHttpResponseListener<HuoDongDetailExplainBeanEvent>() {
            @Override
            public void onSuccess(HuoDongDetailExplainBeanEvent event) {
                huoDongDetailExplainBeanEvent = event;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }

            @Override
            public void onError(String message) {
                huoDongDetailExplainBeanEvent = null;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }
        });
    }


    private void setDetailData() {
        // Hidden first so the loading view clears on both the failure and the success path.
        ViewUtils.setViewVisibility(loadingDataView, false);
        // Example: an error callback leaves the field null, so the null-data view shows and
        // neither the explain request nor any header update happens.
        if (huoDongDetailBeanEvent == null || huoDongDetailBeanEvent.getData() == null) {
            //请求失败
            ViewUtils.setViewVisibility(nullDataView, true);
            return;
        }
        huoDongDataBean = huoDongDetailBeanEvent.getData();

        // The explain request starts only after a valid detail, so the explain image loads only on
        // a page that has content.
        requestHuoDongDetailExplainBeanData();

        // Only the first entry of the list made from the banner string is used, and only when it
        // is non-empty.
        List<String> bannerList = App.getHomeManager().resetBannerImageListData(huoDongDataBean.getActivityBannerUrl());
        if (bannerList != null && bannerList.size() > 0 && !TextUtils.isEmpty(bannerList.get(0)))
            GlideUtils.loadImage(bannerList.get(0), ivPic, R.color.color_default_pic_1);
        // Empty title, time or area leaves the text the layout already holds.
        if (!TextUtils.isEmpty(huoDongDataBean.getActivityName())) {
            tvTitle.setText(huoDongDataBean.getActivityName());
        }
        if (!TextUtils.isEmpty(huoDongDataBean.getActivityStartTime())) {
            tvTime.setText(huoDongDataBean.getActivityStartTime());
        }
        if (!TextUtils.isEmpty(huoDongDataBean.getActivityArea())) {
            tvLocation.setText(huoDongDataBean.getActivityArea());
        }
        tvPrice.setText(JniDataUtils.getHuoDongPrice(huoDongDataBean.getActivityPrice()));
        // "0" shows the avatar strip and hides the apply view, "1" does the reverse; any other
        // value leaves both visibilities as they were.
        if ("0".equals(huoDongDataBean.getIsShopActivity())) {
            ViewUtils.setViewVisibility(homeHuoDongListApplyView, false);
            ViewUtils.setViewVisibility(recyclerView, true);
            setHuoDongGroupAdapterData(huoDongDataBean.getUserIconList());
        } else if ("1".equals(huoDongDataBean.getIsShopActivity())) {
            ViewUtils.setViewVisibility(homeHuoDongListApplyView, true);
            ViewUtils.setViewVisibility(recyclerView, false);
            homeHuoDongListApplyView.setData(JniDataUtils.resetHomeApplyParamsBeanData(huoDongDataBean), huoDongDataBean.getUserIconList(), huoDongDataBean.getActivityRealNum(), huoDongDataBean.getActivityNumMin(), huoDongDataBean.getActivityNum(), new HomeHuoDongListApplyView.OnPositionClickListener() {
                @Override
                public void onClick() {
                }
            });
        }
        // Hidden at the end so a successful retry removes the null-data view shown by an earlier
        // failure.
        ViewUtils.setViewVisibility(nullDataView, false);
    }


    private void isApply(List<HomeHuoDongDataBean.UserIconListBean> iconListBeans) {

        if (iconListBeans == null || iconListBeans.size() == 0) {
            return;
        }
        // Stops with true at the first entry whose user id string equals SPUtils.getUserId; each
        // non-matching entry sets false. Example: ids [5, 7] with current id "7": i=0 sets false,
        // i=1 sets true and breaks. A null or empty list returns early and keeps the earlier
        // value.
        for (int i = 0; i < iconListBeans.size(); i++) {
            if (iconListBeans.get(i) != null && String.valueOf(iconListBeans.get(i).getUserId()).equals(SPUtils.getUserId(this))) {
                isApply = true;
                break;
            }
            isApply = false;
        }

    }

    /**
     * 设置头像数据
     */
    public void setHuoDongGroupAdapterData(List<HomeHuoDongDataBean.UserIconListBean> iconListBeans) {
        // A null or empty list returns without touching the adapter, so any earlier avatars stay
        // shown.
        if (iconListBeans == null || iconListBeans.size() == 0) {
            return;
        }
        // The adapter is created and attached once; later calls only pass new data and the current
        // isApply value.
        if (this.adapter == null) {
            this.adapter = new HomeHuoDongGroupItemAdapter(this, new OnRecyclerViewItemClickListener2() {
                @Override
                public void onItemClickListener(RecyclerView.ViewHolder viewHolder, Bundle bundle) {
                    if (bundle == null) {
                        return;
                    }
                    // "bundle_intValue" selects the action; only 3 (avatar tap) is handled, with
                    // the tapped entry read from "bundle_data".
                    int intValue = bundle.getInt("bundle_intValue");
                    HomeHuoDongDataBean.UserIconListBean iconListBean = (HomeHuoDongDataBean.UserIconListBean) bundle.getSerializable("bundle_data");
                    switch (intValue) {
                        case 3://头像列表点击
                            getHeadOnClick(iconListBean);
                            break;
                        default:
                            break;
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setData(iconListBeans, isApply);
        } else {
            this.adapter.setData(iconListBeans, isApply);
        }
    }

    /***
     * 头像列表点击
     */
    private void getHeadOnClick(HomeHuoDongDataBean.UserIconListBean iconListBean) {

        // Returns early whenever LoginCheckManager.getIsLoginState reports true.
        if (LoginCheckManager.getIsLoginState(this)) {
            return;
        }
        if (iconListBean == null) {
            return;
        }
        // Here the current user id comes from JniDataUtils.getUserId, while isApply compares
        // against SPUtils.getUserId.
        if (String.valueOf(iconListBean.getUserId()).equals(JniDataUtils.getUserId(this))) {
            //如果是自己
            Lg.d(TAG, "是否确定取消报名");
            getApplyCancelClick(App.getUserGender());
        } else {
            App.getUserManager().getHomeUserInfoActivity(this, String.valueOf(iconListBean.getUserId()));
        }
    }

    /**
     * 取消报名
     */
    private void getApplyCancelClick(int isApply) {
        // Builds its params from huoDongDataBean, which is set by the time avatars exist because
        // the strip is filled only after a successful load.
        App.getHomeManager().getHomeCancelApplyActivity(this, JniDataUtils.resetHomeApplyParamsBeanData(huoDongDataBean), App.getUserGender());
    }

    /***
     * 获取活动详情-取消报名
     */
    private void getHuoDongCancelApplyData() {

        // The checks run in order: null response, then the token-failure check on the message,
        // then null data. Only when all pass is the data stored, the refresh sent and the page
        // finished.
        if (huoDongApplyBeanEvent == null) {
            Lg.d(TAG, "获取活动报名/取消报名数据失败");
            return;
        }
        if (JniDataUtils.getTokenFailure(this, huoDongApplyBeanEvent.getMessage())) {
            return;
        }
        if (huoDongApplyBeanEvent.getData() == null) {
            Lg.d(TAG, "获取活动报名/取消报名数据失败");
            return;
        }
        //存储申请数据
        App.getHomeManager().setHomeHuoDongCancelApplyList(huoDongApplyBeanEvent.getData());
        //发送刷新事件
        App.getHomeManager().sendHomeHuoDongCancelApplyEventInfo();
        finish();
    }

    /**
     * 获取活动说明数据
     */
    private void getHuoDongExplainData() {
        // A null response, null data or an empty list logs and returns.
        if (huoDongDetailExplainBeanEvent == null || huoDongDetailExplainBeanEvent.getData() == null || huoDongDetailExplainBeanEvent.getData().size() == 0) {
            Lg.d(TAG, "获取活动报名/取消报名数据失败");
            return;
        }
        // Only the first URL is loaded, sized by ratio, with a transparent placeholder colour.
        if (!TextUtils.isEmpty(huoDongDetailExplainBeanEvent.getData().get(0))) {
            GlideUtils.loadImageByRatio(huoDongDetailExplainBeanEvent.getData().get(0), ivExplain, getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and unbinds the views so the registration and click listeners
        // no longer hold this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
