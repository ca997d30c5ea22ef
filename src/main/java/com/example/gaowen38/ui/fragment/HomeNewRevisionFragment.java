/*
 * Home feed screen. It shows a pull-to-refresh list of paged feed rows fetched with RxJava from
 * DataService, with like and follow actions, a toolbar popup for messages, QR scanning and a watch
 * list, and scroll-driven autoplay of row videos. Each response goes through a flatMap that turns
 * a non-zero state into an error and is then delivered on the main thread. There setData converts
 * it into MyHomeNewRevisionBean rows in one shared list that feeds the adapter. Views of the last
 * tapped row are kept in fields so onResume can patch them from flags in global shared
 * preferences. All request subscriptions go into one CompositeDisposable, and EventBus brings city
 * changes and refresh requests.
 */
package com.example.gaowen38.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CitysBean;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.FocusOnSuccessBean;
import com.example.gaowen38.data.bean.HomeBannerBean;
import com.example.gaowen38.data.bean.HomeNewRevisionBean;
import com.example.gaowen38.data.bean.MyHomeNewRevisionBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.ui.activity.HomeSearchActivity;
import com.example.gaowen38.ui.activity.IMConversarion.MassegeActivity;
import com.example.gaowen38.ui.adapter.HomeNewRevisionAdpter;
import com.example.gaowen38.utils.AnimUtil;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.MyGlideLoader;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.ScreenUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.activity.BusinessDetailsActivity;
import com.example.gaowen38.view.activity.BusinessDistrictH5Activity;
import com.example.gaowen38.view.activity.DynamicAetailsActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.example.gaowen38.view.activity.QrCodeActivity;
import com.example.gaowen38.view.activity.WatchListActivity;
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single click listener serves the toolbar icons wired in initView and the three popup rows
 * wired in showPop, so onClick dispatches on the clicked view's id.
 */
public class HomeNewRevisionFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView fragment_home_new_revision_recycler;
    private SmartRefreshLayout home_new_revision_smartrefrashlayout;
    private ImageView home_new_revision_sousuo;
    private ImageView home_new_revision_saoyisao;
    private ImageView city_image;
    private TextView city_title;
    private View headView;
    /**
     * The one list behind the adapter. dataBeanToMyHomeNewRevisionBean creates it lazily, setData
     * clears it on refresh, load-more appends to it, and the same reference is handed to the
     * adapter on every setData call.
     */
    private List<MyHomeNewRevisionBean> myHomeNewRevisionBeans;
    private HomeNewRevisionAdpter homeNewRevisionAdpter;
    public int page = 1;
    /**
     * Holds every request subscription made by this fragment. onDestroyView clears it, which
     * disposes pending requests but keeps the container usable for requests made after the view is
     * rebuilt.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Mode flags passed through initData into setData. setData treats any value other than REFRESH
     * as a load-more page, while initData only changes page for these two exact values.
     */
    private static final int LODEMORE = 1;
    public static final int REFRESH = 0;
    /**
     * The stored token split on ':'. like and focusonsuccess send split[1] as the token, so the
     * token must contain at least one colon before either call, or the index throws.
     */
    private String[] split;
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;
    public int lastVisible = 0;
    private int firstPostion = 0;
    private AnimUtil animUtil;
    private PopupWindow mPopupWindow;
    /**
     * The popup dimming animation runs from START_ALPHA to END_ALPHA over DURATION milliseconds.
     * toggleBright maps that range so the window fades to 0.7 when the popup opens and back to 1
     * when it closes.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500L;
    private ImageView homeNewRevisionYuan;
    private ImageView popYuan;
    /**
     * attation, like and comentNumber, with myCheckBox below, hold views of the row the user last
     * tapped. onResume and its helpers write results from the detail or profile screen back into
     * these same views.
     */
    private TextView attation;
    private TextView like;
    private TextView comentNumber;
    /**
     * Request code for the QR scan screen started from the popup, and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    private int looperFlag = 0;// 当前是否轮询标志 0 不轮询  1向上  2向下
    private int position_play = -1;// 当前正在播放的视频的位置
    private boolean isLooper = false;// 是否开启轮询
    /**
     * bright flips at the end of each dim animation. false means the next toggleBright dims the
     * window, and true means it restores full opacity, so show and dismiss must alternate.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;
    private CheckBox myCheckBox;
    /**
     * The last city received by onDataSynEvent, or null until one arrives. The search click sends
     * its id, or 0 while it is still null.
     */
    private CitysBean.DataBean event;
    private String city = null;
    /**
     * Screen height in pixels from the default display, captured once in onViewCreated.
     */
    private int height2;

    /**
     * Returns the IM message observer so it can be subscribed to a message stream from outside
     * this fragment.
     */
    public Observer getObserver() {
        return observer;
    }

    /**
     * Treats each emitted item as an IM Message and only reveals the unread dot on the toolbar and
     * on the popup's message row. Any other item type fails the cast with ClassCastException. Both
     * views are looked up in onViewCreated and showPop, so emissions must not arrive before
     * onViewCreated has run.
     */
    Observer observer = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object message) {
            Message message1 = (Message) message;
            //接收消息，更改先前设置好的图片为可见状态
            homeNewRevisionYuan.setVisibility(View.VISIBLE);
            popYuan.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is guarded because onCreateView runs again whenever the view is recreated,
        // while unregister happens only in onDestroy. EventBus throws if the same subscriber is
        // registered twice.
        View view = inflater.inflate(R.layout.fragment_home_new_revision, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showPop must run here before any click or message arrives. onClick and the message
        // observer both use the mPopupWindow and popYuan it creates.
        showPop();
        // The toolbar unread dot belongs to the host activity's layout, not this fragment's view,
        // so it is found through getActivity().
        homeNewRevisionYuan = (ImageView) getActivity().findViewById(R.id.home_new_revision_yuan);
        WindowManager wm = getActivity().getWindowManager();
        int width;
        int height;
        // Only the screen height is kept, copied into height2. The metrics come from the default
        // display of the host window.
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        height2 = height;
        // The token is read once per view creation, so a token stored later is not seen by like or
        // focusonsuccess until the view is rebuilt.
        split = SPUtils.getToken(getContext()).split(":");
        home_new_revision_smartrefrashlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        home_new_revision_smartrefrashlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // A pull-down reloads from page 1 and a pull-up asks for the next page. Both paths end in
        // setData or onError, which call finishRefresh or finishLoadMore to stop the spinner.
        home_new_revision_smartrefrashlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(REFRESH);
            }
        });
        home_new_revision_smartrefrashlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(LODEMORE);
            }
        });
        // Initial load of page 1 as soon as the view and refresh listeners exist.
        initData(REFRESH);
    }

    /**
     * 获得轮播图的网络数据
     */
    private void ramoteBanner() {
        // Fetches the banner entries. A response with state 0 and non-null data passes through,
        // and anything else becomes an error from ExceptionManager that this subscriber ignores.
        // On success it builds the banner header and then reloads the feed from page 1.
        DataService.getService(getContext(), false)
                .ramoteHomeBanner()
                .flatMap(new Function<HomeBannerBean, ObservableSource<List<HomeBannerBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeBannerBean.DataBean>> apply(HomeBannerBean userActivityBean) throws Exception {
                        if (userActivityBean.getState() == 0 && userActivityBean.getData() != null) {
                            return Observable.just(userActivityBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(userActivityBean.getState(), userActivityBean.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<List<HomeBannerBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<HomeBannerBean.DataBean> dataBean) {
                        creatHeaderView(dataBean);
                        initData(REFRESH);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds three parallel lists in response order, so index n of the images, titles and click
     * links all come from the nth entry. setBanner depends on this when it maps a click position
     * to extraUrlList.
     */
    private void creatHeaderView(final List<HomeBannerBean.DataBean> dataBean) {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.home_heafer_banner, null);
        Banner banner = (Banner) headView.findViewById(R.id.home_header_banner);
        List<String> imageUrlList = new ArrayList<>();
        List<String> extraUrlList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        for (HomeBannerBean.DataBean datas : dataBean) {
            imageUrlList.add(datas.getIndexItem());
            extraUrlList.add(datas.getExtraUrl());
            titleList.add(datas.getBannerText());
        }
        setBanner(banner, imageUrlList, extraUrlList, titleList);
    }

    /**
     * Configures the banner to turn pages every 3000 ms with autoplay. A click whose link is null
     * does nothing. Otherwise the tap is dropped when getIsLoginState returns true, and in all
     * other cases the link opens in BusinessDistrictH5Activity under the extra key shangquanh5.
     */
    public void setBanner(Banner banner, List<String> imageUrlList, final List<String> extraUrlList, ArrayList<String> titleList) {
        //设置样式
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new MyGlideLoader());
        //设置图片集合
        banner.setImages(imageUrlList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.BackgroundToForeground);
        //设置banner标题集合（与图片对应）
        banner.setBannerTitles(titleList);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(4)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        final String extraUrl = extraUrlList.get(position);

                        if (extraUrl != null) {

                            if (LoginCheckManager.getIsLoginState(getActivity())) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
                            intent.putExtra("shangquanh5", extraUrl);
                            startActivity(intent);
                        }
                    }
                })
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * autoRefresh shows the refresh header and fires the refresh listener set in onViewCreated,
     * which ends in initData(REFRESH). It is public, so a host screen can trigger a reload.
     */
    public void shuaXin() {
        home_new_revision_smartrefrashlayout.autoRefresh();
    }

    /**
     * REFRESH resets paging to 1 and LODEMORE advances it before the request, so page always holds
     * the page last asked for. A failed load-more steps page back so the same page is asked again.
     */
    public void initData(final int WHAT) {
        if (WHAT == REFRESH) {
            page = 1;
        }
        // Example: a load-more from page 3 sets page to 4 before the request. If that request
        // fails, onError brings page back to 3, and the next pull-up asks for 4 again.
        if (WHAT == LODEMORE) {
            page++;
        }
        DataService.getService(getContext(), false)
                .ramoteNewHomeData(page)
                .flatMap(new Function<HomeNewRevisionBean, ObservableSource<HomeNewRevisionBean.DataBean>>() {
                    @Override
                    public ObservableSource<HomeNewRevisionBean.DataBean> apply(HomeNewRevisionBean homeNewRevisionBean) throws Exception {
                        if (homeNewRevisionBean.getState() == 0 && homeNewRevisionBean.getData() != null) {
                            return Observable.just(homeNewRevisionBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(homeNewRevisionBean.getState(), homeNewRevisionBean.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<HomeNewRevisionBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HomeNewRevisionBean.DataBean userActivityBean) {
                        setData(userActivityBean, WHAT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the spinner that was started is stopped, each with a failed result.
                        // Only the load-more path rolls page back, because refresh always restarts
                        // at 1.
                        if (WHAT == LODEMORE) {
                            page--;
                            home_new_revision_smartrefrashlayout.finishLoadMore(false);
                        } else {
                            home_new_revision_smartrefrashlayout.finishRefresh(false);
                        }

                        String message = e.getMessage();
                        Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        // Besides the toast, a message that contains "token", "Token" or the text
                        // 失效 opens the token-failure dialog. like and focusonsuccess use the same
                        // check.
                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                        // Redraws whatever the list already holds, so a failed page leaves the
                        // current rows on screen.
                        if (homeNewRevisionAdpter != null) {
                            homeNewRevisionAdpter.notifyDataSetChanged();
                        }

                        CommunUtils.toast(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * On REFRESH the shared list is emptied before the new page is converted into it, and on
     * load-more the new rows are appended. Example: 10 rows are shown and a load-more returns 10
     * more, so the list holds 20 and the adapter receives true. The layout manager and adapter are
     * created on the first successful response only, and that first call passes false.
     */
    public void setData(HomeNewRevisionBean.DataBean dataBean, int WHAT) {
        if (WHAT == REFRESH) {
            if (myHomeNewRevisionBeans != null) {
                myHomeNewRevisionBeans.clear();
            }
            home_new_revision_smartrefrashlayout.finishRefresh(true);
        } else {
            home_new_revision_smartrefrashlayout.finishLoadMore(true);
        }
        dataBeanToMyHomeNewRevisionBean(dataBean);
        if (homeNewRevisionAdpter == null) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            fragment_home_new_revision_recycler.setLayoutManager(layoutManager);
            homeNewRevisionAdpter = new HomeNewRevisionAdpter();
            homeNewRevisionAdpter.setUserActivityListBeans(myHomeNewRevisionBeans, false);
            fragment_home_new_revision_recycler.setAdapter(homeNewRevisionAdpter);
        } else {
            if (WHAT == REFRESH) {
                homeNewRevisionAdpter.setUserActivityListBeans(myHomeNewRevisionBeans, false);
            } else {
                homeNewRevisionAdpter.setUserActivityListBeans(myHomeNewRevisionBeans, true);
            }
        }

        // The row callbacks are set again on every response. Every callback except
        // onVideoItemClick first drops the tap when getIsLoginState returns true.
        homeNewRevisionAdpter.setMyOnClicke(new HomeNewRevisionAdpter.MyOnClicke() {
            @Override
            public void essayOclicke(String url) {
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                if (!TextUtils.isEmpty(url) && url.startsWith("http://")) {
                    Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
                    intent.putExtra("shangquanh5", url);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "暂无活动信息");
                }
            }

            @Override
            public void businessOnlicke(int shopId) {
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), BusinessDetailsActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }

            @Override
            public void personalDatils(int userid, TextView attation) {
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                // The follow button is remembered before opening the profile, so onResume can set
                // its follow state when this screen comes back.
                HomeNewRevisionFragment.this.attation = attation;
                Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("userid", userid);

                // userId[1] is parsed as the signed-in user's id, so the stored ids need at least
                // two entries and the second must be numeric. Comparing the Integer with the int
                // unboxes it, so a tap on one's own avatar shows a toast instead of opening the
                // profile.
                String[] userId = SPUtils.getUserIds(getContext());

                Integer id = Integer.valueOf(userId[1]);
                if (id == userid) {
                    Toast.makeText(getContext(), "您点击了自己！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);

                }
            }

            @Override
            public void dynamicDatils(int xqid, int userid, int contentType, int isFollow, int IsPraise, CheckBox checkBox, TextView textView, TextView comentNumber) {
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                // This row's like box, like count and comment count are kept before the detail
                // screen opens. onResume can then copy like and comment changes back into the row.
                myCheckBox = checkBox;
                HomeNewRevisionFragment.this.like = textView;
                HomeNewRevisionFragment.this.comentNumber = comentNumber;
                Intent intent = new Intent(getActivity(), DynamicAetailsActivity.class);
                intent.putExtra("isFollow", isFollow);
                intent.putExtra("isPraise", IsPraise);
                intent.putExtra("xqid", xqid);
                intent.putExtra("userid", userid);
                intent.putExtra(getString(R.string.content_type), contentType);
                startActivity(intent);
            }

            @Override
            public void pothtoDatils(List<String> url, int id) {
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                // Shows the tapped image list in the shared pager popup from PopWindowPagerUtils,
                // with tap-to-dismiss turned on, after creating the popup and its animation.
                PopWindowPagerUtils instance = PopWindowPagerUtils.getInstance(getActivity());
                instance.creatPopWindow();
                instance.setPopAnim();
                PopWindowPagerUtils.setPopOnclickeDismiss(true);
                instance.setAdapter(url, id);
            }

            @Override
            public void isLike(CheckBox checkBox, int typeId, TextView textView, int contentType) {
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                // The row views are stored before the request as well as passed to it, so a later
                // setComent in onResume acts on the same row.
                myCheckBox = checkBox;
                HomeNewRevisionFragment.this.like = textView;
                like(checkBox, typeId, textView);
            }

            @Override
            public void attention(int userid, TextView attation, MyHomeNewRevisionBean userActivityListBean) {
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                // The button is remembered for onResume, and the bean is passed on so
                // setfocusonsuccess can update the row's stored follow state along with the
                // button.
                HomeNewRevisionFragment.this.attation = attation;
                focusonsuccess(userid, attation, userActivityListBean);

            }

            /**
             * item点击 播放视频回调
             *
             * @param position
             */
            @Override
            public void onVideoItemClick(int position) {
                Log.d("zxy", "当前点击的是第：" + position + "个item");
            }
        });
        // Chooses which row's video starts after a scroll. While scrolling, onScrolled records a
        // target player and sets looperFlag. When the list settles at SCROLL_STATE_IDLE,
        // onScrollStateChanged starts that player if it is visible and its state is
        // CURRENT_STATE_NORMAL or 7. It then resets looperFlag to 0.
        fragment_home_new_revision_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The player picked by the last onScrolled that found one. It stays set between
            // scrolls, so an idle event acts only when looperFlag shows a new pick.
            JCVideoPlayerStandard jcVideoPlayerStandard;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                if (jcVideoPlayerStandard != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && looperFlag != 0) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (jcVideoPlayerStandard != null) {
                            if (jcVideoPlayerStandard.getVisibility() == View.VISIBLE
                                    && (jcVideoPlayerStandard.currentState == JCVideoPlayer.CURRENT_STATE_NORMAL
                                    || jcVideoPlayerStandard.currentState == 7)) {
                                jcVideoPlayerStandard.startButton.performClick();
                            }
                        }
                        looperFlag = 0;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down checks the first attached child. If its top (y3) sits above the
                // list top (y1) by more than half its height, the next row becomes the target.
                // Example: y1=200, y3=50 and height 240 give 150 > 120, so row n+1 is picked and
                // looperFlag becomes 2.
                if (dy > 0) {
                    //向下滑动
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //layoutManager.findViewByPosition(position)根据position获取item的View
                    View itemView = layoutManager.findViewByPosition(childAdapterPosition);

                    //recyclerview左上角的位置 y坐标
                    int y1 = ScreenUtils.getViewScreenLocation(fragment_home_new_revision_recycler)[1];
                    int y2 = y1 + fragment_home_new_revision_recycler.getHeight();
                    int y3 = ScreenUtils.getViewScreenLocation(itemView)[1];
                    int itemHeight = itemView.getHeight();
                    if (y1 > y3 && (y1 - y3) > (1f * itemHeight / 2)) {
                        // 播放下面的view
                        int nextPosition = childAdapterPosition + 1;
                        View nextView = layoutManager.findViewByPosition(nextPosition);
                        // The next position becomes the target only when it is laid out.
                        if (nextView != null) {
                            jcVideoPlayerStandard = (JCVideoPlayerStandard) nextView.findViewById(R.id.home_new_vision_iten_JCVideoPlayerStandard);
                            looperFlag = 2;
                            position_play = nextPosition;
                        }
                    } else {
                        // Otherwise the first child stays the current row. Only position_play
                        // changes, and no player or looperFlag is set.
                        position_play = childAdapterPosition;
                    }
                } else if (dy < 0) {
                    //向上滑动
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //layoutManager.findViewByPosition(position)根据position获取item的View
                    View itemView = layoutManager.findViewByPosition(childAdapterPosition);

                    //recyclerview底部的位置 y坐标
                    int y1 = ScreenUtils.getViewScreenLocation(fragment_home_new_revision_recycler)[1] + fragment_home_new_revision_recycler.getHeight();
                    int y2 = ScreenUtils.getViewScreenLocation(itemView)[1];
                    int itemHeight = itemView.getHeight();

                    if (y1 < y2 + itemHeight && (y2 + itemHeight - y1) > (1f * itemHeight / 2)) {
                        // 播放上面view
                        int lastPosition = childAdapterPosition - 1;
                        View lastView = layoutManager.findViewByPosition(lastPosition);
                        if (lastView != null) {
                            jcVideoPlayerStandard = (JCVideoPlayerStandard) lastView.findViewById(R.id.home_new_vision_iten_JCVideoPlayerStandard);
                            looperFlag = 1;
                            position_play = lastPosition;
                        }
                    }
                }

            }

        });
    }

    /**
     * Walks the first visibleCount attached children and stops at the first video player whose
     * local visible rect spans its whole height (top 0, bottom equal to its height). That player
     * is started and stored in App.instance.VideoPlaying when its state is CURRENT_STATE_NORMAL or
     * 7; otherwise it is left as it is. If no child qualifies, every video is released and
     * VideoPlaying is cleared.
     */
    void autoPlayVideo(RecyclerView view) {
        for (int i = 0; i < visibleCount; i++) {
            if (view != null && view.getChildAt(i) != null) {
                View viewById = view.getChildAt(i).findViewById(R.id.home_new_vision_iten_JCVideoPlayerStandard);
                if (viewById != null) {
                    JCVideoPlayerStandard videoPlayer = (JCVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.home_new_vision_iten_JCVideoPlayerStandard);
                    Rect rect = new Rect();
                    videoPlayer.getLocalVisibleRect(rect);
                    WindowManager wm = getActivity().getWindowManager();
                    int width;
                    int height;
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    width = metrics.widthPixels;
                    height = metrics.heightPixels;
                    int videoheight = videoPlayer.getHeight();

                    // 视频控件完整可见时自动播放
                    if (rect.top == 0 && rect.bottom == videoheight) {
                        if (JCVideoPlayer.CURRENT_STATE_NORMAL == videoPlayer.currentState

                                || 7 == videoPlayer.currentState

                                ) {
                            videoPlayer.startButton.performClick();
                            App.instance.VideoPlaying = videoPlayer;
                        }
                        return;
                    }
                }
            }
        }
        JCVideoPlayer.releaseAllVideos();
        App.instance.VideoPlaying = null;
    }

    /**
     * 用来判断矩形是否可见
     *
     * @param rootView    矩形的容器
     * @param targetView  矩形内的目标区域
     * @return boolean
     */
    public boolean isViewShow(RecyclerView rootView, View targetView) {
        int t = targetView.getTop();
        int b = targetView.getBottom();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // When the view's top is above the container, integer halves are compared. Example: top
        // -240 and height 240 give 120 == 120, so firstPostion advances by one and false is
        // returned. Any other negative top returns true.
        if (t < 0) {
            // 遮挡的是不是一半
            if (-(t) / 2 == targetView.getHeight() / 2) {
                View nextChild = rootView.getChildAt(++firstPostion);
                return false;
            }
            return true;
        }
        // For a top at or below zero, the space from the top to the screen bottom is halved and
        // compared with the height. Example: screen 1920, top 400 and height 700 give 760 >= 700,
        // so the result is true.
        int top1 = targetView.getTop();
        int bottom1 = targetView.getBottom();
        int i = (metrics.heightPixels - top1) / 2;
        int targetHeight = targetView.getHeight();// 目标view的高度
        boolean coverd = i >= targetHeight;
        return coverd;
    }

    /**
     * Sends a like toggle for item xqid with the token from split[1]. Success here means state 0
     * with null data. The server message then tells setlike whether a like was added or removed.
     */
    public void like(final CheckBox myCheckBox, int xqid, final TextView home_new_recycler_item_zan) {
        DataService.getService(getContext(), false)
                .geteasylike(CommunUtils.buildHashMap(new String[]{"token", "typeId"}, new String[]{split[1], String.valueOf(xqid)}))
                .flatMap(new Function<EasyLikeBean, ObservableSource<EasyLikeBean>>() {
                    @Override
                    public ObservableSource<EasyLikeBean> apply(EasyLikeBean easyLikeBean) throws Exception {
                        if (easyLikeBean.getState() == 0 && easyLikeBean.getData() == null) {
                            return Observable.just(easyLikeBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(easyLikeBean.getState(), easyLikeBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyLikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EasyLikeBean easyLikeBean) {
                        // The row's box and count are updated only after the server answers. A
                        // failed request goes to onError instead.
                        setlike(easyLikeBean.getMessage(), myCheckBox, home_new_recycler_item_zan);

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                        if (myCheckBox.isClickable() == true ? true : false) {
                            myCheckBox.setChecked(false);
                        } else {
                            myCheckBox.setChecked(true);
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Parses the count shown in the row, so its text must be a plain integer. Example: text 5 with
     * the like-succeeded message becomes 6 and the box is checked, while text 0 with the cancel
     * message stays 0. Any other message leaves both unchanged.
     */
    private void setlike(String message, CheckBox myCheckBox, TextView home_new_recycler_item_zan) {
        Integer number = Integer.valueOf(home_new_recycler_item_zan.getText().toString());
        if (message.equals(getString(R.string.like_succeed))) {
            Integer i = number;
            home_new_recycler_item_zan.setText(String.valueOf(++i));
            myCheckBox.setChecked(true);
        } else if (message.equals(getString(R.string.cancle_like))) {
            Integer i = number > 0 ? --number : number;
            home_new_recycler_item_zan.setText(String.valueOf(i));
            myCheckBox.setChecked(false);
        }

    }

    /**
     * Sends a follow toggle for userid with the token from split[1]. As in like, success requires
     * state 0 and null data, and setfocusonsuccess reads the message to tell a follow from an
     * unfollow.
     */
    public void focusonsuccess(int userid, final TextView home_new_recycler_item_attention, final MyHomeNewRevisionBean userActivityListBean) {
        DataService.getService(getContext(), false)
                .getfocusonsuccess(CommunUtils.buildHashMap(new String[]{"token", "followedUser"}, new String[]{split[1], String.valueOf(userid)}))
                .flatMap(new Function<FocusOnSuccessBean, ObservableSource<FocusOnSuccessBean>>() {
                    @Override
                    public ObservableSource<FocusOnSuccessBean> apply(FocusOnSuccessBean focusOnSuccessBean) throws Exception {
                        if (focusOnSuccessBean.getState() == 0 && focusOnSuccessBean.getData() == null) {
                            return Observable.just(focusOnSuccessBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(focusOnSuccessBean.getState(), focusOnSuccessBean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FocusOnSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FocusOnSuccessBean focusOnSuccessBean) {
                        setfocusonsuccess(focusOnSuccessBean, home_new_recycler_item_attention, userActivityListBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(message) && (message.indexOf("token") != -1 || message.indexOf("Token") != -1 || message.indexOf("失效") != -1)) {
                            App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Matches the exact server messages. After a follow, the row's isFollow becomes 0 and the
     * button takes the gray followed style. After an unfollow, isFollow becomes 1 with the follow
     * style. Any other message changes nothing.
     */
    public void setfocusonsuccess(FocusOnSuccessBean focusOnSuccessBean, TextView home_new_recycler_item_attention, MyHomeNewRevisionBean userActivityListBean) {
        if (focusOnSuccessBean.getState() == 0) {
            String msg = focusOnSuccessBean.getMessage();
            if (msg.equals("关注成功")) {
                userActivityListBean.setIsFollow(0);
                home_new_recycler_item_attention.setText("已关注");
                home_new_recycler_item_attention.setBackground(App.mContext.getDrawable(R.drawable.grayattention));
            } else if (msg.equals("取消关注成功")) {
                userActivityListBean.setIsFollow(1);
                home_new_recycler_item_attention.setText("关注");
                home_new_recycler_item_attention.setBackground(App.mContext.getDrawable(R.drawable.home_new_vision_item_attention));
            }

        } else {
            Toast.makeText(getContext(), "关注失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends to the shared list and returns it. When both the essay and shop lists are present,
     * one combined row flagged with setUerActivity(true) and carrying both lists is added first.
     * One row per user-activity entry follows, in server order. Example: a page with 3 essays, 5
     * shops and 10 activities adds 11 rows, and if either of the first two lists is null the
     * combined row is skipped.
     */
    public List<MyHomeNewRevisionBean> dataBeanToMyHomeNewRevisionBean(HomeNewRevisionBean.DataBean dataBean) {
        if (myHomeNewRevisionBeans == null) {
            myHomeNewRevisionBeans = new ArrayList<>();
        }
        if (dataBean.getEssayList() != null && dataBean.getShopList() != null) {

            MyHomeNewRevisionBean userActivityBeans = new MyHomeNewRevisionBean();
            userActivityBeans.setUerActivity(true);
            ArrayList<MyHomeNewRevisionBean.MyUserActivityListBean> userActivityListBeans = new ArrayList<>();
            for (HomeNewRevisionBean.DataBean.EssayListBean essayListBean : dataBean.getEssayList()) {
                MyHomeNewRevisionBean.MyUserActivityListBean myUserActivityListBean = new MyHomeNewRevisionBean.MyUserActivityListBean();
                myUserActivityListBean.setId(essayListBean.getId());
                myUserActivityListBean.setEssayPhotoUrl(essayListBean.getEssayPhotoUrl());
                myUserActivityListBean.setEssayUrl(essayListBean.getEssayUrl());
                myUserActivityListBean.setTitle(essayListBean.getTitle());
                userActivityListBeans.add(myUserActivityListBean);
            }
            userActivityBeans.setUserActivityList(userActivityListBeans);
            ArrayList<MyHomeNewRevisionBean.MyShopListBean> shopListBeans = new ArrayList<>();
            for (HomeNewRevisionBean.DataBean.ShopListBean shopListBean1 : dataBean.getShopList()) {
                MyHomeNewRevisionBean.MyShopListBean myShopListBean = new MyHomeNewRevisionBean.MyShopListBean();
                myShopListBean.setId(shopListBean1.getId());
                myShopListBean.setShopName(shopListBean1.getShopName());
                myShopListBean.setShopAddress(shopListBean1.getShopAddress());
                // An empty consumption string leaves the field unset. A non-empty one must be an
                // integer, or Integer.valueOf throws NumberFormatException and the conversion
                // stops.
                if (!TextUtils.isEmpty(shopListBean1.getShopConsumption())) {
                    myShopListBean.setShopConsumption(Integer.valueOf(shopListBean1.getShopConsumption()));
                }
                myShopListBean.setShopDiscount(shopListBean1.getShopDiscount());
                myShopListBean.setShopLabel(shopListBean1.getShopLabel());
                myShopListBean.setShopPhotoUrl(shopListBean1.getShopPhotoUrl());
                myShopListBean.setShopType(shopListBean1.getShopType());
                myShopListBean.setShopUrl(shopListBean1.getShopUrl());
                myShopListBean.setJcunitedShopassistant(shopListBean1.getJcunitedShopassistant());
                myShopListBean.setOfficeHours(shopListBean1.getOfficeHours());
                myShopListBean.setConsumptionDetails(shopListBean1.getConsumptionDetails());
                myShopListBean.setContactInformation(shopListBean1.getContactInformation());
                myShopListBean.setJcunitedAuthentication(shopListBean1.getJcunitedAuthentication());
                myShopListBean.setPartition(shopListBean1.getPartition());
                shopListBeans.add(myShopListBean);
            }
            userActivityBeans.setShopList(shopListBeans);
            myHomeNewRevisionBeans.add(userActivityBeans);
        }
        if (dataBean.getUserActivityList() != null) {
            for (HomeNewRevisionBean.DataBean.UserActivityListBean userActivityListBean : dataBean.getUserActivityList()) {
                MyHomeNewRevisionBean myHomeNewRevisionBean = new MyHomeNewRevisionBean();
                myHomeNewRevisionBean.setActId(userActivityListBean.getActId());
                myHomeNewRevisionBean.setContent(userActivityListBean.getContent());
                myHomeNewRevisionBean.setContentLabel(userActivityListBean.getContentLabel());
                myHomeNewRevisionBean.setContentType(userActivityListBean.getContentType());
                myHomeNewRevisionBean.setContentUrl(userActivityListBean.getContentUrl());
                myHomeNewRevisionBean.setCountComment(userActivityListBean.getCountComment());
                myHomeNewRevisionBean.setCountPraise(userActivityListBean.getCountPraise());
                myHomeNewRevisionBean.setIsFollow(userActivityListBean.getIsFollow());
                myHomeNewRevisionBean.setIsPraise(userActivityListBean.getIsPraise());
                myHomeNewRevisionBean.setNickName(userActivityListBean.getNickName());
                myHomeNewRevisionBean.setTrapeze(userActivityListBean.getTrapeze());
                myHomeNewRevisionBean.setUserIconUrl(userActivityListBean.getUserIconUrl());
                myHomeNewRevisionBean.setUserId(userActivityListBean.getUserId());
                myHomeNewRevisionBean.setCommentList(userActivityListBean.getCommentList());
                myHomeNewRevisionBeans.add(myHomeNewRevisionBean);
            }
        }
        return myHomeNewRevisionBeans;
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        fragment_home_new_revision_recycler = view.findViewById(R.id.fragment_home_new_revision_recycler);
        home_new_revision_smartrefrashlayout = view.findViewById(R.id.home_new_revision_smartrefrashlayout);
        // The refresh layout also gets this listener, but onClick has no case for its id, so those
        // clicks fall to default and do nothing.
        home_new_revision_smartrefrashlayout.setOnClickListener(this);
        home_new_revision_sousuo = view.findViewById(R.id.home_new_revision_sousuo);
        home_new_revision_sousuo.setOnClickListener(this);
        home_new_revision_saoyisao = view.findViewById(R.id.home_new_revision_saoyisao);
        home_new_revision_saoyisao.setOnClickListener(this);
        city_image = view.findViewById(R.id.city_image);
        city_image.setOnClickListener(this);
        city_title = view.findViewById(R.id.city_title);
        city_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())

        {
            case R.id.home_new_revision_sousuo:
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                // The city id goes out as a sticky event, which EventBus keeps so a subscriber
                // registering after the search screen starts still receives it. 0 is sent while no
                // city has been chosen.
                if (event != null) {
                    int cityId = event.getFid();
                    EventBus.getDefault().postSticky(cityId);
                } else {
                    EventBus.getDefault().postSticky(0);
                }
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                break;
            case R.id.home_new_revision_saoyisao:
                if (LoginCheckManager.getIsLoginState(getActivity())) {
                    return;
                }
                // The popup drops below the scan icon and toggleBright dims the window. The
                // dismiss listener set in showPop calls toggleBright again to restore it, so each
                // show is matched by one dismiss.
                mPopupWindow.showAsDropDown(home_new_revision_saoyisao, 0, 0);
                toggleBright();
                break;
            case R.id.city_image:
            case R.id.city_title:
                // Posts a fixed city name as a plain String event for other subscribers. This
                // fragment's own city handler takes CitysBean.DataBean, not String.
                EventBus.getDefault().post("北京");
                break;

            // Opening messages hides both unread dots that the message observer revealed.
            case R.id.pop_message:
                mPopupWindow.dismiss();
                homeNewRevisionYuan.setVisibility(View.GONE);
                popYuan.setVisibility(View.GONE);
                CommunUtils.startIntents(getContext(),MassegeActivity.class);
                break;
            case R.id.pop_scan:
                mPopupWindow.dismiss();
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                // Started for a result so onActivityResult can read the scan outcome under
                // REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.pop_myinterest:
                mPopupWindow.dismiss();
                startActivity(new Intent(getActivity(), WatchListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the chosen city for the search click, shows its name and reloads page 1, all on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CitysBean.DataBean citysBean) {
        this.event = citysBean;
        city_title.setText(citysBean.getCityName());
        city = citysBean.getCityName();
        initData(REFRESH);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Runs only after a row action has stored a follow button. The value stored under the
     * concernstopraiseint key chooses setComent when it is 1 and setFollow when it is 2. The value
     * under concernstopraiseints triggers setcomentcount when it is 3. Each helper writes 0 back
     * to the key it handles, so a flag is acted on once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (attation != null) {
            int concernstopraiseints = SharePreferenceUtils.getFormGobalSp(getContext(), getString(R.string.concernstopraiseint), 0);

            int concernstopraiseint = SharePreferenceUtils.getFormGobalSp(getContext(), getString(R.string.concernstopraiseints), 0);

            if (concernstopraiseints == 1) {
                setComent();
            }
            if (attation != null && concernstopraiseints == 2) {
                setFollow();
            }
            if (concernstopraiseint == 3) {
                setcomentcount();
            }

        }

    }


    /**
     * Shows the stored comment count, falling back to the number already shown. That text must
     * parse as an integer even when the stored value exists, because the fallback is computed
     * first.
     */
    private void setcomentcount() {
        SharePreferenceUtils.saveToGlobalSp(getContext(), getString(R.string.concernstopraiseints), 0);
        if (comentNumber != null) {
            // 设置评论数
            int comentnumber = SharePreferenceUtils.getFormGobalSp(getContext(), getString(R.string.comentnumber), Integer.valueOf(comentNumber.getText().toString()));
            comentNumber.setText(String.valueOf(comentnumber));
        }
    }

    /**
     * Applies the stored follow state to the remembered button, then resets that stored state to
     * false. A later pass without a new write therefore shows the unfollowed style.
     */
    public void setFollow() {
        SharePreferenceUtils.saveToGlobalSp(getContext(), getString(R.string.concernstopraiseint), 0);
        // 设置关注
        Boolean concernstopraise = SharePreferenceUtils.getFormGobalSp(getContext(), getString(R.string.concernstopraise), false);
        if (concernstopraise) {
            attation.setText("已关注");
            attation.setBackground(App.mContext.getDrawable(R.drawable.grayattention));

        } else {
            attation.setText("关注");
            attation.setBackground(App.mContext.getDrawable(R.drawable.home_new_vision_item_attention));
        }
        SharePreferenceUtils.saveToGlobalSp(getContext(), getString(R.string.concernstopraise), false);
    }

    /**
     * Moves the remembered like count by one in the direction of the stored flag. true adds one
     * and checks the box, and false subtracts one but never below zero. Example: 7 with true
     * becomes 8, and 0 with false stays 0. myCheckBox is always stored together with like by the
     * row callbacks.
     */
    public void setComent() {
        SharePreferenceUtils.saveToGlobalSp(getContext(), getString(R.string.concernstopraiseint), 0);
        if (like != null) {
            Boolean concernstopraise = SharePreferenceUtils.getFormGobalSp(getContext(), getString(R.string.concernstopraise), false);
            Integer number = Integer.valueOf(like.getText().toString());
            if (concernstopraise) {
                Integer i = number;
                like.setText(String.valueOf(++i));
                myCheckBox.setChecked(true);

            } else {
                Integer i = number > 0 ? --number : number;
                like.setText(String.valueOf(i));
                myCheckBox.setChecked(false);
            }
            SharePreferenceUtils.saveToGlobalSp(getContext(), getString(R.string.concernstopraise), false);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(int i) {

    }


    /**
     * As a sticky subscriber it also receives the last EventBusBean posted before registration.
     * Event id 3001 reloads page 1, and other ids are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBusBean) {
        if (eventBusBean == null) {
            return;
        }
        int eventId = eventBusBean.getEventId();
        if (eventId == 3001) {
            initData(REFRESH);
        }
    }


    /**
     * Builds the toolbar popup once per view. Setting a background together with outside touch
     * lets a tap outside close it, which fires the dismiss listener that restores window
     * brightness.
     */
    private void showPop() {
        mPopupWindow = new PopupWindow(getActivity());
        animUtil = new AnimUtil();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_add, null);

        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        TextView pop_message = mPopupWindow.getContentView().findViewById(R.id.pop_message);
        TextView pop_scan = mPopupWindow.getContentView().findViewById(R.id.pop_scan);
        TextView pop_myinterest = mPopupWindow.getContentView().findViewById(R.id.pop_myinterest);
        // The popup's own unread dot is looked up here, which the message observer and the message
        // click rely on.
        popYuan = (ImageView) mPopupWindow.getContentView().findViewById(R.id.pop_yuan);

        pop_message.setOnClickListener(this);
        pop_scan.setOnClickListener(this);
        pop_myinterest.setOnClickListener(this);

    }

    /**
     * With bright false, the alpha runs as 1.7 - progress, from 1 down to 0.7 (progress 0.8 gives
     * 0.9). With bright true, it follows progress from 0.7 back up to 1.
     */
    private void toggleBright() {
        //三个参数，开始的亮度值，结束时的亮度值和过度时长
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA) - progress;
                backgroundAlpha(bgAlpha); //调用该方法，动态更改背景透明度
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Changes the alpha of the host activity's whole window and sets FLAG_DIM_BEHIND on it, so the
     * effect covers more than this fragment.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * A result_type of 1 carries the scanned text, which is appended to a fixed URL base and
     * opened in BusinessDistrictH5Activity. A result_type of 2 shows a scan-failed toast. A
     * missing Intent or missing extras does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            /**
             * 处理二维码扫描结果
             */
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    result = "http://www.qrcode-host.example/" + result;
                    if (result != null) {
                        Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
                        intent.putExtra("shangquanh5", result);
                        startActivity(intent);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "扫描二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any row video when the fragment leaves the foreground, so playback does not
        // continue off screen.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        // Clearing before super disposes in-flight requests, so their callbacks do not reach views
        // that are being torn down.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateView. Subscriptions live from the first view
        // creation until the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
