/*
 * Application subclass that, in onCreate, fills static fields with itself, its context and one
 * instance of each manager, then sets up Fresco, the push agent and RongIM. Static getters hand
 * these out to the rest of the app. The WeChat API object is built lazily on the first getWxApi
 * call, and connect opens the RongIM link and only logs the outcome. User name, head URL and
 * gender are read through the UserManager, and the installed version string lives in shared
 * preferences.
 */
package com.example.gaowen38.globel;

import android.app.Application;
import android.content.Context;

import cn.prirarel.viewlibrary.utils.Lg;

import com.example.gaowen38.lib.manager.AppManager;
import com.example.gaowen38.lib.manager.DialogManager;
import com.example.gaowen38.lib.manager.DownLoadApkManager;
import com.example.gaowen38.lib.manager.HomeManager;
import com.example.gaowen38.lib.manager.UpgradeManager;
import com.example.gaowen38.lib.manager.UserManager;
import com.example.gaowen38.manager.AuthCodeManager;
import com.example.gaowen38.utils.GlideCacheManager;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class App extends Application {
    private static final String TAG = App.class.getSimpleName();
    //微信开放平台AppID，与支付页面所用相同
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set in onCreate and null before it, so static helpers that use it must not run earlier.
     */
    public static Context mContext;
    public static App instance;
    //当前正在播放的视频
    public JCVideoPlayerStandard VideoPlaying;

    private PushAgent mPushAgent;
    private static IWXAPI wxApi;
    private static boolean userVip;

    private static AppManager appManager;
    private static DialogManager dialogManager;
    private static UserManager userManager;
    private static HomeManager homeManager;
    private static UpgradeManager upgradeManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so static getters return this object during the rest of
        // onCreate.
        instance = this;
        mContext = this;
        // Cleared so the next getWxApi call builds a fresh object with this context.
        wxApi = null;
        // Managers exist only from here on; their getters return null before onCreate, and the
        // user getters below would throw.
        appManager = new AppManager();
        dialogManager = new DialogManager();
        userManager = new UserManager();
        homeManager = new HomeManager();
        upgradeManager = new UpgradeManager();
        // Java内存块与Java转码，不依赖native库
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build());
        mPushAgent = PushAgent.getInstance(this);
        // RongIM is set up here, ahead of connect(), which goes through RongIMClient.
        RongIM.init(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    public PushAgent getmPushAgent() {
        return mPushAgent;
    }

    public static IWXAPI getWxApi() {
        // The first call builds the API with signature checking on, the true argument, and
        // registers the app id; later calls return that same object. It needs mContext, so it must
        // follow onCreate.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
        return wxApi;
    }

    /**
     * 连接融云IM服务器
     */
    public static void connect(String imToken) {
        // The callbacks only log, and callers get no result back, so a refused token or failed
        // link is visible only in the log.
        RongIMClient.connect(imToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Lg.e(TAG, "融云token无效");
            }

            @Override
            public void onSuccess(String userId) {
                Lg.d(TAG, "融云连接成功：" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Lg.e(TAG, "融云连接失败：" + errorCode);
            }
        });
    }

    public static AppManager getAppManager() {
        return appManager;
    }

    public static DialogManager getDialogManager() {
        return dialogManager;
    }

    public static UserManager getUserManager() {
        return userManager;
    }

    public static HomeManager getHomeManager() {
        return homeManager;
    }

    public static UpgradeManager getUpgradeManager() {
        return upgradeManager;
    }

    /**
     * These three return each class's own getInstance() rather than an object created in onCreate.
     */
    public static AuthCodeManager getAuthCodeManager() {
        return AuthCodeManager.getInstance();
    }

    public static GlideCacheManager getGlideCacheManager() {
        return GlideCacheManager.getInstance();
    }

    public static DownLoadApkManager getDownLoadManager() {
        return DownLoadApkManager.getInstance();
    }

    /**
     * 男=0，女=1，未取得用户资料时为-1
     */
    public static int getUserGender() {
        // The null check keeps a missing profile from throwing once onCreate has run.
        return userManager.getUserInfo() == null ? -1 : userManager.getUserInfo().getGender();
    }

    public static String getUserName() {
        // Empty string, not null, while no profile is loaded; getUserHeadUrl behaves the same way.
        return userManager.getUserInfo() == null ? "" : userManager.getUserInfo().getNickName();
    }

    public static String getUserHeadUrl() {
        return userManager.getUserInfo() == null ? "" : userManager.getUserInfo().getUserIconUrl();
    }

    public static void setUserVip(boolean vip) {
        userVip = vip;
    }

    /**
     * 记录的已安装成功的版本号
     */
    public static String getVersionCode() {
        // Read from the global preferences under "versionCode", the key setVersionCode writes, so
        // both must keep the same key.
        return SharePreferenceUtils.getFormGobalSp(mContext, "versionCode", "");
    }

    public static void setVersionCode(String versionCode) {
        SharePreferenceUtils.saveToGlobalSp(mContext, "versionCode", versionCode);
    }
}
