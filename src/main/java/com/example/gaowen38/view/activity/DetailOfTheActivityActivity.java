/*
 * Shows the detail screen for one activity. onCreate reads the activity id from the launching
 * intent and inflates four header views, which a HeaderAndFooterWrapper places above a list of
 * other activities. It then requests the details with the stored token. The reply arrives on the
 * main thread, where setactivityDetails fills the text, banner, web content, other-activity list
 * and up to ten sign-up avatar slots, and a handler message then starts a background load of an 80
 * by 80 share thumbnail. Tapping an avatar opens a profile, while an empty slot fetches the
 * current user's profile, whose role decides between a VIP dialog and registration. Other paths
 * handle likes, QQ and shareWX sharing, a map-app picker whose dimming is driven through mHandler,
 * and an EventBus event that reloads the details.
 */
package com.example.gaowen38.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.MyMassgeBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.activity.UserRegistrationActivity;
import com.example.gaowen38.ui.adapter.HeaderAndFooterWrapper;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideApp;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.ShareUtils;
import com.example.gaowen38.view.MyView.AlertConfirmDialog;
import com.example.gaowen38.view.adapter.DetailOfTheActivityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailOfTheActivityActivity extends MyBaseActivity {
    private View contentView;
    private View applyView;
    private View xqHtmlView;
    private View qthdTextView;
    private TextView detailoftheactivitycontenttextname;
    private TextView detailoftheactivitycontenttextoriginalcost;
    private TextView detailoftheactivitycontenttextmemberprice;
    private TextView detailoftheactivitycontenttextdate;
    private TextView detailoftheactivitycontenttextlocation;
    private ImageView detailoftheactivitycontenttextlocationImageView;
    private TextView detailoftheactivitycontenttextbrowse;
    private TextView detailoftheactivitycontenttextlike;
    private Banner detailoftheactivitycontentbanner;
    private ImageView detailoftheactivitycontentimglike;
    private ImageView applyqqfx;
    private ImageView applyweixinfx;
    private TextView applyrszh;
    private TextView activityNum;
    private ImageView applyheadcountimg4;
    private WebView detailoftheactivityxqhtmlweb;
    private SharedPreferences sp;
    /**
     * Id of the shown activity, read in onCreate; it is sent with the details request and the like
     * request, and appended to every share link.
     */
    private int activityId;
    /**
     * Result of SPUtils.getTokens read once in onCreate; only index 1 is sent as the token, so the
     * array needs at least two entries.
     */
    private String[] tokens;
    /**
     * mUserId, mIsMember and mIsApply are copied from the tapped avatar slot at click time and
     * read later by the profile reply handling.
     */
    private int mUserId;
    private boolean mIsMember;
    private AlertConfirmDialog confirmAlertDialog;
    private PopupWindow popupWindow;
    /**
     * Last details reply, null until the first reply arrives; shart, getShareWX, getShareThumb and
     * startIntent all read it.
     */
    private DetailOfTheActivityBean detailOfTheActivityBean;
    private DetailOfTheActivityBean activityDetails;
    private ImageView applyheadcountmemberimg4;
    //是否报名
    private int mIsApply;
    /**
     * Set by an avatar tap and cleared in onPause; setPersonalinFormaTion does nothing while it is
     * false.
     */
    private boolean isHerderclick = false;
    private ImageView applyheadcountimg5;
    private ImageView applyheadcountimg6;
    private ImageView applyheadcountmemberimg5;
    private ImageView applyheadcountmemberimg6;
    private ImageView applyheadcountimg3;
    private ImageView applyheadcountimg2;
    private ImageView applyheadcountmemberimg3;
    private ImageView applyheadcountmemberimg2;
    private ImageView applyheadcountimg7;
    private ImageView applyheadcountimg8;
    private ImageView applyheadcountimg10;
    private ImageView applyheadcountmemberimg7;
    private ImageView applyheadcountmemberimg8;
    private ImageView applyheadcountmemberimg10;
    private ImageView applyheadcountimg1;
    private ImageView applyheadcountimg9;
    private ImageView applyheadcountmemberimg1;
    private ImageView applyheadcountmemberimg9;
    /**
     * Holds the other-activity items shown below the four header views.
     */
    private DetailOfTheActivityAdapter detailOfTheActivityAdapter;
    /**
     * Local like counter, seeded from the details reply and moved up or down by sethuodonglike
     * without reloading the details.
     */
    private int praiseCount;
    private Map<String, String> intentStrings;
    private TextView activityLoading;
    /**
     * Current dim level shared by backgroundAlpha, the dimming thread and the undimming thread; it
     * starts at 1, fully opaque.
     */
    private float alpha = 1f;

    @BindView(R.id.detailoftheactivity_rec)
    RecyclerView detailoftheactivityRec;
    @BindView(R.id.detailoftheactivity_smartrefresh)
    SmartRefreshLayout detailoftheactivitySmartrefresh;
    @BindView(R.id.detailoftheactivity_head_fh)
    ImageView detailoftheactivityHeadFh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailofthe_activity);
        // Registered before the request is sent so that event 1201 can reload the details;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // 初始化ButterKnife
        ButterKnife.bind(this);
        tokens = SPUtils.getTokens(this);
        // initView must run before the listeners below are attached, because it creates the header
        // views they are set on.
        initView();
        // Defaults to 1 when the intent carries no value under the key held in the string resource
        // acitvity_id.
        activityId = getIntent().getIntExtra(getResources().getString(R.string.acitvity_id), 1);
        // The reply is delivered through AndroidSchedulers.mainThread, which posts it, so it is
        // handled only after onCreate returns; by then the adapter created below exists for
        // setactivityDetails to fill.
        huoDongXiangQing(tokens[1], activityId);
        initData();
        detailoftheactivitycontentimglike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huoDongLike();
            }
        });
        //右侧rec
        detailOfTheActivityAdapter = new DetailOfTheActivityAdapter(DetailOfTheActivityActivity.this);
        // Wraps the item adapter so the four inflated views come first, in the order added:
        // content, sign-up and share, web detail, then the other-activities caption.
        HeaderAndFooterWrapper<DetailOfTheActivityBean.DataBean.OtherActListBean> adapter = new HeaderAndFooterWrapper(detailOfTheActivityAdapter);
        adapter.addHeaderView(contentView);
        adapter.addHeaderView(applyView);
        adapter.addHeaderView(xqHtmlView);
        adapter.addHeaderView(qthdTextView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detailoftheactivityRec.setLayoutManager(layoutManager);
        detailoftheactivityRec.setAdapter(adapter);
        detailOfTheActivityAdapter.setOnItemClickListener(new DetailOfTheActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, DetailOfTheActivityBean.DataBean.OtherActListBean bean) {
                // Closes this screen and opens a new instance for the tapped activity, passing its
                // id under the literal key activityId.
                finish();
                Intent detailOfTheActivityintent = new Intent(DetailOfTheActivityActivity.this, DetailOfTheActivityActivity.class);
                detailOfTheActivityintent.putExtra("activityId", bean.getId());
                startActivity(detailOfTheActivityintent);
            }
        });
        applyweixinfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before shareWX is called; the value is left as it stands.
                AppConstant.wx_click_type = 6002;
                getShareWX();
            }
        });
        applyqqfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 on, permissions are requested first and the share happens in
                // onRequestPermissionsResult; on older versions the share runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    String[] permissions = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS
                    };

                    // QQ_SHART as the request code routes the result back to
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(DetailOfTheActivityActivity.this, permissions, QQ_SHART);
                } else {
                    shart(SHARE_MEDIA.QQ);
                }
            }
        });
    }

    private static final int WEIXIN_SHART = 124;
    private static final int QQ_SHART = 123;
    private static int xuantype = -1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the QQ_SHART request leads to a share; grantResults is not read, so the share runs
        // once the permission dialog returns.
        if (requestCode == QQ_SHART){
            shart(SHARE_MEDIA.QQ);
        }
    }

    /**
     * Builds the QQ share card from the loaded details, so it does nothing until
     * detailOfTheActivityBean has been set; the link always carries the current activityId.
     */
    public void shart(SHARE_MEDIA qq) {
        if (detailOfTheActivityBean == null || detailOfTheActivityBean.getData() == null) {
            return;
        }
        UMWeb web = new UMWeb("http://share.example/pageDetail/share.html?actId="+activityId);
        web.setTitle(detailOfTheActivityBean.getData().getActivityName());
        UMImage umImage = new UMImage(DetailOfTheActivityActivity.this, detailOfTheActivityBean.getData().getActivityPhotoUrl());
        web.setThumb(umImage);
        web.setDescription(detailOfTheActivityBean.getData().getActivityLabel());
        // Outcomes are reported to shareListener; onActivityResult forwards results to the share
        // SDK so that listener can be called.
        new ShareAction(DetailOfTheActivityActivity.this)
                .setPlatform(qq)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can finish the flow started in shart and report to
        // shareListener.
        UMShareAPI.get(DetailOfTheActivityActivity.this).onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Receives outcomes from the ShareAction in shart: success, failure and cancel each show a
     * long toast, and start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(DetailOfTheActivityActivity.this,"成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast appends the throwable's message to the text.
            Toast.makeText(DetailOfTheActivityActivity.this,"失败"+t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(DetailOfTheActivityActivity.this,"取消了", Toast.LENGTH_LONG).show();

        }
    };
    /**
     * Inflates the four header views with a null parent, because the RecyclerView wrapper attaches
     * them later, and looks up every widget that the rest of the class writes to.
     */
    private void initView() {
        //传值存的地方
        intentStrings = CommunUtils.getIntentStrings(this);
        //正文
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_detailoftheactivity_content, null);
        detailoftheactivitycontentbanner = (Banner) contentView.findViewById(R.id.detailoftheactivity_content_banner);
        detailoftheactivitycontenttextname = (TextView) contentView.findViewById(R.id.detailoftheactivity_content_text_name);
        detailoftheactivitycontenttextoriginalcost = (TextView) contentView.findViewById(R.id.detailoftheactivity_content_text_originalcost);
        detailoftheactivitycontenttextmemberprice = (TextView) contentView.findViewById(R.id.detailoftheactivity_content_text_memberprice);
        detailoftheactivitycontenttextdate = (TextView) contentView.findViewById(R.id.detailoftheactivity_content_text_date);
        detailoftheactivitycontenttextlocation = (TextView) contentView.findViewById(R.id.detailoftheactivity_content_text_location);
        detailoftheactivitycontenttextlocationImageView = (ImageView) contentView.findViewById(R.id.detailoftheactivity_content_text_date_image_view);
        detailoftheactivitycontenttextbrowse = (TextView) contentView.findViewById(R.id.detailoftheactivity_content_text_browse);
        detailoftheactivitycontentimglike = (ImageView) contentView.findViewById(R.id.detailoftheactivity_content_img_like);
        detailoftheactivitycontenttextlike = (TextView) contentView.findViewById(R.id.detailoftheactivity_content_text_like);
        //报名加分享
        applyView = LayoutInflater.from(this).inflate(R.layout.activity_detailoftheactivity_apply, null);
        applyweixinfx = (ImageView) applyView.findViewById(R.id.apply_weixinfx);
        applyqqfx = (ImageView) applyView.findViewById(R.id.apply_qqfx);
        applyrszh = (TextView) applyView.findViewById(R.id.apply_rszh);
        activityLoading = (TextView) applyView.findViewById(R.id.activity_loading);
        // The ten avatar slots each pair a picture view with a badge view; setactivityDetails
        // fills them by index, so slot n shows userList entry n-1.
        applyheadcountimg4 = (ImageView) applyView.findViewById(R.id.apply_headcount_img4);
        applyheadcountmemberimg4 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img4);
        applyheadcountimg5 = (ImageView) applyView.findViewById(R.id.apply_headcount_img5);
        applyheadcountmemberimg5 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img5);
        applyheadcountimg6 = (ImageView) applyView.findViewById(R.id.apply_headcount_img6);
        applyheadcountmemberimg6 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img6);
        applyheadcountimg3 = (ImageView) applyView.findViewById(R.id.apply_headcount_img3);
        applyheadcountmemberimg3 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img3);
        applyheadcountimg2 = (ImageView) applyView.findViewById(R.id.apply_headcount_img2);
        applyheadcountmemberimg2 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img2);
        applyheadcountimg7 = (ImageView) applyView.findViewById(R.id.apply_headcount_img7);
        applyheadcountmemberimg7 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img7);
        applyheadcountimg8 = (ImageView) applyView.findViewById(R.id.apply_headcount_img8);
        applyheadcountmemberimg8 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img8);
        applyheadcountimg10 = (ImageView) applyView.findViewById(R.id.apply_headcount_img10);
        applyheadcountmemberimg10 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img10);
        applyheadcountimg1 = (ImageView) applyView.findViewById(R.id.apply_headcount_img1);
        applyheadcountmemberimg1 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img1);
        applyheadcountimg9 = (ImageView) applyView.findViewById(R.id.apply_headcount_img9);
        applyheadcountmemberimg9 = (ImageView) applyView.findViewById(R.id.apply_headcount_member_img9);
        activityNum = (TextView) applyView.findViewById(R.id.activity_nums);
        //详情webview
        xqHtmlView = LayoutInflater.from(this).inflate(R.layout.activity_detailoftheactivity_xqhtml, null);
        detailoftheactivityxqhtmlweb = (WebView) xqHtmlView.findViewById(R.id.detailoftheactivity_xqhtml_web);
        //其他活动标记
        qthdTextView = LayoutInflater.from(this).inflate(R.layout.activity_detailoftheactivity_qthd_text, null);

        //地址选择
        detailoftheactivitycontenttextlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapSelect();
            }
        });
        // The icon next to the address opens the same picker as the address text; the picker reads
        // the address text at the time of the tap.
        detailoftheactivitycontenttextlocationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapSelect();
            }
        });
    }


    //显示地图选择框
    public void showMapSelect(){
        // The popup and its button listeners are built once and reused; the listeners read the
        // location text only when clicked, so after a reload they still send the current address.
        if(popupWindow == null){
            //获取地图选择布局的视图
            View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.map_select_view,
                    null);

            popupWindow = new PopupWindow(popupWindow_view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it, which also runs the dismiss listener.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            popupWindow.setAnimationStyle(R.style.Popupwindow);

            int[] location = new int[2];
            popupWindow_view.getLocationOnScreen(location);

            Button baidu_btn = (Button) popupWindow_view.findViewById(R.id.baidu_btn);
            Button gaode_btn = (Button) popupWindow_view.findViewById(R.id.gaode_btn);
            Button cancel_btn = (Button) popupWindow_view.findViewById(R.id.cancel_btn2);

            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            baidu_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 用intent启动百度地图
                    if(!isInstalled("com.baidu.BaiduMap")){
                        // If the client's package is not installed, a toast is shown and the popup
                        // stays open; otherwise the displayed address goes into the geocoder query
                        // before the popup closes.
                        CommunUtils.toast("请先安装百度地图客户端");
                        return;
                    }
                    Intent i1 = new Intent();
                    i1.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address="+detailoftheactivitycontenttextlocation.getText().toString()));
                    startActivity(i1);
                    popupWindow.dismiss();
                }
            });
            gaode_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 用intent启动高德地图
                    if(!isInstalled("com.autonavi.minimap")){
                        // Same package check for the second map client; when it passes, the
                        // address text becomes the search keywords.
                        CommunUtils.toast("请先安装高德地图客户端");
                        return;
                    }
                    Intent i1 = new Intent("android.intent.action.VIEW",android.net.Uri.parse("androidamap://poi?sourceApplication=softname&keywords="+detailoftheactivitycontenttextlocation.getText().toString()+"&dev=0"));
                    // Setting the package means that client alone handles the VIEW intent.
                    i1.setPackage("com.autonavi.minimap");
                    startActivity(i1);
                    popupWindow.dismiss();
                }
            });
        }
        // Shown at the bottom of the decor view; the dismiss listener is set again on each show
        // and undoes the dimming.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PoponDismissListener());
        // Resets alpha to 1, so the thread below always starts dimming from fully opaque even if
        // an earlier animation left a lower value.
        backgroundAlpha(1f);
        //非ui线程，其他都是ui线程
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Lowers alpha by 0.02 every 4 ms and sends each value to mHandler, which applies
                // it on the main thread; from 1.0 it takes about 25 steps, roughly 100 ms, to get
                // down to 0.5.
                while(alpha > 0.5f){
                    try {
                        Thread.sleep(4);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    alpha -= 0.02f;
                    msg.obj = alpha;
                    mHandler.sendMessage(msg);
                }
            }
        });
        // The animation starts only when this runs on the main thread, which is where the click
        // listeners call it; on any other thread the new thread is never started.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            thread.start();//当在主线程时开启
        }else{
            thread.interrupt();//当在子线程时终止线程
        }
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha            屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // Writes the value both to the window and to the alpha field, so the animating threads
        // continue from the value last applied.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
        // FLAG_DIM_BEHIND is added on every call and is not cleared in this class.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /*点击屏幕和设置取消时的监听*/
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Runs however the popup closes; the thread raises alpha by 0.01 every 4 ms until it
         * reaches at least 1, about 50 steps from 0.5, again applying each value through mHandler.
         */
        @Override
        public void onDismiss() {
            //非ui线程，其他都是ui线程
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while(alpha < 1f){
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        alpha += 0.01f;
                        msg.obj = alpha;
                        mHandler.sendMessage(msg);
                    }
                }
            });
            // Same main-thread check as in showMapSelect; dismissal callbacks come on the main
            // thread, so the thread starts there.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()){
                thread.start();//当在主线程时开启
            }else{
                thread.interrupt();//当在子线程时终止线程
            }
        }

    }
    /*获取用户手机是否安装了指定包名的应用*/
    private boolean isInstalled(String packageName){
        // Scans every installed package for an exact name match; a null list, or no match, gives
        // false.
        PackageManager packageManager = getPackageManager();
        //获取PackageManager
        List<PackageInfo> packageInfo_list = packageManager.getInstalledPackages(0);
        //获取已安装应用包信息
        if(packageInfo_list != null){
            for( int i = 0; i < packageInfo_list.size(); i++){
                String pn = packageInfo_list.get(i).packageName;

                //循环得到已安装应用的包名，再与想要判断的才比较
                if(pn.equals(packageName)){
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Both pull-to-refresh and load-more finish at once without loading anything, so the gestures
     * only show and close the header and footer.
     */
    private void initData() {
        detailoftheactivitySmartrefresh.setRefreshHeader(new ClassicsHeader(this));
        detailoftheactivitySmartrefresh.setRefreshFooter(new ClassicsFooter(this));
        detailoftheactivitySmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        detailoftheactivitySmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // ThreadMode: 在主线程接收事件
    public void onEventMainThread(EventBusBean eventBusBean) {
        // A null event is ignored.
        if(eventBusBean == null){
            return;
        }
        // Only event id 1201 triggers a reload; any other id does nothing here.
        if(eventBusBean.getEventId() == 1201){
            // Reloads with the token read in onCreate and the same activityId.
            huoDongXiangQing(tokens[1], activityId);
        }
    }

    /**
     *
     * @param token 票据
     */
    public void huoDongXiangQing(String token, int actId) {
        // Sends token and actId as a string map.
        DataService service = DataService.getService(this, false);
        HashMap<String, String> parmar = CommunUtils.buildHashMap(new String[]{"token", "actId"}, new String[]{token, String.valueOf(actId)});
        Observable<DetailOfTheActivityBean> observable = service.getactivityDetails(parmar);
        observable.flatMap(new Function<DetailOfTheActivityBean, ObservableSource<DetailOfTheActivityBean>>() {
            @Override
            public ObservableSource<DetailOfTheActivityBean> apply(DetailOfTheActivityBean bean) throws Exception {
                // A reply whose state is not 0, or whose data is null, becomes an error built by
                // ExceptionManager, so onNext only sees replies that carry data.
                if (bean.getState() == 0) {
                    if (bean.getData() != null){
                        return Observable.just(bean);
                    }
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(bean.getState(), bean.getMessage()));
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailOfTheActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(DetailOfTheActivityBean detailOfTheActivityBean) {
                        // Fills the screen first, so detailOfTheActivityBean is already set when
                        // message 1001 starts the thumbnail thread that reads it.
                        setactivityDetails(detailOfTheActivityBean);
                        //获取分享缩略图
                        mHandler.sendEmptyMessage(HANDLER_WHAT_1001);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String tip = e.getMessage();
                        // Every error message is shown as a short toast, even when it is empty.
                        Toast.makeText(DetailOfTheActivityActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(tip)) {
                            // Messages containing token, Token or 失效 also open the token-failure
                            // dialog.
                            if (tip.indexOf("token") != -1 || tip.indexOf("Token") != -1 || tip.indexOf("失效") != -1){
                                App.getDialogManager().showTokenFailure(DetailOfTheActivityActivity.this, R.layout.dialog_token_failure,
                                        R.style.dialogStyleByTokenFailure, false);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setactivityDetails(DetailOfTheActivityBean detailOfTheActivityBean) {
        //传值存在当前会话
        this.detailOfTheActivityBean = detailOfTheActivityBean;
        // The bean is stored before this check, so the share paths see it even when data is null
        // and then stop on their own null checks.
        if(detailOfTheActivityBean.getData() == null){
            return;
        }
        // Seeds the like counter that sethuodonglike adjusts after each like or unlike.
        praiseCount = detailOfTheActivityBean.getData().getPraiseCount();
        // Shows the label in red inside 【】 before the name; for example, label Hike and name
        // Sunday walk give 【Hike】 Sunday walk with the first part in red.
        detailoftheactivitycontenttextname.setText(Html.fromHtml("<font color='#FF0000'>【" + detailOfTheActivityBean.getData().getActivityLabel() + "】</font> " + detailOfTheActivityBean.getData().getActivityName()));
        detailoftheactivitycontenttextlocation.setText(detailOfTheActivityBean.getData().getActivityArea() + detailOfTheActivityBean.getData().getActivityStreet());
        // A price of 30 shows ￥30/人; zero or below hides the text, and INVISIBLE keeps its space
        // in the layout.
        if (detailOfTheActivityBean.getData().getActivityPrice() > 0) {
            detailoftheactivitycontenttextmemberprice.setVisibility(View.VISIBLE);
            detailoftheactivitycontenttextmemberprice.setText("￥" + detailOfTheActivityBean.getData().getActivityPrice() + "/人");
        } else {
            detailoftheactivitycontenttextmemberprice.setVisibility(View.INVISIBLE);
        }
        detailoftheactivitycontenttextbrowse.setText("浏览：" + detailOfTheActivityBean.getData().getSawCount() + "次");
        detailoftheactivitycontenttextlike.setText(detailOfTheActivityBean.getData().getPraiseCount() + "");
        detailoftheactivitycontenttextdate.setText(detailOfTheActivityBean.getData().getActivityStartTime());
        // Renders the HTML string from the server directly in the WebView, with a null base URL.
        detailoftheactivityxqhtmlweb.loadDataWithBaseURL(null, detailOfTheActivityBean.getData().getContentStr(), "text/html", "UTF-8", null);
        //banner
        String activityBannerUrl = detailOfTheActivityBean.getData().getActivityBannerUrl();
        // Banner URLs arrive as one string separated by semicolons; for example, a;b gives two
        // banner images.
        String[] banners = activityBannerUrl.split(";");
        ArrayList<String> imageurls = new ArrayList<>();
        for (String banner: banners) {
            imageurls.add(banner);
        }
        if (imageurls.size() != 0){
            CommunUtils.setBannerparticulars(detailoftheactivitycontentbanner,imageurls, null,this);
        }
        //其他活动列表
        if (detailOfTheActivityBean != null){
            // Hands the other-activity list to the item adapter that sits below the headers.
            detailOfTheActivityAdapter.add(detailOfTheActivityBean.getData().getOtherActList());
        }
        //活动报名的界面
        List<DetailOfTheActivityBean.DataBean.UserListBean> userList = detailOfTheActivityBean.getData().getUserList();
        // Without a user list, the counts and avatar slots keep whatever they showed before.
        if(userList == null){
            return;
        }
        // Shows the sign-up count over the minimum; for example, 4 users with a minimum of 6 show
        // 4 and /6.
        applyrszh.setText(String.valueOf(userList.size()));
        activityNum.setText("/" + detailOfTheActivityBean.getData().getActivityNumMin());
        // Reaching the minimum switches the status text; with a minimum of 6, users 0 to 5 show
        // Loading..., and 6 or more show 准备中....
        if (userList.size() >= detailOfTheActivityBean.getData().getActivityNumMin()){
            activityLoading.setText("准备中...");
        } else {
            activityLoading.setText("Loading...");
        }
        //最多设置前10个人
        if(userList != null){
            //判断集合内有多少人
            if (userList.size() > 0) {
                // Slot 1: a user at index 0 gets the badge check with roleId parsed from its
                // string, an avatar or the default drawable when the URL is empty, and a tap that
                // opens the profile. Otherwise the slot gets a placeholder background and a tap
                // that leads to the VIP and registration path.
                isVip(applyheadcountmemberimg1,userList.get(0).getGender(),Integer.valueOf(userList.get(0).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(0).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(0).getUserIconUrl(),applyheadcountimg1);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg1);
                }
                onClickImage(applyheadcountimg1, userList.get(0).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg1.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg1, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            // Slots 2 to 9 repeat the slot 1 pattern for indexes 1 to 8, so 3 users fill slots 1
            // to 3 and leave slots 4 to 10 as placeholders.
            if (userList.size() > 1) {
                isVip(applyheadcountmemberimg2,userList.get(1).getGender(),Integer.valueOf(userList.get(1).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(1).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(1).getUserIconUrl(),applyheadcountimg2);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg2);
                }
                onClickImage(applyheadcountimg2, userList.get(1).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg2.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg2, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 2) {
                isVip(applyheadcountmemberimg3,userList.get(2).getGender(),Integer.valueOf(userList.get(2).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(2).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(2).getUserIconUrl(),applyheadcountimg3);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg3);
                }
                onClickImage(applyheadcountimg3, userList.get(2).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg3.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg3, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 3) {
                isVip(applyheadcountmemberimg4,userList.get(3).getGender(),Integer.valueOf(userList.get(3).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(3).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(3).getUserIconUrl(),applyheadcountimg4);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg4);
                }
                onClickImage(applyheadcountimg4, userList.get(3).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg4.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg4, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 4) {
                isVip(applyheadcountmemberimg5,userList.get(4).getGender(),Integer.valueOf(userList.get(4).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(4).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(4).getUserIconUrl(),applyheadcountimg5);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg5);
                }
                onClickImage(applyheadcountimg5, userList.get(4).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg5.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg5, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 5) {
                isVip(applyheadcountmemberimg6,userList.get(5).getGender(),Integer.valueOf(userList.get(5).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(5).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(5).getUserIconUrl(),applyheadcountimg6);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg6);
                }
                onClickImage(applyheadcountimg6, userList.get(5).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg6.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg6, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 6) {
                isVip(applyheadcountmemberimg7,userList.get(6).getGender(),Integer.valueOf(userList.get(6).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(6).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(6).getUserIconUrl(),applyheadcountimg7);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg7);
                }
                onClickImage(applyheadcountimg7, userList.get(6).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg7.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg7, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 7) {
                isVip(applyheadcountmemberimg8,userList.get(7).getGender(),Integer.valueOf(userList.get(7).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(7).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(7).getUserIconUrl(),applyheadcountimg8);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg8);
                }
                onClickImage(applyheadcountimg8, userList.get(7).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg8.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg8, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 8) {
                isVip(applyheadcountmemberimg9,userList.get(8).getGender(),Integer.valueOf(userList.get(8).getRoleId()));
                if (!TextUtils.isEmpty(userList.get(8).getUserIconUrl())){
                    GlideUtils.setImages(userList.get(8).getUserIconUrl(),applyheadcountimg9);
                }else {
                    GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg9);
                }
                onClickImage(applyheadcountimg9, userList.get(8).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
            } else {
                applyheadcountimg9.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg9, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
            if (userList.size() > 9) {
                // Slot 10 has an extra condition: index 9 is shown only when activityNum is at
                // least activityNumMin. For example, 12 users with activityNum 5 and a minimum of
                // 8 still leave slot 10 as a placeholder.
                if (detailOfTheActivityBean.getData().getActivityNum() >= detailOfTheActivityBean.getData().getActivityNumMin()){
                    isVip(applyheadcountmemberimg10,userList.get(9).getGender(),Integer.valueOf(userList.get(9).getRoleId()));
                    if (!TextUtils.isEmpty(userList.get(9).getUserIconUrl())){
                        GlideUtils.setImages(userList.get(9).getUserIconUrl(),applyheadcountimg10);
                    }else {
                        GlideUtils.setImages(R.drawable.gaitubiao,applyheadcountimg10);
                    }
                    onClickImage(applyheadcountimg10, userList.get(9).getUserId(), detailOfTheActivityBean,true,detailOfTheActivityBean.getData().getIsApply());
                } else {
                    applyheadcountimg10.setBackgroundResource(R.drawable.newactivities_member);
                    onClickImage(applyheadcountimg10, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
                }
            } else {
                applyheadcountimg10.setBackgroundResource(R.drawable.newactivities_member);
                onClickImage(applyheadcountimg10, 0, detailOfTheActivityBean,false,detailOfTheActivityBean.getData().getIsApply());
            }
        }
    }

    /**
     * 设置是否为vip
     * @param imageView 要改变的imagview
     * @param gender 男女
     * @param roleId 权限
     */
    public void isVip(ImageView imageView, int gender, int roleId){
        // Only roleId 3 with gender 0 or 1 shows a badge image; any other role or gender hides the
        // badge view with GONE, and nothing in this class makes it visible again.
        if (roleId == 3){
            if (gender == 0){
                imageView.setImageResource(R.drawable.newactivities_vip_nan);
            } else if (gender == 1){
                imageView.setImageResource(R.drawable.newactivities_vip_nv);
            }else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 给报名人头像的点击事件
     * @param imageView 报名的人头像
     * @param userId 用户的id
     * @param bean 活动详情
     * @param isMember 是否为已报名的用户
     * @param ifApply 0没有报名，1报名
     */
    public void onClickImage(ImageView imageView, int userId, DetailOfTheActivityBean bean, boolean isMember, int ifApply){
        // The arguments are captured when the listener is bound; each tap copies them into fields
        // and sets isHerderclick, which lets setPersonalinFormaTion act on the profile reply.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHerderclick = true;
                mUserId = userId; //要接收的人
                mIsMember = isMember; //是否为注册用户，有点击事件
                mIsApply = ifApply; //0没有报名，1报名
                //是否为注册用户
                if (mIsMember) {
                    //个人信息
                    String[] userIds = SPUtils.getUserIds(DetailOfTheActivityActivity.this);
                    // The stored user id array must have at least two entries; index 1 is compared
                    // with the tapped user, and otherwise the tap does nothing.
                    if(userIds == null || userIds.length <= 1){
                        return;
                    }
                    // Tapping your own avatar only shows a toast; any other signed-up user opens
                    // PersonalDetailsActivity with the id under userid.
                    if (Integer.valueOf(userIds[1]) == mUserId) {
                        Toast.makeText(DetailOfTheActivityActivity.this, "您点击了自己！", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent personaldetails = new Intent(DetailOfTheActivityActivity.this, PersonalDetailsActivity.class);
                        personaldetails.putExtra("userid", mUserId);
                        startActivity(personaldetails);
                    }
                } else { //不是就去注册
                    // Empty slots fetch the current user's profile, and the reply decides between
                    // the VIP dialog and registration.
                    getpersonalinFormaTion();
                }
            }
        });
    }

    /**
     * 注册报名
     * @param bean 获取编号
     */
    public void startIntent(DetailOfTheActivityBean bean){
        //粘性事件传值
        EventBus.getDefault().postSticky(bean);
        //跳转页面
        Intent intent = new Intent(this, UserRegistrationActivity.class);
        // Runs after the sticky post of the bean, so UserRegistrationActivity can still receive it
        // when it registers after the post.
        startActivity(intent);
    }

    //个人信息
    public void getpersonalinFormaTion(){
        // Reads the tokens again instead of using the field; with fewer than two entries, no
        // request is made.
        String[] tokens = SPUtils.getTokens(this);
        if (tokens != null && tokens.length > 1){
            Observable<MyMassgeBean.DataBean> myMassgeBeanObservable = DataService
                    .getService(this, false)
                    .ramoteGetMyMassge(tokens[1])
                    .flatMap(new Function<MyMassgeBean, ObservableSource<MyMassgeBean.DataBean>>() {
                        @Override
                        public ObservableSource<MyMassgeBean.DataBean> apply(MyMassgeBean myMassgeBean) throws Exception {
                            // State 0 passes the data on; any other state becomes an error, which
                            // the onError below ignores without any message.
                            if (myMassgeBean.getState() == 0) {
                                return Observable.just(myMassgeBean.getData());
                            }
                            return Observable.error(ExceptionManager
                                    .buildServerErrorMessage(myMassgeBean.getState(), myMassgeBean.getMessage()));
                        }
                    });
            myMassgeBeanObservable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyMassgeBean.DataBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(MyMassgeBean.DataBean myMassgeBean) {
                            setPersonalinFormaTion(myMassgeBean);
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    //设置是否为VIP
    public void setPersonalinFormaTion(MyMassgeBean.DataBean myMassgeBean){
        // Acts only after an avatar tap; onPause clears the flag, so the fetch made in onResume is
        // dropped unless a tap has set the flag again.
        if (!isHerderclick){
            return;
        }
        if(myMassgeBean != null){
            // Stores VIP status, true only when roleId equals the string 3, before any dialog is
            // shown.
            App.setUserVip("3".equals(myMassgeBean.getRoleId()));
            // A null roleId skips both the dialog and registration; a role other than 3 shows the
            // confirm dialog, which is created once and reused, with its listener replaced each
            // time.
            if(myMassgeBean.getRoleId() != null && Integer.valueOf(myMassgeBean.getRoleId()) != 3){
                if(confirmAlertDialog == null){
                    confirmAlertDialog = new AlertConfirmDialog(this, 0, "请开通酷玩攻略vip","确认","取消",false);
                }
                confirmAlertDialog.setCancelable(false);
                confirmAlertDialog.setOnCertainButtonClickListener(new AlertConfirmDialog.OnCertainButtonClickListener() {
                    @Override
                    public void onCancleButtonClick() {
                        confirmAlertDialog.dismiss();
                    }

                    @Override
                    public void onCertainButtonClick() {
                        confirmAlertDialog.dismiss();
                        // Confirming opens VipTopUpActivity; onPause then clears isHerderclick, so
                        // coming back does not reopen the dialog on its own.
                        startActivity(new Intent(DetailOfTheActivityActivity.this, VipTopUpActivity.class));
                    }

                    @Override
                    public void onDismissListener() {

                    }
                });
                confirmAlertDialog.create();
                confirmAlertDialog.show();
            } else {
                // For VIP users, mIsApply from the tapped slot decides: 0 opens registration with
                // the stored details, and any other value shows a toast saying the user has
                // already signed up.
                if (mIsApply == 0){
                    startIntent(detailOfTheActivityBean);
                } else {
                    CommunUtils.toast("您已报名此活动，请按时参加。");
                }
            }
        }
    }

    /**
     * 活动点赞
     */
    public void huoDongLike(){
        // The stored token is split on colons and its second part is sent, so it must contain at
        // least one colon.
        String s = SPUtils.getToken(this);
        String[] s1 = s.split(":");
        DataService service = DataService.getService(this, false);
        // Sends type 2 with activityId as typeId.
        HashMap<String, String> parmar = CommunUtils.buildHashMap(new String[]{"token", "typeId", "type"}, new String[]{s1[1], String.valueOf(activityId), String.valueOf(2)});
        Observable<EasyLikeBean> observable = service.geteasylike(parmar);
        observable.flatMap(new Function<EasyLikeBean, ObservableSource<EasyLikeBean>>() {
            @Override
            public ObservableSource<EasyLikeBean> apply(EasyLikeBean easyLikeBean) throws Exception {
                int state = easyLikeBean.getState();
                // Success here requires state 0 and null data; anything else, including state 0
                // with data, becomes an error that onError shows as a toast.
                if(state == 0 && easyLikeBean.getData() == null){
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

                    }

                    @Override
                    public void onNext(EasyLikeBean easyLikeBean) {
                        sethuodonglike(easyLikeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommunUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置点赞的样式
     */
    public void sethuodonglike(EasyLikeBean easyLikeBean){
        // The reply message sets the direction: the like text adds one and shows the liked icon,
        // and the cancel text subtracts one and shows the unliked icon. Any other message changes
        // nothing; for example, 7 likes become 8, then 7 again.
        if(easyLikeBean.getMessage().equals("点赞成功")){
            detailoftheactivitycontentimglike.setImageResource(R.drawable.hdxq_dianzan);
            praiseCount++;
            detailoftheactivitycontenttextlike.setText(String.valueOf(praiseCount));
        }else if(easyLikeBean.getMessage().equals("取消点赞成功")){
            praiseCount--;
            detailoftheactivitycontenttextlike.setText(String.valueOf(praiseCount));
            detailoftheactivitycontentimglike.setImageResource(R.drawable.hdxq_weidianzan);
        }
    }
    /**
     * Message code sent once the details load, to start the share thumbnail load.
     */
    private final int HANDLER_WHAT_1001 = 1001;
    /**
     * Created on the main thread, so both the dim steps and the thumbnail start run there; what 1
     * carries a Float alpha in obj.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            //判断发送的标志是否为1
            switch (msg.what) {
                case 1:
                    backgroundAlpha((float) msg.obj);
                    break;
                case HANDLER_WHAT_1001:
                    // Falls through to default afterwards, which only breaks.
                    getShareThumb();
                default:
                    break;
            }
        };
    };
    @OnClick(R.id.detailoftheactivity_head_fh)
    public void onViewClicked() {
        // The back icon in the header closes the screen.
        finish();
    }
    /**
     * The current thumbnail loader thread; stopShareThread interrupts and clears it.
     */
    private Thread shareThread;
    /**
     * Share thumbnail used by getShareWX; it stays null until a load succeeds, and is set to null
     * on failure, on interrupt or when there is no photo URL.
     */
    private Bitmap thumb = null;
    private void getShareThumb(){
        // Interrupts any earlier loader before starting a new one.
        stopShareThread();
        shareThread = new Thread(new Runnable() {
            @Override
            public void run() {

                if (detailOfTheActivityBean != null && detailOfTheActivityBean.getData() != null) {
                    if (!TextUtils.isEmpty(detailOfTheActivityBean.getData().getActivityPhotoUrl())){
                        try {
                            // The get call blocks this thread until an 80 by 80 center-cropped
                            // bitmap is ready, which is why the load runs off the main thread.
                            thumb = GlideApp.with(DetailOfTheActivityActivity.this)
                                    .asBitmap()
                                    .load(detailOfTheActivityBean.getData().getActivityPhotoUrl())
                                    .centerCrop()
                                    .into(80, 80).get();
                        } catch (ExecutionException e) {
                            thumb = null;
                        } catch (InterruptedException e) {
                            thumb = null;
                        }
                    } else {
                        thumb = null;
                    }
                    // The loader clears the shareThread reference once its load ends.
                    stopShareThread();
                }
            }
        });
        shareThread.start();
    }
    /**
     * Passes the thumbnail when one has loaded and null otherwise; if the details have not
     * arrived, the calls on detailOfTheActivityBean throw and the catch only prints the trace, so
     * nothing is shared.
     */
    private void getShareWX(){
        try {
            String url = "http://share.example/pageDetail/share.html?actId=" + activityId;
            String context = detailOfTheActivityBean.getData().getActivityLabel();
            if (thumb != null){
                ShareUtils.shareWX(DetailOfTheActivityActivity.this, ShareUtils.SHARE_TYPE_1, url, detailOfTheActivityBean.getData().getActivityName(), context, thumb);
            } else{
                ShareUtils.shareWX(DetailOfTheActivityActivity.this, ShareUtils.SHARE_TYPE_1, url, detailOfTheActivityBean.getData().getActivityName(), context, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止线程
     */
    private void stopShareThread() {
        // The interrupt makes a blocked get throw InterruptedException, which the loader turns
        // into a null thumb.
        if (shareThread != null){
            shareThread.interrupt();
            shareThread = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the profile on every resume; setPersonalinFormaTion discards the result while
        // isHerderclick is false.
        getpersonalinFormaTion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the tap flag, so a profile reply that arrives while the screen is away, or after
        // it returns, neither shows a dialog nor opens registration.
        isHerderclick = false;
    }

    @Override
    protected void onDestroy() {
        // Recycles the thumbnail bitmap, dismisses the dialog and stops the loader before
        // super.onDestroy; EventBus and the share SDK are released after it.
        if (thumb != null){
            thumb.recycle();
            thumb = null;
        }
        if(confirmAlertDialog != null){
            confirmAlertDialog.dismiss();
        }
        confirmAlertDialog = null;
        stopShareThread();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }
}
