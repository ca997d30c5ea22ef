/*
 * Runs the home screen: a pager of grouped activities and a paged list of activities, both
 * filtered by the district picked in the title bar. Each network call from RestDataSource stores
 * its response in a field and posts a HANDLER_WHAT code to the handler, whose branch then reads
 * that field and updates the views. So each response field is paired with one code and one apply
 * method. Loading starts in onCreate through initData. When logged in, the token and user info are
 * requested first, and the user-info reply triggers the list loads; otherwise the lists are
 * requested directly. Refresh and district changes reset PAGE to 1, load-more raises it and
 * appends, and sign-up or cancel replies replace the clicked item in the pager or list. RongIM
 * messages reach an Rx observer that marks the menu icon and keeps a shared counter.
 */
package com.example.gaowen38.ui.home;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.prirarel.viewlibrary.utils.DisplayUtils;
import cn.prirarel.viewlibrary.utils.HandlerUtils;
import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.TimeUtils;
import cn.prirarel.viewlibrary.utils.ToastUtils;
import cn.prirarel.viewlibrary.utils.ViewUtils;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.HomeHuoDongApplyBeanEvent;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.data.bean.HomeHuoDongListBeanEvent;
import com.example.gaowen38.data.bean.HuoDongApplyParamsBean;
import com.example.gaowen38.data.bean.PickerBeanEvent;
import com.example.gaowen38.data.bean.RongYunTokenBeanEvent;
import com.example.gaowen38.data.bean.UserBeanEvent;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.jni.RestDataSource;
import com.example.gaowen38.lib.jni.SimpleHttpResponseListener;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.home.Itemdration.HomeHuoDongListItemDration;
import com.example.gaowen38.ui.home.adapter.HomeHuoDongListAdapter;
import com.example.gaowen38.ui.home.listener.OnRecyclerViewItemClickListener2;
import com.example.gaowen38.ui.home.view.HomeDialogApplyView;
import com.example.gaowen38.ui.home.view.HomeHuoDongGroupPagerView;
import com.example.gaowen38.ui.home.view.PopHomeView;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.PermissionUtils;
import com.example.gaowen38.utils.PickerUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.utils.StatisticsUtils;
import com.example.gaowen38.view.MyView.LoadingDataView;
import com.example.gaowen38.view.MyView.NullDataView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页框架
 */
public class HomeActivity2 extends MyBaseActivity {

    /**
     * Tag passed to every Lg.d call in this class.
     */
    private final String TAG = HomeActivity2.class.getSimpleName();
    private Unbinder unbinder;
    /**
     * Picker options parsed from JSON in initData and handed to PickerUtils each time the location
     * picker opens.
     */
    private PickerBeanEvent beijingBean;
    /**
     * District name shown in tvLocation. A picked "全部" is stored as "北京", and getLocationValue
     * turns this value into the activityArea request parameter.
     */
    private String beijingValue;
    private ImageView ivLocation, ivMore;
    private TextView tvLocation;

    /*下拉、上拉刷新*/
    private SmartRefreshLayout srlRefreshLayout;

    //scroll
    private NestedScrollView scrollView;

    /*分组列表*/
    private FrameLayout flGroupLayout;

    /**
     * Pager currently attached to flGroupLayout. A new one is built each time group data is
     * applied, and the start and stop timer methods act on whichever instance is current.
     */
    private HomeHuoDongGroupPagerView homeHuoDongGroupPagerView;

    /*活动列表*/
    private RecyclerView rvHuoDongList;

    /**
     * Created on the first non-empty list response and reused after that; it stays null until
     * then.
     */
    private HomeHuoDongListAdapter huoDongListAdapter;


    /*读取数据布局*/
    private LoadingDataView loadingDataView;

    //没有数据
    private NullDataView nullDataView;


    /**
     * 活动列表请求参数
     */
    private int PAGE = 1;
    /**
     * True for a replacing load (first page, refresh, district change) and false for load-more,
     * which appends. getHomeHuoDongListBeanData reads it together with PAGE.
     */
    private boolean refreshOrLoad = true;

    /**
     * Last user-info response, held between the request callback and the HANDLER_WHAT_2 branch
     * that applies it.
     */
    private UserBeanEvent userBeanEvent;

    /*分组活动列表数据*/
    private HomeHuoDongListBeanEvent homeHuoDongGroupListBeanEvent;
    /**
     * Items shown in the group pager. On each group load this field is pointed at the response's
     * own list, and HANDLER_WHAT_10 patches it in place.
     */
    private List<HomeHuoDongDataBean> homeHuoDongGroupListBeanList = new ArrayList<>();

    /**
     * Last list response, or null after a failed request so that HANDLER_WHAT_4 treats the failure
     * as an empty page.
     */
    private HomeHuoDongListBeanEvent homeHuoDongListBeanEvent;
    /**
     * Items gathered across pages. A replacing load swaps in the response's list, and load-more
     * appends to it.
     */
    private List<HomeHuoDongDataBean> homeHuoDongListBeanList = new ArrayList<>();

    /*活动报名接口数据*/
    private HomeHuoDongApplyBeanEvent homeHuoDongApplyBeanEvent;

    /**
     * Time of the last back press that showed the exit toast, compared against a 2000 ms window in
     * onKeyDown.
     */
    private long mAppExitTime;

    /**
     * 活动报名布局
     */
    private FrameLayout flApply;

    /**
     * 监听事件是否取消报名
     */
    private boolean isEventApplyCancel = false;

    /**
     * 当前点击的列表index
     */
    private int onClickPosition = 0;

    /*活动消息数量*/
    private int actMessageCount = 0;

    //融云token数据
    private RongYunTokenBeanEvent rongYunTokenBeanEvent;
    /**
     * Local count of received RongIM messages, copied into AppConstant.RONGIM_NUMBER after each
     * message.
     */
    private int rongImNumber = 0;
    /**
     * Message codes for the handler. Each handled code matches one kind of pending work, such as a
     * response waiting in a field or a delayed reload.
     */
    private final int HANDLER_WHAT_0 = 0;
    private final int HANDLER_WHAT_1 = 1;
    private final int HANDLER_WHAT_2 = 2;
    private final int HANDLER_WHAT_3 = 3;
    private final int HANDLER_WHAT_4 = 4;
    private final int HANDLER_WHAT_5 = 5;
    private final int HANDLER_WHAT_6 = 6;
    private final int HANDLER_WHAT_7 = 7;
    private final int HANDLER_WHAT_8 = 8;
    private final int HANDLER_WHAT_9 = 9;
    private final int HANDLER_WHAT_10 = 10;
    private final int HANDLER_WHAT_11 = 11;
    /**
     * 监听设备接收到的消息
     */
    Observer observer = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
            // The cast holds because rongYunMonitor only ever emits the received Message into this
            // observer.
            Message message = ((Message) o);
            // If the shared counter has been set back to 0, the local count restarts too. For
            // example, shared 0 and local 5 give local 1 and shared 1 after this message.
            if(AppConstant.RONGIM_NUMBER == 0){
                rongImNumber = 0;
            }
            // Switches the menu icon to its focused image to flag new messages. onViewClicked sets
            // it back to unfocused.
            ivMore.setImageResource(R.mipmap.img_title_menu_3_focus);
            rongImNumber += 1;
            AppConstant.RONGIM_NUMBER = rongImNumber;
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Lets the Observable built in rongYunMonitor subscribe this shared observer.
     */
    public Observer getObserver() {
        return observer;
    }

    /**
     * Applies responses and delayed actions posted by the request callbacks and listeners below.
     * Each branch ends by calling removeHandlerMessage with its own code.
     */
    HandlerUtils handler = new HandlerUtils() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Stops both the refresh and load-more animations. Callers post this with a delay
                // of 0 or 2000 ms.
                case HANDLER_WHAT_1:
                    if (null != srlRefreshLayout) {
                        srlRefreshLayout.finishRefresh();
                        srlRefreshLayout.finishLoadMore();
                    }
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                // Runs after the user-info reply. It stores the user data, then reloads the group
                // list and the current page of the activity list.
                case HANDLER_WHAT_2:
                    getUserBeanData();
                    // The scroll back to the top is posted to the scroll view, so it runs after
                    // any pending layout pass, and only when the request is a replacing load of a
                    // page other than the first.
                    if (PAGE != 1 && refreshOrLoad) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollTo(0, 0);
                            }
                        });
                    }
                    requestHomeHuoDongGroupListBeanData();
                    requestHomeHuoDongListBeanData();
                    removeHandlerMessage(HANDLER_WHAT_2);
                    break;
                case HANDLER_WHAT_3:
                    getHomeHuoDongGroupListBeanData();
                    removeHandlerMessage(HANDLER_WHAT_3);
                    break;
                case HANDLER_WHAT_4:
                    getHomeHuoDongListBeanData();
                    removeHandlerMessage(HANDLER_WHAT_4);
                    break;
                // Code 5 is a sign-up reply and code 6 a cancel reply. Both read the shared
                // homeHuoDongApplyBeanEvent field; the 1 or 2 passed below only decides whether
                // the message count is raised.
                case HANDLER_WHAT_5:
                    getHomeHuoDongApplyBeanData(1);
                    removeHandlerMessage(HANDLER_WHAT_5);
                    break;
                case HANDLER_WHAT_6:
                    getHomeHuoDongApplyBeanData(2);
                    removeHandlerMessage(HANDLER_WHAT_6);
                    break;
                // Posted 1000 ms after a pull-to-refresh or a district pick. It resets paging to a
                // replacing first-page load before requesting both lists.
                case HANDLER_WHAT_9: {
                    //回到顶部并重新加载第一页
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, 0);
                        }
                    });
                    refreshOrLoad = true;
                    PAGE = 1;
                    requestHomeHuoDongGroupListBeanData();
                    requestHomeHuoDongListBeanData();
                    removeHandlerMessage(HANDLER_WHAT_9);
                    break;
                }
                case HANDLER_WHAT_10: {
                    //活动取消报名返回
                    List<HomeHuoDongDataBean> list = App.getHomeManager().getHuoDongCancelApplyList();
                    if (list == null || list.size() == 0) {
                        removeHandlerMessage(HANDLER_WHAT_10);
                        return;
                    }
                    boolean isListRefresh = false;
                    boolean isGroupRefresh = false;
                    //刷新分组列表
                    for (HomeHuoDongDataBean bean : list) {
                        if (homeHuoDongGroupListBeanList == null || homeHuoDongGroupListBeanList.size() == 0) {
                            break;
                        }
                        for (int i = 0; i < homeHuoDongGroupListBeanList.size(); i++) {
                            if (bean.getId() == homeHuoDongGroupListBeanList.get(i).getId()) {
                                homeHuoDongGroupListBeanList.remove(i);
                                homeHuoDongGroupListBeanList.add(i, bean);
                                isGroupRefresh = true;
                            }
                        }
                    }
                    //刷新活动列表
                    for (HomeHuoDongDataBean bean : list) {
                        // The same id-based replacement is done on the paged activity list.
                        if (homeHuoDongListBeanList == null || homeHuoDongListBeanList.size() == 0) {
                            break;
                        }
                        for (int i = 0; i < homeHuoDongListBeanList.size(); i++) {
                            if (bean.getId() == homeHuoDongListBeanList.get(i).getId()) {
                                homeHuoDongListBeanList.remove(i);
                                homeHuoDongListBeanList.add(i, bean);
                                isListRefresh = true;
                            }
                        }
                    }
                    // The pager is rebuilt instead of updated: the old view is removed, and a new
                    // one is given the patched list, started and added. This only happens when a
                    // pager existed before.
                    if (isGroupRefresh) {
                        if (flGroupLayout != null && flGroupLayout.getChildCount() > 0) {
                            flGroupLayout.removeAllViews();
                        }
                        if (homeHuoDongGroupPagerView != null) {
                            homeHuoDongGroupPagerView = new HomeHuoDongGroupPagerView(HomeActivity2.this);
                            homeHuoDongGroupPagerView.setData(homeHuoDongGroupListBeanList);
                            homeHuoDongGroupPagerView.startSwitch();
                            flGroupLayout.addView(homeHuoDongGroupPagerView);
                        }
                    }
                    if (isListRefresh) {
                        if (huoDongListAdapter != null) {
                            huoDongListAdapter.setData(homeHuoDongListBeanList);
                        }
                    }
                    // Clears the manager's list so the same cancellations are not applied again on
                    // the next 1202 event.
                    App.getHomeManager().clearHomeHuoDongCancelApplyList();
                    removeHandlerMessage(HANDLER_WHAT_10);
                    break;
                }
                // Posted after a token reply and connects RongIM if the reply carries a token.
                case HANDLER_WHAT_11: {
                    getRongYunTokenData();
                    removeHandlerMessage(HANDLER_WHAT_11);
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
        // Registering here delivers any sticky EventBusBean at once, before initView runs. The
        // branches it reaches only post delayed handler messages or start asynchronous requests.
        EventBus.getDefault().register(this);
        // The bind call connects the @OnClick method below to the title views.
        unbinder = ButterKnife.bind(this);
        //申请权限
        PermissionUtils.requestPermission(HomeActivity2.this);
        initView();
        initViewListener();
        initData();
        getUpgradeInfo();
    }

    private void initView() {
        loadingDataView = findViewById(R.id.loading_data_view);
        // The loading view stays visible until the first list response is applied.
        ViewUtils.setViewVisibility(loadingDataView, true);

        nullDataView = findViewById(R.id.vw_null_data_view);

        ivLocation = findViewById(R.id.iv_page_title_location);
        tvLocation = findViewById(R.id.tv_page_title_location);
        ivMore = findViewById(R.id.iv_page_title_more);

        srlRefreshLayout = findViewById(R.id.srl_home_layout);
        srlRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        srlRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        scrollView = findViewById(R.id.sv_home_scroll);

        flGroupLayout = findViewById(R.id.fl_home_huodong_group);

        rvHuoDongList = findViewById(R.id.rv_home_huodong_list);
        // Nested scrolling is turned off so the list scrolls together with the enclosing
        // NestedScrollView, which is also the view scrolled back to the top on refresh.
        rvHuoDongList.setNestedScrollingEnabled(false);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHuoDongList.setLayoutManager(layout);
        //设置分割线
        rvHuoDongList.addItemDecoration(new HomeHuoDongListItemDration(this, rvHuoDongList, 1));

        flApply = findViewById(R.id.fl_home_apply);
    }

    @OnClick({R.id.iv_page_title_location, R.id.tv_page_title_location, R.id.iv_page_title_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_title_location:
            case R.id.tv_page_title_location:
                // Opens a one-level picker filled with beijingBean, with the current district
                // preselected.
                PickerUtils.getPickerByLevelOne(HomeActivity2.this, beijingBean, "", beijingValue, getResources().getColor(R.color.color_user_picker_title_bg_2), new PickerUtils.OnPickerButtonClickListener<PickerBeanEvent.DataBean>() {
                    @Override
                    public void onPickerClick(PickerBeanEvent.DataBean dataBean) {
                        // For example, picking "海淀区" shows "海淀区" and later sends "海淀" as the area.
                        // Picking "全部" shows "北京".
                        beijingValue = "全部".equals(dataBean.getName()) ? "北京" : dataBean.getName();
                        tvLocation.setText(beijingValue);
                        ViewUtils.setViewVisibility(loadingDataView, true);
                        // Shows the loading view, then reloads from page 1 after 1000 ms through
                        // HANDLER_WHAT_9.
                        handler.sendHandlerMessage(HANDLER_WHAT_9, 1000);
                    }
                });
                break;
            case R.id.iv_page_title_more:
                // Tapping the menu clears the unread marker set by the observer or by
                // getActmessageCount.
                ivMore.setImageResource(R.mipmap.img_title_menu_3_unfocus);
                // When LoginCheckManager.getIsLoginState returns true, the popup is not shown.
                if (LoginCheckManager.getIsLoginState(HomeActivity2.this)) {
                    return;
                }
                // The popup is anchored to ivMore, with a vertical offset of 10 converted by
                // DisplayUtils.getValue.
                PopHomeView.getInstance().showView(HomeActivity2.this, ivMore, 0, DisplayUtils.getValue(10));
                break;
        }
    }

    private void initViewListener() {
        // The retry button repeats the whole initData, including re-parsing the picker options and
        // requesting the token again.
        nullDataView.setOnOkClickListener(new NullDataView.OnOkClickListener() {
            @Override
            public void onOkClick() {
                ViewUtils.setViewVisibility(nullDataView, false);
                ViewUtils.setViewVisibility(loadingDataView, true);
                initData();
            }
        });
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                handler.sendHandlerMessage(HANDLER_WHAT_9, 1000);
            }
        });
        // Load-more raises PAGE before requesting only the activity list. If that page comes back
        // empty, getHomeHuoDongListBeanData lowers PAGE again.
        srlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PAGE++;
                refreshOrLoad = false;
                requestHomeHuoDongListBeanData();
            }
        });
    }

    private void initData() {
        // Five district options, the first being "全部" with id "0". Each one ends with the
        // character that getLocationValue strips.
        beijingBean = new Gson().fromJson("{\"dataList\":[{\"name\":\"全部\",\"id\":\"0\"},{\"name\":\"东城区\",\"id\":\"1\"},{\"name\":\"朝阳区\",\"id\":\"2\"},{\"name\":\"西城区\",\"id\":\"3\"},{\"name\":\"海淀区\",\"id\":\"4\"}]}", PickerBeanEvent.class);
        // Both requests are asynchronous and return early or skip the network when not logged in.
        // User info then drives the list loading.
        requestRongYunTokeBeanData();
        requestUserDataInfo();
    }

    /**
     * Sticky delivery means the last posted EventBusBean also arrives at registration, and it is
     * handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean event) {
        if (event == null) {
            return;
        }
        switch (event.getEventId()) {
            // A 1202 event applies pending sign-up cancellations 500 ms later.
            case 1202:
                //监听取消报名活动返回事件
                handler.sendHandlerMessage(HANDLER_WHAT_10, 500);
                break;
            // A 101111 event restarts loading as on first launch, with a replacing first-page
            // load. Lists reload once the user-info reply reaches HANDLER_WHAT_2.
            case 101111:
                PAGE = 1;
                refreshOrLoad = true;
                requestRongYunTokeBeanData();
                requestUserDataInfo();
                break;
            default:
                break;
        }
    }

    private void getUpgradeInfo() {
        App.getUpgradeManager().getUpgradeInfo(HomeActivity2.this, true);
    }

    /**
     * 请求用户融云TOKEN
     */
    private void requestRongYunTokeBeanData() {
        // Without a login no token is requested, so HANDLER_WHAT_11 never runs.
        if (!LoginCheckManager.isLogin(HomeActivity2.this)) {
            return;
        }
        RestDataSource.getInstance().getRongYunTokenBeanInfo(JniDataUtils.getUserToken(HomeActivity2.this), new SimpleHttpResponseListener<RongYunTokenBeanEvent>() {
            @Override
            public void onSuccess(RongYunTokenBeanEvent result) {
                rongYunTokenBeanEvent = result;
                handler.sendHandlerMessage(HANDLER_WHAT_11, 0);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 请求用户信息数据
     */
    private void requestUserDataInfo() {
        // When logged in, the lists load only after user info succeeds. On error the null-data
        // view is shown, no lists are requested, and the refresh animation stops after 2000 ms.
        if (LoginCheckManager.isLogin(HomeActivity2.this)) {
            RestDataSource.getInstance().getUserDataInfo(JniDataUtils.getUserToken(HomeActivity2.this), new SimpleHttpResponseListener<UserBeanEvent>() {
                @Override
                public void onSuccess(UserBeanEvent result) {
                    userBeanEvent = result;
                    handler.sendHandlerMessage(HANDLER_WHAT_2, 0);
                }

                @Override
                public void onError(String errorMsg) {
                    ViewUtils.setViewVisibility(nullDataView, true);
                    ViewUtils.setViewVisibility(loadingDataView, false);
                    handler.sendHandlerMessage(HANDLER_WHAT_1, 2000);
                }
            });
        } else {
            // When not logged in, both lists are requested directly, using the current PAGE and
            // district.
            requestHomeHuoDongGroupListBeanData();
            requestHomeHuoDongListBeanData();
        }
    }

    /**
     * 获取首页分组活动列表内容
     */
    private void requestHomeHuoDongGroupListBeanData() {
        Map<String, String> map = new HashMap<>();
        // The group request sends only the area, so it is the same for every page.
        map.put("activityArea", getLocationValue());
        RestDataSource.getInstance().getHomeHuoDongGroupListInfo(map, new SimpleHttpResponseListener<HomeHuoDongListBeanEvent>() {
            @Override
            public void onSuccess(HomeHuoDongListBeanEvent result) {
                homeHuoDongGroupListBeanEvent = result;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }

            @Override
            public void onError(String errorMsg) {
                // A failed request clears the field so that HANDLER_WHAT_3 handles it like an
                // empty reply and hides the group layout.
                homeHuoDongGroupListBeanEvent = null;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }
        });
    }

    /**
     * 获取首页活动列表内容
     */
    private void requestHomeHuoDongListBeanData() {
        Map<String, String> map = new HashMap<>();
        // PAGE is read when the request is built. Load-more and HANDLER_WHAT_9 set it before
        // calling this method.
        map.put("page", String.valueOf(PAGE));
        map.put("activityArea", getLocationValue());
        RestDataSource.getInstance().getHomeHuoDongListInfo(map, new SimpleHttpResponseListener<HomeHuoDongListBeanEvent>() {
            @Override
            public void onSuccess(HomeHuoDongListBeanEvent result) {
                homeHuoDongListBeanEvent = result;
                handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
            }

            @Override
            public void onError(String errorMsg) {
                homeHuoDongListBeanEvent = null;
                handler.sendHandlerMessage(HANDLER_WHAT_4, 0);
            }
        });
    }

    /**
     * 请求报名活动信息
     */
    public void requestHomeHuoDongApplyBeanData(Map<String, String> params) {
        // Only a successful reply posts HANDLER_WHAT_5. An error leaves the view unchanged.
        RestDataSource.getInstance().getHomeHuoDongApplyInfo(params, new SimpleHttpResponseListener<HomeHuoDongApplyBeanEvent>() {
            @Override
            public void onSuccess(HomeHuoDongApplyBeanEvent result) {
                homeHuoDongApplyBeanEvent = result;
                handler.sendHandlerMessage(HANDLER_WHAT_5, 0);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 请求取消报名活动信息
     */
    public void requestHomeHuoDongCancelApplyBeanData(Map<String, String> params) {
        RestDataSource.getInstance().getHomeHuoDongCancelApplyInfo(params, new SimpleHttpResponseListener<HomeHuoDongApplyBeanEvent>() {
            @Override
            public void onSuccess(HomeHuoDongApplyBeanEvent result) {
                homeHuoDongApplyBeanEvent = result;
                handler.sendHandlerMessage(HANDLER_WHAT_6, 0);
            }

            @Override
            public void onError(String errorMsg) {
                // The null result still posts HANDLER_WHAT_6, and getHomeHuoDongApplyBeanData then
                // logs and returns.
                homeHuoDongApplyBeanEvent = null;
                handler.sendHandlerMessage(HANDLER_WHAT_6, 0);
            }
        });
    }

    /**
     * 用户融云token
     */
    public void getRongYunTokenData() {
        // Stops when there is no reply or the reply holds no token result.
        if (rongYunTokenBeanEvent == null || rongYunTokenBeanEvent.getTokenResult() == null) {
            Lg.d(TAG, "用户资料获取失败");
            return;
        }
        // The reply message goes to JniDataUtils.getRongYunTokenFailure, and a true result stops
        // here.
        if (JniDataUtils.getRongYunTokenFailure(this, rongYunTokenBeanEvent.getMsg())) {
            return;
        }
        // A non-empty token is saved in global preferences under "IMtoken" and then passed to
        // App.connect.
        if (!TextUtils.isEmpty(rongYunTokenBeanEvent.getTokenResult().getToken())) {
            SharePreferenceUtils.saveToGlobalSp(HomeActivity2.this, "IMtoken", rongYunTokenBeanEvent.getTokenResult().getToken());
            if (rongYunTokenBeanEvent.getTokenResult() != null && rongYunTokenBeanEvent.getTokenResult().getToken() != null) {
                App.connect(rongYunTokenBeanEvent.getTokenResult().getToken());
            }
        }
    }

    /**
     * 用户资料
     */
    private void getUserBeanData() {
        if (userBeanEvent == null) {
            Lg.d(TAG, "用户资料获取失败");
            return;
        }
        // A state of 1 never stores user info. The message is first passed to
        // JniDataUtils.getTokenFailure, and either result returns.
        if (userBeanEvent.getState() == 1) {
            if (JniDataUtils.getTokenFailure(this, userBeanEvent.getMessage())) {
                return;
            }
            return;
        }
        if (userBeanEvent.getData() == null) {
            Lg.d(TAG, "用户资料获取失败");
            return;
        }
        // This is the only place where the user manager receives the fetched user data.
        App.getUserManager().setUserInfo(userBeanEvent.getData());
    }

    /**
     * 分组活动列表
     */
    private void getHomeHuoDongGroupListBeanData() {
        // The old pager is always removed first, so every group reply, including an empty one,
        // replaces what was shown.
        if (flGroupLayout != null && flGroupLayout.getChildCount() > 0) {
            flGroupLayout.removeAllViews();
        }
        // A missing or empty reply clears the items and hides the layout. On this path
        // HANDLER_WHAT_1 is not posted here, so stopping the refresh animation is left to the list
        // reply.
        if (homeHuoDongGroupListBeanEvent == null || homeHuoDongGroupListBeanEvent.getData() == null || homeHuoDongGroupListBeanEvent.getData().size() == 0) {
            homeHuoDongGroupListBeanList.clear();
            ViewUtils.setViewVisibility(flGroupLayout, false);
            return;
        }
        ViewUtils.setViewVisibility(flGroupLayout, true);
        // The old list is emptied, then the field is pointed at the response's list, which the new
        // pager receives.
        homeHuoDongGroupListBeanList.clear();
        homeHuoDongGroupListBeanList = homeHuoDongGroupListBeanEvent.getData();
        homeHuoDongGroupPagerView = new HomeHuoDongGroupPagerView(HomeActivity2.this);
        homeHuoDongGroupPagerView.setData(homeHuoDongGroupListBeanList);
        homeHuoDongGroupPagerView.startSwitch();
        flGroupLayout.addView(homeHuoDongGroupPagerView);
        handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
    }

    /**
     * 活动列表
     */
    private void getHomeHuoDongListBeanData() {
        // The loading view is hidden for every list reply, whether it succeeded, failed or was
        // empty.
        ViewUtils.setViewVisibility(loadingDataView, false);
        if (homeHuoDongListBeanEvent == null || homeHuoDongListBeanEvent.getData() == null || homeHuoDongListBeanEvent.getData().size() == 0) {
            // An empty replacing load clears the list and adapter and shows the null-data view. An
            // empty load-more only steps PAGE back; for example, PAGE 3 becomes 2, so the next
            // load-more asks for page 3 again.
            if (refreshOrLoad) {
                homeHuoDongListBeanList.clear();
                if (null != huoDongListAdapter) {
                    huoDongListAdapter.setData(null);
                }
                ViewUtils.setViewVisibility(nullDataView, true);
            } else {
                if (PAGE > 1) {
                    PAGE--;
                }
            }
            // The animation stops 2000 ms later on the empty path and immediately on the filled
            // path below.
            handler.sendHandlerMessage(HANDLER_WHAT_1, 2000);
            return;
        }
        // A replacing load swaps in the response list. Load-more appends, so pages of 10 and 10
        // give 20 items.
        if (refreshOrLoad) {
            homeHuoDongListBeanList.clear();
            homeHuoDongListBeanList = homeHuoDongListBeanEvent.getData();
        } else {
            homeHuoDongListBeanList.addAll(homeHuoDongListBeanEvent.getData());
        }
        if (huoDongListAdapter == null) {
            // An item click records list type 1 and the clicked index under "bundle_position".
            // getHomeHuoDongApplyBeanData later uses both to place the sign-up reply.
            huoDongListAdapter = new HomeHuoDongListAdapter(HomeActivity2.this, new OnRecyclerViewItemClickListener2() {
                @Override
                public void onItemClickListener(RecyclerView.ViewHolder viewHolder, Bundle bundle) {
                    if (bundle == null) {
                        return;
                    }
                    AppConstant.home_click_list_type = 1;
                    onClickPosition = bundle.getInt("bundle_position");
                }
            });
            rvHuoDongList.setAdapter(huoDongListAdapter);
            huoDongListAdapter.setData(homeHuoDongListBeanList);
        } else {
            huoDongListAdapter.setData(homeHuoDongListBeanList);
        }
        ViewUtils.setViewVisibility(nullDataView, false);
        handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
    }

    /**
     * 活动报名/取消报名
     */
    private void getHomeHuoDongApplyBeanData(int type) {
        if (homeHuoDongApplyBeanEvent == null) {
            Lg.d(TAG, "获取活动报名/取消报名数据失败");
            return;
        }
        // A state of 1 shows the reply message as a toast, unless JniDataUtils.getTokenFailure
        // returns true for it first.
        if (homeHuoDongApplyBeanEvent.getState() == 1) {
            if (JniDataUtils.getTokenFailure(this, homeHuoDongApplyBeanEvent.getMessage())) {
                return;
            }
            ToastUtils.show(HomeActivity2.this, homeHuoDongApplyBeanEvent.getMessage());
            return;
        }
        if (homeHuoDongApplyBeanEvent.getData() == null) {
            Lg.d(TAG, "获取活动报名/取消报名数据失败");
            return;
        }
        // Only a sign-up reply (type 1) raises the activity message count. A cancel reply does
        // not.
        if (type == 1) {
            //报名返回，更新消息数量
            getActmessageCount();
        }
        // The shared click type decides where the updated item goes: 0 sends it to the group
        // pager, and 1 to the paged list at onClickPosition.
        if (AppConstant.home_click_list_type == 0) {
            if (null != homeHuoDongGroupPagerView) {
                homeHuoDongGroupPagerView.setDataByPosition(homeHuoDongApplyBeanEvent.getData());
            }
        } else if (AppConstant.home_click_list_type == 1) {
            if (null != homeHuoDongListBeanList && homeHuoDongListBeanList.size() > 0) {
                // The bounds check skips the update when the list has shrunk since the click. For
                // example, a click at index 12 followed by a reload down to 10 items changes
                // nothing.
                if (onClickPosition < homeHuoDongListBeanList.size() && homeHuoDongListBeanList.get(onClickPosition) != null) {
                    homeHuoDongListBeanList.remove(onClickPosition);
                    homeHuoDongListBeanList.add(onClickPosition, homeHuoDongApplyBeanEvent.getData());
                    if (null != huoDongListAdapter) {
                        huoDongListAdapter.setData(homeHuoDongListBeanList);
                    }
                }
            }
        }
    }

    /**
     * 显示报名弹出框
     */
    public void showApplyView(HuoDongApplyParamsBean bean, int functionType) {
        // Only one sign-up dialog is shown at a time: any earlier one is removed before the new
        // view is added and made visible.
        if (flApply != null && flApply.getChildCount() > 0) {
            flApply.removeAllViews();
        }
        //停止轮播
        JniDataUtils.stopHuodongGroupTimer(HomeActivity2.this);
        HomeDialogApplyView homeDialogApplyView = new HomeDialogApplyView(HomeActivity2.this);
        homeDialogApplyView.setData(bean, functionType);
        flApply.addView(homeDialogApplyView);
        ViewUtils.setViewVisibility(flApply, true);
    }

    /**
     * 隐藏报名弹出框
     */
    public void hindApplyView() {
        // Reverses showApplyView by restarting the timer through JniDataUtils, hiding the
        // container and dropping the dialog view.
        JniDataUtils.startHuodongGroupTimer(HomeActivity2.this);
        ViewUtils.setViewVisibility(flApply, false);
        if (flApply != null && flApply.getChildCount() > 0) {
            flApply.removeAllViews();
        }
    }

    /**
     * 返回所选城市
     */
    private String getLocationValue() {
        // Returns "" when no district is set or the value is "北京". Otherwise the last character is
        // dropped, so "朝阳区" becomes "朝阳".
        String value = "";
        if (!TextUtils.isEmpty(beijingValue) && !"北京".equals(beijingValue)) {
            value = beijingValue.substring(0, beijingValue.length() - 1);
        }
        return value;
    }

    /**
     * 监听融云消息接收器
     */
    private void rongYunMonitor() {
        // Called from every onResume, so the receive listener is set again each time the screen
        // returns.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(final Message message, int i) {
                // Each message is wrapped in a one-shot Observable that emits it through onNext
                // only. Observing on the main thread lets the shared observer change ivMore.
                new Observable<Object>() {
                    @Override
                    protected void subscribeActual(Observer<? super Object> observer) {
                        observer.onNext(message);
                    }
                }.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getObserver());
                // Returns true for every received message.
                return true;
            }
        });
    }

    /**
     * Public so that other code can restart the group pager's switching; it does nothing before a
     * pager exists.
     */
    public void startHuodongGroupTimer() {
        if (homeHuoDongGroupPagerView != null) {
            homeHuoDongGroupPagerView.startSwitch();
        }
    }

    public void stopHuodongGroupTimer() {
        if (homeHuoDongGroupPagerView != null) {
            homeHuoDongGroupPagerView.stopSwitch();
        }
    }

    /**
     * Called after a successful sign-up. It adds one to the shared activity message count and
     * marks the menu icon.
     */
    private void getActmessageCount() {
        ivMore.setImageResource(R.mipmap.img_title_menu_3_focus);
        AppConstant.message_huodong_count += 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open sign-up dialog. Otherwise a press more than 2000 ms after the
        // last toast shows the toast again, and a press within that window finishes the activity.
        // For example, toasts at 10000 ms and a press at 11500 ms lead to finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ViewUtils.getViewVisibility(flApply)) {
                hindApplyView();
                return true;
            } else if (TimeUtils.getCurrentTimeInLong() - mAppExitTime > 2000) {
                ToastUtils.show(this, R.string.txt_home_toast_1);
                mAppExitTime = TimeUtils.getCurrentTimeInLong();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The message listener is set before the base class handles onResume.
        rongYunMonitor();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown stops the upgrade service and records the process end, then unregisters from
        // EventBus, unbinds the views and calls AppExit on the app manager.
        App.getUpgradeManager().stopUpgradeService(HomeActivity2.this);
        StatisticsUtils.onKillProcess(HomeActivity2.this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        App.getAppManager().AppExit(this);
    }
}
