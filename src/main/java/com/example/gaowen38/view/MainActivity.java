/*
 * Hosts the app's bottom-tab screen, swapping one fragment at a time in the R.id.fl container and
 * restyling the four tab buttons to match. onCreate binds views with ButterKnife, registers on
 * EventBus, shows HomeFragmentVFive, starts the job scheduler, daemon and music services, preloads
 * the tab icons and fetches a RongIM token using the stored user token. Every tab change goes
 * through addFragment, which finds or creates a fragment by its class-name tag and hides all
 * others in the same transaction. getFragment then returns the visible tab, and onRestart and
 * setBackeground rely on it. The position field records the chosen tab so that an EventBus event
 * can reopen the mine tab later.
 */
package com.example.gaowen38.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.data.bean.IMMassgeBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.receiver.ScreenReceiverUtil;
import com.example.gaowen38.service.DaemonService;
import com.example.gaowen38.service.HwPushManager;
import com.example.gaowen38.service.JobSchedulerManager;
import com.example.gaowen38.service.PlayerMusicService;
import com.example.gaowen38.service.ScreenManager;
import com.example.gaowen38.ui.activity.VipTwoActivity;
import com.example.gaowen38.ui.fragment.HomeFragmentVFive;
import com.example.gaowen38.ui.fragment.HomeNewRevisionFragment;
import com.example.gaowen38.ui.fragment.MyFragmentVThree;
import com.example.gaowen38.ui.fragment.TrendsFragment;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.PermissionUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.utils.StatisticsUtils;
import com.example.gaowen38.view.activity.ReleaseDyNamicActivity;
import com.example.gaowen38.view.fragment.BaseFragment;
import com.example.gaowen38.view.fragment.MineFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MyBaseActivity {
    /**
     * Stays null until ButterKnife.bind in onCreate, which runs after setContentView; any earlier
     * access sees null.
     */
    @BindView(R.id.rd_analysis)
    RadioButton rdAnalysis;
    @BindView(R.id.rd_educationadmin)
    RadioButton rdEducationadmin;
    @BindView(R.id.rd_finance)
    RadioButton rdFinance;
    @BindView(R.id.rd_me)
    RadioButton rdMe;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rd_daily)
    RadioButton rdDaily;
    LinearLayout rgOper;
    /**
     * Default display height in pixels, read in initView and used as the popup height in pop().
     */
    private int height;
    private PopupWindow popupWindow;
    private View popview;
    protected ImageView imgProtruding;
    protected TextView tvProtruding;
    /**
     * Assigned in onCreate before the first addFragment call, which depends on it.
     */
    private FragmentManager manager;
    /**
     * Replaced by a fresh transaction on every addFragment call and committed there, so it only
     * ever refers to the latest one.
     */
    private FragmentTransaction transaction;
    /**
     * Set to a new instance in initView, then overwritten in addFragment when that method creates
     * a HomeNewRevisionFragment by reflection, so that it points to the instance actually placed
     * in the container.
     */
    private HomeNewRevisionFragment homeNewRevisionFragment;
    private TrendsFragment dynamicFragment;
    private MineFragment myFragment;
    private RadioGroup radioGroup;
    private static String homepage="mAnalysisFragment";
    private final String TAG = MainActivity.class.getSimpleName();/**
     * 监听锁屏
     */
    private ScreenReceiverUtil mScreenListener;
    private ScreenManager mScreenManager;
    private JobSchedulerManager mJobManager;
    private HwPushManager mHwPushManager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always falls outside the 2000 ms window in onKeyDown.
     */
    private long oldTime;
    private List<Fragment> mFragments = new ArrayList<>();
    private String sd = "s";
    /**
     * Index of the selected tab: 0 for HomeFragmentVFive, 1 for TrendsFragment, 2 for
     * HomeNewRevisionFragment and 3 for MyFragmentVThree. Only onEventMainThread reads it.
     */
    private int position = 0;
    /**
     * Screen-state callbacks that finish mScreenManager's activity when the screen turns on and
     * start it when the screen turns off. The user-present callback does nothing.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onSreenOn() {
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {
        }
    };

    /**
     * drawable1 to drawable4 are the selected icons and drawable5 to drawable8 the unselected
     * ones. The pairs are rdAnalysis 1/5, rdEducationadmin 2/6, rdFinance 3/7 and rdMe 4/8. All
     * are loaded and given bounds in initView.
     */
    private  Drawable drawable1;
    private  Drawable drawable2;
    private  Drawable drawable3;
    private  Drawable drawable4;
    private  Drawable drawable5;
    private  Drawable drawable6;
    private  Drawable drawable7;
    private  Drawable drawable8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PermissionUtils.requestPermission(this);
        getUpgradeInfo();//升级
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive EventBusBean posts. The matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        manager = getSupportFragmentManager();
        // Shows the first tab at startup, which matches position's default of 0.
        addFragment(HomeFragmentVFive.class, R.id.fl);
        radioGroup = (RadioGroup) findViewById(R.id.rg_oper);
        sd.concat("afsd");

            mJobManager = JobSchedulerManager.getJobSchedulerInstance(this);
            mJobManager.startJobScheduler();

        initView();
        initDate();
        // Starts the IM token request, which only goes ahead when a user token is stored.
        iniData();
    }
    /**
     * The tag is the class's fully qualified name, for example
     * "com.example.gaowen38.ui.fragment.HomeFragmentVFive", so repeated calls for one class reuse
     * the same fragment. A tagged, added fragment is just shown; a tagged fragment that is not
     * added is added again; an unknown tag leads to reflective creation. Every path hides the
     * other fragments and commits. If creation fails, the fragment stays null and the commit is
     * empty.
     */
    public void addFragment(Class<? extends BaseFragment> clazz , int layout) {
        transaction = manager.beginTransaction();
        String name =  clazz.getName();
        Fragment fragment = manager.findFragmentByTag(name);
        if(fragment != null ){
            if ( fragment.isAdded() ) {
                transaction.show(fragment);
                //隐藏其他界面
                hideIOtherPage(transaction,fragment);
            }else{
                transaction.add(layout, fragment ,name );
                //隐藏其他界面
                hideIOtherPage(transaction,fragment);
            }
        }else{
            try {
                // newInstance needs an accessible no-argument constructor. The two reflective
                // exceptions are only logged, while an exception thrown inside the constructor
                // itself is not caught here.
                fragment = (Fragment) clazz.newInstance();
                if(fragment instanceof HomeNewRevisionFragment){
                    homeNewRevisionFragment =  (HomeNewRevisionFragment) fragment;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            if(fragment != null){
                transaction.add(layout, fragment, name);
                //隐藏其他界面
                hideIOtherPage(transaction,fragment);
            }
        }
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState, but that
        // change is lost if the activity's state is later restored.
        transaction.commitAllowingStateLoss();
    }
    /**
     * 获取当前显示的Fragment
     */
    private Fragment getFragment() {
        // manager.getFragments() holds only committed fragments. Because addFragment hides every
        // other one, the first non-hidden fragment is the visible tab. Returns null when the
        // manager holds no visible fragment.
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
    /**
     * 隐藏其他界面
     */
  public void hideIOtherPage(FragmentTransaction transaction,Fragment fragment){
        // Identity comparison hides every fragment except the target. When the target is new in
        // this transaction it is not yet in the list, so all existing fragments are hidden.
        // Releasing all JC videos each time one is hidden stops playback on the tab being left.
        for (Fragment fragment1 : manager.getFragments()) {
            if (fragment1 != fragment) {
                transaction.hide(fragment1);
                //释放视频
                JCVideoPlayerStandard.releaseAllVideos();
            }
        }
  }

    private void initView() {
        // startService on a service that is already running delivers another start command and
        // does not create a second instance.
        startDaemonService();
        startPlayMusicService();
        // Display.getHeight() returns the height in pixels.
        height = getWindowManager().getDefaultDisplay().getHeight();
        imgProtruding = (ImageView) findViewById(R.id.img_protruding);
        // These instances are separate from the ones addFragment creates by reflection and tags,
        // so they are never placed in the container by this method.
        homeNewRevisionFragment=new HomeNewRevisionFragment();
        dynamicFragment =new TrendsFragment();
        myFragment = new MineFragment();
        drawable1= getResources().getDrawable(R.drawable.fivehuodong);  // 活动选中
        drawable2= getResources().getDrawable(R.drawable.liueyshangquan1);  // 商圈选中
        drawable3= getResources().getDrawable(R.drawable.homenewrevisiongonglue);  // 攻略选中
        drawable4= getResources().getDrawable(R.drawable.liueywode1);  // 我的选中
        drawable5= getResources().getDrawable(R.drawable.fivehuodong1);// 活动未选中
        drawable6= getResources().getDrawable(R.drawable.liueyswhangquan);// 商圈未选中
        drawable7= getResources().getDrawable(R.drawable.fivehuodonggonglve1);// 攻略未选中
        drawable8= getResources().getDrawable(R.drawable.liueywode);// 我的未选中
        // setCompoundDrawables draws a drawable only within its bounds, so each icon is sized here
        // to its minimum width and height before the tab buttons use it.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());// 设置边界
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());// 设置边界
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());// 设置边界
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());// 设置边界
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());// 设置边界
        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());// 设置边界
        drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());// 设置边界
        drawable8.setBounds(0, 0, drawable8.getMinimumWidth(), drawable8.getMinimumHeight());// 设置边界


    }

    private void initDate() {


        imgProtruding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When LoginCheckManager reports true, the tap ends here and opens nothing.
                if (LoginCheckManager.getIsLoginState(MainActivity.this)) {
                    return;
                }//登录验证
                // Opens ReleaseDyNamicActivity with a one-entry map whose key is the contentType
                // string resource and whose value is "1".
                CommunUtils.startIntents(MainActivity.this, ReleaseDyNamicActivity.class, CommunUtils.buildHashMap(new String[]{
                                getString(R.string.contentType)
                        },
                        new String[]{
                                String.valueOf(1)
                        }));
            }
        });
        // This runs after ButterKnife.bind, so it replaces the @OnClick listener bound for
        // rd_daily, and taps on that button run this empty body instead of onViewClicked.
        rdDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 发布弹窗
     */

    @SuppressLint("NewApi")
    public void pop() {

        // A new view and PopupWindow are created on each call and replace the previous ones in the
        // fields.
        popview = View.inflate(this, R.layout.fabu_pop_item, null);
        // Full width and screen height, shown at the bottom of the decor view so that it covers
        // the whole window.
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable, together with outside-touchable and focusable, lets touches
        // outside the popup and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        ImageView view = (ImageView) popview.findViewById(R.id.biubiuibu);
        LinearLayout layout = (LinearLayout) popview.findViewById(R.id.fabu_huodon);
        LinearLayout dontaiLayout =(LinearLayout) popview.findViewById(R.id.fabu_dontai);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses the popup.
                popupWindow.dismiss();

            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a "not yet available" toast and closes the popup.
                Toast.makeText(MainActivity.this, "此功能暂未开放", Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
            }
        });
        dontaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the login check passes, it opens the same screen as the protruding image
                // with contentType "1". This handler leaves the popup open.
                if (LoginCheckManager.getIsLoginState(MainActivity.this)) {
                    return;
                }//登录验证
                CommunUtils.startIntents(MainActivity.this, ReleaseDyNamicActivity.class, CommunUtils.buildHashMap(new String[]{
                                getString(R.string.contentType)
                        },
                        new String[]{
                                String.valueOf(1)
                        }));

            }
        });
    }
/**
 * Each case sets position, switches the fragment through addFragment, then restyles all four
 * buttons: the chosen one gets its selected icon and the zitixuanzhong color, and the rest get
 * unselected icons and white. For example, rd_finance sets position to 2, shows
 * HomeNewRevisionFragment, gives rdFinance drawable3 and gives the others drawable5, drawable6 and
 * drawable8. rd_daily and rd_guide reach the default case and do nothing.
 */
@OnClick({R.id.rd_analysis, R.id.rd_me, R.id.rd_educationadmin, R.id.rd_finance, R.id.rd_daily, R.id.rd_guide})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rd_analysis:
                // This tab also opens VipTwoActivity before switching back to the home fragment.
                CommunUtils.startIntents(this, VipTwoActivity.class);

                position = 0;
                addFragment(HomeFragmentVFive.class, R.id.fl);
                rdAnalysis.setCompoundDrawables(null, drawable1, null, null);
                rdEducationadmin.setCompoundDrawables(null, drawable6, null, null);
                rdFinance.setCompoundDrawables(null, drawable7, null, null);
                rdMe.setCompoundDrawables(null, drawable8, null, null);

                rdAnalysis.setTextColor(getResources().getColor(R.color.zitixuanzhong));
                rdEducationadmin.setTextColor(getResources().getColor(R.color.white));
                rdFinance.setTextColor(getResources().getColor(R.color.white));
                rdMe.setTextColor(getResources().getColor(R.color.white));

                break;
            case R.id.rd_me:
                // position is set before the login check, so a tap that stops at the check still
                // leaves 3. The 101111 event in onEventMainThread uses that value to open this tab
                // afterwards.
                position = 3;
                if (LoginCheckManager.getIsLoginState(this)) {
                    return;
                }
                addFragment(MyFragmentVThree.class, R.id.fl);
                rdAnalysis.setCompoundDrawables(null, drawable5, null, null);
                rdEducationadmin.setCompoundDrawables(null, drawable6, null, null);
                rdFinance.setCompoundDrawables(null, drawable7, null, null);
                rdMe.setCompoundDrawables(null, drawable4, null, null);

                rdAnalysis.setTextColor(getResources().getColor(R.color.white));
                rdEducationadmin.setTextColor(getResources().getColor(R.color.white));
                rdFinance.setTextColor(getResources().getColor(R.color.white));
                rdMe.setTextColor(getResources().getColor(R.color.zitixuanzhong));

                break;
            case R.id.rd_educationadmin:

                position = 1;
                addFragment(TrendsFragment.class, R.id.fl);
                rdAnalysis.setCompoundDrawables(null, drawable5, null, null);
                rdEducationadmin.setCompoundDrawables(null, drawable2, null, null);
                rdFinance.setCompoundDrawables(null, drawable7, null, null);
                rdMe.setCompoundDrawables(null, drawable8, null, null);

                rdAnalysis.setTextColor(getResources().getColor(R.color.white));
                rdEducationadmin.setTextColor(getResources().getColor(R.color.zitixuanzhong));
                rdFinance.setTextColor(getResources().getColor(R.color.white));
                rdMe.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.rd_finance:
                position = 2;
                addFragment(HomeNewRevisionFragment.class, R.id.fl);
                rdAnalysis.setCompoundDrawables(null, drawable5, null, null);
                rdEducationadmin.setCompoundDrawables(null, drawable6, null, null);
                rdFinance.setCompoundDrawables(null, drawable3, null, null);
                rdMe.setCompoundDrawables(null, drawable8, null, null);

                rdAnalysis.setTextColor(getResources().getColor(R.color.white));
                rdEducationadmin.setTextColor(getResources().getColor(R.color.white));
                rdFinance.setTextColor(getResources().getColor(R.color.zitixuanzhong));
                rdMe.setTextColor(getResources().getColor(R.color.white));
                break;


            default:

                break;
        }
    }

    /**
     * Needs at least two stored token entries and sends tokens[1] as "token". A reply passes on
     * only when its msg equals the exact success text and tokenResult is non-null; anything else
     * becomes a server error with code 1 carrying the reply's msg. A null msg throws inside
     * flatMap, which RxJava also delivers to onError. The request runs on the io scheduler and
     * results arrive on the main thread.
     */
    private void iniData() {
        String[] tokens = SPUtils.getTokens(this);
        if (tokens != null && tokens.length > 1) {
            DataService.getService(MainActivity.this, false)
                    .ramoteIMMassgeBean(CommunUtils.buildHashMap(
                            new String[]{
                                    "token",
                            },
                            new String[]{
                                    tokens[1]
                            }))
                    .flatMap(new Function<IMMassgeBean, ObservableSource<IMMassgeBean> >() {
                        @Override
                        public ObservableSource<IMMassgeBean> apply(IMMassgeBean iMassgeBean) throws Exception {
                            if(iMassgeBean.getMsg().equals("获取融云token成功") && iMassgeBean.getTokenResult()!=null){
                                return Observable.just(iMassgeBean);
                            }
                            return Observable.error(ExceptionManager.buildServerErrorMessage(
                                    1,
                                   iMassgeBean.getMsg()));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<IMMassgeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(IMMassgeBean iMMassgeBean) {
                            // Stores the IM token in global preferences under "IMtoken" before
                            // connecting with it through App.connect.
                            SharePreferenceUtils.saveToGlobalSp(
                                    MainActivity.this,
                                    "IMtoken",
                                    iMMassgeBean.getTokenResult().getToken());
                            if (iMMassgeBean.getTokenResult() != null && iMMassgeBean.getTokenResult().getToken() != null) {
                                App.connect(iMMassgeBean.getTokenResult().getToken());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String s = e.getMessage();
                            Toast.makeText(MainActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            // Messages containing "token", "Token" or "失效" are treated as an
                            // expired login and show the token-failure dialog. Every error message
                            // is also shown as a toast first.
                            if (!TextUtils.isEmpty(s) && (s.indexOf("token") != -1
                                    || s.indexOf("Token") != -1
                                    || s.indexOf("失效") != -1)) {
                                App
                                        .getDialogManager()
                                        .showTokenFailure(MainActivity.this,
                                                R.layout.dialog_token_failure,
                                                R.style.dialogStyleByTokenFailure,
                                                false);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * 获取升级数据
     */
    private void getUpgradeInfo() {
        // Delegates the upgrade check to App's upgrade manager, passing this activity and true.
        App.getUpgradeManager().getUpgradeInfo(this, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //接收消息
        Fragment fragment = getFragment();
        if (fragment instanceof HomeFragmentVFive) {
            HomeFragmentVFive homeDynamicFragment = (HomeFragmentVFive) fragment;
            RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(final Message message, int i) {
                    // A hand-written Observable that emits the one received message through
                    // onNext, subscribed on io and observed on the main thread.
                    new Observable<Object>() {
                        @Override
                        protected void subscribeActual(Observer observer) {
                            observer.onNext(message);
                        }
                    }
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(homeDynamicFragment.getObserver());
                    return true;
                }
            });
        } else if (fragment instanceof HomeNewRevisionFragment) {
            // This local variable shadows the field of the same name, so the listener keeps the
            // fragment that was visible at restart time.
            HomeNewRevisionFragment homeNewRevisionFragment = (HomeNewRevisionFragment) fragment;
            RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(final Message message, int i) {
                    new Observable<Object>() {
                        @Override
                        protected void subscribeActual(Observer observer) {
                            observer.onNext(message);
                        }
                    }
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(homeNewRevisionFragment.getObserver());
                    return true;
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress() returns true, the press is consumed and the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Sends tokens[1] and userBg, under the backgroundPhotoUrl string resource key, to the profile
     * update call. The visible fragment must be a MineFragment, because both the success and
     * failure paths cast getFragment() to MineFragment and call initData to refresh it. The error
     * path applies the same token-failure check as iniData before its failure toast.
     */
    public void setBackeground(String userBg) {
        DataService
                .getService(MainActivity.this, false)
                .ramoteUpdateProUser(CommunUtils.buildHashMap(
                        new String[]{"token", getString(R.string.backgroundPhotoUrl)},
                        new String[]{SPUtils.getTokens(MainActivity.this)[1], userBg}))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        CommunUtils.toast("上传成功");
                        ((MineFragment) getFragment()).initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.getMessage();
                        Toast.makeText(MainActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!TextUtils.isEmpty(s) && (s.indexOf("token") != -1
                                || s.indexOf("Token") != -1
                                || s.indexOf("失效") != -1)) {
                            App
                                    .getDialogManager()
                                    .showTokenFailure(MainActivity.this,
                                            R.layout.dialog_token_failure,
                                            R.style.dialogStyleByTokenFailure,
                                            false);
                        }
                        CommunUtils.toast("上传失败");
                        ((MineFragment) getFragment()).initData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //观测双击事件
    long firstClickTime = 0;
    long secondClickTime = 0;

    /**
     * Two calls within about 500 ms count as a double click. The first call stores the uptime and
     * starts a thread that resets firstClickTime after 500 ms; a call made while firstClickTime is
     * still non-zero records secondClickTime and resets it. For example, calls at 1000 and 1300
     * set secondClickTime to 1300, whereas a second call at 1600 finds 0 and starts a new first
     * click.
     */
    public void doubleClick(View view) {
        if (firstClickTime > 0) {
            secondClickTime = SystemClock.uptimeMillis();
            firstClickTime = 0;
        } else {
            firstClickTime = SystemClock.uptimeMillis();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        firstClickTime = 0;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Each start and stop helper builds an explicit Intent for its service class. Only the two
     * start helpers are called, from initView.
     */
    private void stopPlayMusicService() {
        Intent intentService = new Intent(MainActivity.this, PlayerMusicService.class);
        stopService(intentService);
    }

    private void startPlayMusicService() {
        Intent intentService = new Intent(MainActivity.this, PlayerMusicService.class);
        startService(intentService);
    }

    private void startDaemonService() {
        Intent intentService = new Intent(MainActivity.this, DaemonService.class);
        startService(intentService);
    }
    private void stopDaemonService( ) {
        Intent intentService = new Intent(MainActivity.this, DaemonService.class);
        stopService(intentService);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean bean) {
        if (bean == null) {
            return;
        }

        int eventId = bean.getEventId();
        if (eventId == 101111) {
            iniData();
            // TAG is the simple class name "MainActivity", so the mine tab is restored only when
            // AppConstant.activity_name_tag holds that same text and position is still 3.
            if (TAG.equals(AppConstant.activity_name_tag)) {

                if (position == 3) {
                    addFragment(MyFragmentVThree.class, R.id.fl);

                    rdAnalysis.setCompoundDrawables(null, drawable5, null, null);
                    rdEducationadmin.setCompoundDrawables(null, drawable6, null, null);
                    rdFinance.setCompoundDrawables(null, drawable7, null, null);
                    rdMe.setCompoundDrawables(null, drawable4, null, null);

                    rdAnalysis.setTextColor(getResources().getColor(R.color.white));
                    rdEducationadmin.setTextColor(getResources().getColor(R.color.white));
                    rdFinance.setTextColor(getResources().getColor(R.color.white));
                    rdMe.setTextColor(getResources().getColor(R.color.zitixuanzhong));

                }
            }

        } else if (eventId == 101112) {
            // Applies the same fragment and styling as tapping rd_analysis, but does not open
            // VipTwoActivity.
            position = 0;
            addFragment(HomeFragmentVFive.class, R.id.fl);
            rdAnalysis.setCompoundDrawables(null, drawable1, null, null);
            rdEducationadmin.setCompoundDrawables(null, drawable6, null, null);
            rdFinance.setCompoundDrawables(null, drawable7, null, null);
            rdMe.setCompoundDrawables(null, drawable8, null, null);

            rdAnalysis.setTextColor(getResources().getColor(R.color.zitixuanzhong));
            rdEducationadmin.setTextColor(getResources().getColor(R.color.white));
            rdFinance.setTextColor(getResources().getColor(R.color.white));
            rdMe.setTextColor(getResources().getColor(R.color.white));

        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long newTime = System.currentTimeMillis();
                if (newTime - oldTime > 2000) {
                    CommunUtils.toast("再按一次退出程序");
                    oldTime = newTime;
                    return true;
                } else {
                    finish();
                }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        //停止升级服务
        App.getUpgradeManager().stopUpgradeService(this);
        StatisticsUtils.onKillProcess(this);		super.onDestroy();
        // System.exit(0) ends the whole process this activity runs in.
        System.exit(0);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
