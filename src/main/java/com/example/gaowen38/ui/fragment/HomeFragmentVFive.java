/*
 * Shows a home feed. A toolbar holds the city name, the short month name, search and message
 * icons, and a red unread dot. Below it, a two-column RecyclerView is wrapped by
 * HeaderAndFooterWrapper. The banner request runs first. When it succeeds, it adds a header with
 * the banner and a day/night RadioGroup. Either way it then starts the paged activity list for the
 * current dayOrNight value. When the server answers with the fixed "no activity" message, a second
 * paged list (the enter-activity list) is fetched instead. It is shown in a nested vertical
 * RecyclerView added as a footer. Pull-to-refresh calls initData(1), load-more calls initData(2),
 * and the page counters, mode and enter-activity items are fields that all these callbacks share.
 */
package com.example.gaowen38.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.ActivityBannerBean;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.data.bean.HomeVFiveActivityListBean;
import com.example.gaowen38.data.bean.HomeVFiveEnterAcitvityBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.activity.HomeSearchActivity;
import com.example.gaowen38.ui.activity.IMConversarion.MassegeActivity;
import com.example.gaowen38.ui.adapter.HeaderAndFooterWrapper;
import com.example.gaowen38.ui.adapter.HomeFragmentVFiveRecyclerViewAdpter;
import com.example.gaowen38.ui.adapter.HomeVFiveEnterActivityRecyclerAdpter;
import com.example.gaowen38.ui.weight.HongDongItemLineView;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.MyGlideLoader;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.DetailOfTheActivityActivity;
import com.example.gaowen38.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentVFive extends BaseFragment {

    private String TAG = HomeFragmentVFive.class.getSimpleName();
    private Unbinder bind;
    @BindView(R.id.home_toolbar_vtwo_city_title)
    TextView homeToolbarVtwoCityTitle;
    @BindView(R.id.home_toolbar_vtwo_home_new_revision_sousuo)
    ImageView homeToolbarVtwoHomeNewRevisionSousuo;
    @BindView(R.id.home_toolbar_vtwo_time)
    TextView homeToolbarVtwoTime;
    @BindView(R.id.home_toolbar_vtwo_home_new_revision_message)
    ImageView homeToolbarVtwoHomeNewRevisionMessage;
    @BindView(R.id.home_toolbar_vtwo_home_new_revision_yuan_message)
    ImageView homeToolbarVtwoHomeNewRevisionYuanMessage;
    /**
     * Not bound by ButterKnife; initView assigns it with findViewById, so it is null until
     * initView runs.
     */
    RecyclerView myRecyclerView;
    @BindView(R.id.home_fragment_vfive_smartrefrashlayout)
    SmartRefreshLayout homeFragmentVfiveSmartrefrashlayout;
    private HomeFragmentVFiveRecyclerViewAdpter homeFragmentVFiveRecyclerViewAdpter;
    /**
     * Starts null and is created lazily in setData; initView hands this null list to the adapter
     * before any data exists.
     */
    private List<HomeVFiveActivityListBean.DataBean> dataBeans;
    private HeaderAndFooterWrapper objectHeaderAndFooterWrapper;
    /**
     * One-based page of the main activity list. It is reset to 1 by initData(1) and increased by
     * initData(2).
     */
    private int page = 1;
    private int rePage = 1;
    /**
     * Mode sent with both list requests: 1 for day, 0 for night. The header's RadioGroup changes
     * it before it triggers a refresh.
     */
    private int dayOrNight = 1;
    /**
     * Page of the enter-activity list. It stays 0 until the first fallback request, and
     * initData(1) resets it to 0.
     */
    private int pageHongDongEnd = 0;
    private HomeVFiveEnterActivityRecyclerAdpter homeVFiveEnterActivityRecyclerAdpter;
    /**
     * Nested vertical list, inflated once in initView and reused. It is attached as a footer only
     * after enter-activity results arrive.
     */
    private RecyclerView recyclerFooterView;
    /**
     * Accumulates enter-activity items across pages. It is cleared on pull-to-refresh and on a
     * day/night switch before the new request.
     */
    private List<HomeVFiveEnterAcitvityBean.DataBean> enterDataBeans = new ArrayList<>();
    @BindView(R.id.home_toolbar_vtwo_cleader)
    ImageView homeToolbarVtwoCleader;
    @BindView(R.id.home_toolbar_vtwo_home_new_revision_yuan)
    ImageView homeToolbarVtwoHomeNewRevisionYuan;
    /**
     * Last city received over EventBus, or null if none has arrived; the search click reads its
     * fid.
     */
    private CitysBean.DataBean event;
    /**
     * Guard that lets the onError path of initData start the enter-activity fallback at most once
     * until the next refresh resets it to 0.
     */
    public int isAddEnterActivity = 0;
    /**
     * Holds only the most recent list subscription, because each initData call overwrites it;
     * onDestroy disposes it.
     */
    private Disposable listDisposable;

    private String[] tokens;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_home_fragment_vfive, container, false);
        // Kept so onDestroy can release the bound views.
        bind = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the stored tokens once per view creation.
        tokens = SPUtils.getTokens(getContext());
        // EventBus throws if the same subscriber registers twice. The check matters because the
        // view can be recreated while this instance stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before ramoteBanner, because creatHeaderView and initData use the wrapper and
        // footer list created here.
        initView(view);
        ramoteBanner(view);
        //Toolbar中的时间
        Date date = new Date();
        // %tb formats the abbreviated month name in the US locale, so a March date gives "Mar" and
        // the toolbar shows "Mar.".
        String format = String.format(Locale.US,"%tb", date);
        homeToolbarVtwoTime.setText(format+".");

    }

    /**
     * Loads the banner first; the activity list is requested from onNext, or from onError
     * without a banner header if the banner call fails or returns a non-zero state.
     */
    private void ramoteBanner(View view) {
        DataService.getService(getContext(), false).remoteActivityBannerData()
                .flatMap(new Function<ActivityBannerBean, ObservableSource<List<ActivityBannerBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<ActivityBannerBean.DataBean>> apply(ActivityBannerBean activityBannerBean) throws Exception {
                        // A state of 0 with non-null data is the only success case; anything else
                        // becomes an error built from the server's state and message, and onError
                        // below still loads the list.
                        if (activityBannerBean.getState() == 0 && activityBannerBean.getData() != null){
                            return Observable.just(activityBannerBean.getData());
                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(activityBannerBean.getState(),activityBannerBean.getMessage()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ActivityBannerBean.DataBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ActivityBannerBean.DataBean> dataBeans) {
                        // The header is added before the list request, so setData's refresh path
                        // attaches a wrapper that already contains it.
                        creatHeaderView(view, dataBeans);
                        initData(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed or non-zero banner response, no header is created, but the
                        // list still loads as a refresh.
                        initData(1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the list header: a banner and a day/night RadioGroup inflated without a parent. The
     * fragment's root ConstraintLayout is looked up so a mode change can recolour the whole
     * screen.
     */
    private void creatHeaderView(View rootView, List<ActivityBannerBean.DataBean> dataBeans) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_fragment_vfive_recycler_header, null);
        Banner banner = view.findViewById(R.id.my_banner);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.home_fragment_vfive_recycler_header_radiogroup);
        RadioButton radioButtonDay = (RadioButton) view.findViewById(R.id.home_fragment_vfive_recycler_header_radio_day);
        RadioButton radioButtonNight = (RadioButton) view.findViewById(R.id.home_fragment_vfive_recycler_header_radio_night);
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.fragment_home_fragment_vfive);
        //日夜模式
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For either mode, the enter-activity items are cleared and the footers removed
                // first. The refresh that follows then starts the fallback list from a clean
                // state.
                switch (checkedId){
                    case R.id.home_fragment_vfive_recycler_header_radio_day:
                        radioButtonDay.setChecked(radioButtonDay.isChecked());
                        enterDataBeans.clear();
                        objectHeaderAndFooterWrapper.removeFootView();
                        if (homeVFiveEnterActivityRecyclerAdpter != null){
                            homeVFiveEnterActivityRecyclerAdpter.setDataBeans(enterDataBeans);
                        }

                        // dayOrNight is set before autoRefresh, because autoRefresh leads to
                        // onRefresh and initData(1), which reads it for the new request.
                        if (radioButtonDay.isChecked()){
                            dayOrNight = 1;
                            constraintLayout.setBackgroundColor(Color.parseColor("#F7F7F7"));
                            homeFragmentVfiveSmartrefrashlayout.autoRefresh();
                        }
                        break;
                    case R.id.home_fragment_vfive_recycler_header_radio_night:
                        radioButtonNight.setChecked(radioButtonNight.isChecked());
                        enterDataBeans.clear();
                        objectHeaderAndFooterWrapper.removeFootView();
                        if (homeVFiveEnterActivityRecyclerAdpter != null){
                            homeVFiveEnterActivityRecyclerAdpter.setDataBeans(enterDataBeans);
                        }
                        // Same steps as the day branch, with dayOrNight 0 and a black background.
                        if (radioButtonNight.isChecked()){
                            dayOrNight = 0;
                            constraintLayout.setBackgroundColor(Color.parseColor("#000000"));
                            homeFragmentVfiveSmartrefrashlayout.autoRefresh();
                        }
                        break;
                }
            }
        });

        // The lists are filled in the same order, so entry i of images and entry i of indexItem
        // describe the same banner. setBanner relies on this when it maps a clicked position to an
        // id.
        List<String> images = new ArrayList<>();
        List<String> indexItem = new ArrayList<>();
        List<String> bannerText = new ArrayList<>();
        for (ActivityBannerBean.DataBean dataBean : dataBeans) {
            images.add(dataBean.getIndexItem());
            indexItem.add(dataBean.getExtraUrl());
            bannerText.add(dataBean.getBannerText());
        }
        setBanner(banner, images ,indexItem);
        objectHeaderAndFooterWrapper.addHeaderView(view);
    }

    /**
     * refreash 1 resets paging and clears items; 2 moves to the next page; any other value
     * re-requests the current page unchanged. For example, after two load-mores page is 3, and a
     * refresh sets it back to 1 and clears pageHongDongEnd and isAddEnterActivity.
     */
    private void initData(int refreash) {
        if (refreash == 1) {

            if (dataBeans != null) {
                dataBeans.clear();
            }
            if (objectHeaderAndFooterWrapper != null) {
                // Removes any enter-activity footers so a refresh does not leave the fallback list
                // under the new results.
                objectHeaderAndFooterWrapper.removeFootView();
            }
            page = 1;
            pageHongDongEnd = 0;
            isAddEnterActivity = 0;
        } else if (refreash == 2) {
            page++;
        }
        DataService.getService(getContext()).remoteHomeVFiveActivityList(page, dayOrNight)
                .flatMap(new Function<HomeVFiveActivityListBean, ObservableSource<HomeVFiveActivityListBean>>() {
                    @Override
                    public ObservableSource<HomeVFiveActivityListBean> apply(HomeVFiveActivityListBean homeVFiveActivityListBean) throws Exception {
                        // Only a state of 0 with non-null data counts as success. Any other
                        // response becomes an error built from the server's state and message,
                        // which onError compares below.
                        if (homeVFiveActivityListBean.getState() == 0 && homeVFiveActivityListBean.getData() != null){
                            return Observable.just(homeVFiveActivityListBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(homeVFiveActivityListBean.getState(),homeVFiveActivityListBean.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeVFiveActivityListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listDisposable = d;
                    }

                    @Override
                    public void onNext(HomeVFiveActivityListBean homeVFiveActivityListBean) {
                        // Ends the gesture that started this request, a refresh for 1 and a
                        // load-more otherwise, so the header or footer spinner stops.
                        if (refreash == 1){
                            homeFragmentVfiveSmartrefrashlayout.finishRefresh();
                        }else {
                            homeFragmentVfiveSmartrefrashlayout.finishLoadMore();
                        }
                        //如果没有活动,显示红洞活动
                        if ("不存在活动".equals(homeVFiveActivityListBean.getMessage())){
                            initEnterActivity(refreash);
                        }else {
                            setData(homeVFiveActivityListBean.getData() ,refreash);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isAddEnterActivity is set here and reset on each refresh, so the fallback
                        // runs from this error path only once per refresh. Later empty
                        // results only finish the gesture.
                        if ("不存在活动".equals(e.getMessage()) && isAddEnterActivity ==0){
                            isAddEnterActivity = 1;
                            initEnterActivity(refreash);
                        }

                        // The gesture is finished on every error, whether or not the fallback was
                        // started.
                        if (refreash == 1){
                            homeFragmentVfiveSmartrefrashlayout.finishRefresh();
                        }else {
                            homeFragmentVfiveSmartrefrashlayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //初始化红洞活动
    public void initEnterActivity(int refreash) {
        if (refreash == 1){
            pageHongDongEnd = 1;
        }else {
            pageHongDongEnd++;
        }
        DataService.getService(getContext(),false).remoteHomeVFiveEnterActvityList(pageHongDongEnd,dayOrNight)
                .flatMap(new Function<HomeVFiveEnterAcitvityBean, ObservableSource<List<HomeVFiveEnterAcitvityBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeVFiveEnterAcitvityBean.DataBean>> apply(HomeVFiveEnterAcitvityBean homeVFiveEnterAcitvityBean) throws Exception {
                        // Same success rule as the other requests: state 0 and non-null data,
                        // otherwise an error carrying the server's message.
                        if (homeVFiveEnterAcitvityBean.getState() == 0 && homeVFiveEnterAcitvityBean.getData() != null){
                            return Observable.just(homeVFiveEnterAcitvityBean.getData());
                        }else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(homeVFiveEnterAcitvityBean.getState(),homeVFiveEnterAcitvityBean.getMessage()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeVFiveEnterAcitvityBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HomeVFiveEnterAcitvityBean.DataBean> enterAcitvityBeans) {
                        //显示红洞活动列表
                        enterDataBeans.addAll(enterAcitvityBeans);
                        // First result ever: the adapter is created and bound to the nested list.
                        // A divider view and the nested list are then added as footers.
                        if (homeVFiveEnterActivityRecyclerAdpter == null){
                            homeVFiveEnterActivityRecyclerAdpter = new HomeVFiveEnterActivityRecyclerAdpter();
                            recyclerFooterView.setAdapter(homeVFiveEnterActivityRecyclerAdpter);
                            homeVFiveEnterActivityRecyclerAdpter.setDataBeans(enterDataBeans);

                            HongDongItemLineView hongdongitemlineview = new HongDongItemLineView(getActivity());
                            objectHeaderAndFooterWrapper.addFootView(hongdongitemlineview);
                            objectHeaderAndFooterWrapper.addFootView(recyclerFooterView);

                        }else{
                            HongDongItemLineView hongdongitemlineview = new HongDongItemLineView(getActivity());
                            // Page 1 after an adapter already exists means a refresh or mode
                            // switch removed the footers, so they are added again. Later pages
                            // only update the data.
                            if (pageHongDongEnd ==1){
                                objectHeaderAndFooterWrapper.addFootView(hongdongitemlineview);
                                objectHeaderAndFooterWrapper.addFootView(recyclerFooterView);
                            }
                            homeVFiveEnterActivityRecyclerAdpter.setDataBeans(enterDataBeans);
                            // Notifying the wrapper rather than the inner adapter redraws the main
                            // list, including the footer rows.
                            objectHeaderAndFooterWrapper.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only messages containing "token", "Token" or the third marker string
                        // lead to a toast and the token-failure dialog. Other errors, and errors
                        // with empty messages, are dropped without any UI.
                        String message = e.getMessage();
                        if (!TextUtils.isEmpty(message)) {
                            if (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1) {
                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                //token失效,弹出提示对话框
                                App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Appends a page of results to dataBeans, clearing it first on refresh. The shared list is
     * passed back to the adapter each time.
     */
    public void setData(List<HomeVFiveActivityListBean.DataBean> data ,int refreash) {
        if (dataBeans == null){
            dataBeans = new ArrayList<>();
        }
        if (refreash ==1){
            dataBeans.clear();
        }
        dataBeans.addAll(data);
        homeFragmentVFiveRecyclerViewAdpter.setDataBeans(dataBeans);
        if (refreash == 1){
            // Re-attaching the wrapper on refresh makes the RecyclerView rebind every row,
            // including the header added by creatHeaderView.
            myRecyclerView.setAdapter(objectHeaderAndFooterWrapper);
        }
    }

    private void initView(View rootView) {
        // Inflated with no parent and given its own linear manager, so it can sit as a single
        // footer inside the grid.
        recyclerFooterView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.recycler_view, null);
        recyclerFooterView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        homeFragmentVFiveRecyclerViewAdpter = new HomeFragmentVFiveRecyclerViewAdpter();
        homeFragmentVFiveRecyclerViewAdpter.setDataBeans(dataBeans);
        // The grid adapter is wrapped so header and footer views can be placed around its items;
        // the wrapper, not the inner adapter, is what the RecyclerView shows.
        objectHeaderAndFooterWrapper = new HeaderAndFooterWrapper(homeFragmentVFiveRecyclerViewAdpter);
        myRecyclerView.setAdapter(objectHeaderAndFooterWrapper);

        homeFragmentVfiveSmartrefrashlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        homeFragmentVfiveSmartrefrashlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //上拉加载的监听事件
        homeFragmentVfiveSmartrefrashlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(2);
            }
        });
        //下拉刷新时的监听事件
        homeFragmentVfiveSmartrefrashlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the fallback items before initData(1), which also removes their footers
                // and resets the enter-activity page.
                enterDataBeans.clear();
                initData(1);
            }
        });

        //点击时,进入活动的详情
        homeFragmentVFiveRecyclerViewAdpter.setOnItemClick(new HomeFragmentVFiveRecyclerViewAdpter.OnItemClicke() {
            @Override
            public void onClicke(int id) {

                // The same login check as the banner click: when it returns true, the detail
                // screen is not opened.
                if (LoginCheckManager.getIsLoginState(getActivity())) return;

                Intent intent = new Intent(getActivity(), DetailOfTheActivityActivity.class);
                // The id is stored under a key read from a string resource; the banner click uses
                // the same key for the same screen.
                intent.putExtra(getString(R.string.acitvity_id), id);
                startActivity(intent);
            }
        });
    }

    /**
     * activityList holds ids as strings in the same order as images. Each one must be a decimal
     * integer, or Integer.valueOf throws NumberFormatException when that banner is clicked.
     */
    public void setBanner(Banner banner, List<String> images, List<String> activityList) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyGlideLoader());
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.BackgroundToForeground);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播（不想自动轮播的话，可以设置为false）
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(4)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        //如果没有登录,看不了详情
                        if (LoginCheckManager.getIsLoginState(getActivity())) return;


                        Intent intent = new Intent(getActivity(), DetailOfTheActivityActivity.class);
                        // position indexes the list built in creatHeaderView, so the clicked
                        // slide's extra URL is parsed as the activity id.
                        intent.putExtra(getResources().getString(R.string.acitvity_id), Integer.valueOf(activityList.get(position)));
                        startActivity(intent);
                    }
                })//启动
                .start();
    }


    /**
     * Disposes the latest list request, releases the ButterKnife views and unregisters from
     * EventBus, in that order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        bind.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread because it sets the toolbar text; the city is kept for the search
     * click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CitysBean.DataBean event) {
        this.event = event;
        homeToolbarVtwoCityTitle.setText(event.getCityName());
    }

    @OnClick({R.id.home_toolbar_vtwo_city_image, R.id.home_toolbar_vtwo_city_title,
            R.id.home_toolbar_vtwo_home_new_revision_yuan_message,
            R.id.home_toolbar_vtwo_home_new_revision_sousuo,
            R.id.home_toolbar_vtwo_cleader,
            R.id.home_toolbar_vtwo_home_new_revision_yuan,
            R.id.home_toolbar_vtwo_home_new_revision_message})
    public void onViewClicked(View view) {
        // The city image and title share one branch. Both message icons hide the unread dot and
        // open MassegeActivity, but only the plain message icon checks login first.
        switch (view.getId()) {
            case R.id.home_toolbar_vtwo_city_image:
            case R.id.home_toolbar_vtwo_city_title:
                //城市选择
                EventBus.getDefault().post("北京");
                break;
            case R.id.home_toolbar_vtwo_home_new_revision_message:
                if (LoginCheckManager.getIsLoginState(getActivity())) return;
                homeToolbarVtwoHomeNewRevisionYuanMessage.setVisibility(View.GONE);
                CommunUtils.startIntents(getContext() ,MassegeActivity.class);
                break;
            case R.id.home_toolbar_vtwo_home_new_revision_sousuo:
                //搜索
                if (LoginCheckManager.getIsLoginState(getActivity())) return;
                if (event != null) {
                    // Posted sticky so HomeSearchActivity, which registers after it starts, still
                    // receives the value: the city's fid, or 0 when no city event has arrived.
                    EventBus.getDefault().postSticky(event.getFid());
                }else {
                    EventBus.getDefault().postSticky(0);
                }
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.home_toolbar_vtwo_home_new_revision_yuan_message:
                homeToolbarVtwoHomeNewRevisionYuanMessage.setVisibility(View.GONE);
                CommunUtils.startIntents(getContext() ,MassegeActivity.class);
                break;
        }
    }




    /**
     * 自定义im接受消息接口实现类
     */
    Observer observer = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            Message message = (Message) o;
            //显示首页未读消息红点
            homeToolbarVtwoHomeNewRevisionYuanMessage.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    //获取im消息接收接口
    public Observer getObserver() {
        return observer;
    }

}
