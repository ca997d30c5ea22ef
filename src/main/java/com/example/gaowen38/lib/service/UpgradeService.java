/*
 * Runs an app-update download in a started service and mirrors its progress in a notification.
 * Each onStartCommand reads an UpgradeBeanEvent from the intent, prepares the notification
 * builder, then passes the event to the download manager with a listener. The listener does not
 * touch the UI itself: it stores progress in downLoadCurrent and posts one of four codes to
 * handler. handleMessage then sets AppConstant.DOWNLOAD_STATUS, shows a toast, redraws the
 * notification and, on success, asks the download manager to install the APK. Nothing binds to the
 * service; onBind returns null.
 */
package com.example.gaowen38.lib.service;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import cn.prirarel.viewlibrary.utils.HandlerUtils;
import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.UpgradeBeanEvent;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.jni.SimpleHttpResponseListener3;

public class UpgradeService extends Service {

    private final String TAG = UpgradeService.class.getSimpleName();
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Fixed id, so the start, progress and end states all replace one notification instead of
     * stacking new ones.
     */
    private int notificationId = 1;
    /**
     * Maximum of the progress bar; downsize values are drawn against this fixed 100, since the
     * totalSize from onProgress is not passed on.
     */
    private int downLoadTotal = 100;
    /**
     * Written by the download listener and read by handler; it is reset to 0 on each start and on
     * error, and stopUpgradeNotification uses it to pick its text.
     */
    private int downLoadCurrent = 0;
    private UpgradeBeanEvent upgradeBeanEvent;

    public UpgradeService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Order matters: initView must create the manager and builder before initData starts the
        // download, because handler messages for that download call notify on them.
        initParans(intent);
        initView();
        initData();
        // Keeps Service's default restart mode as the return value.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initParans(Intent intent) {
        // With a null intent, upgradeBeanEvent keeps the value from an earlier start, or null on
        // the first start, and initData passes that value to downloadApk.
        if (intent == null) return;
        upgradeBeanEvent = (UpgradeBeanEvent) (intent.getSerializableExtra("activity_data_extra"));
        downLoadCurrent = 0;
    }

    private void initView() {
        initUpGradeNotificationView();
    }

    private void initData() {
        App.getDownLoadManager().downloadApk(upgradeBeanEvent, new SimpleHttpResponseListener3() {
            @Override
            public void onStart() {
                downLoadCurrent = 0;
                handler.sendHandlerMessage(HANDLER_WHAT_2, 0);
            }

            @Override
            public void onProgress(int totalSize, int downsize) {
                // Only the downloaded amount is kept and totalSize is dropped, so a downsize of 40
                // shows as 40 of 100 on the bar.
                downLoadCurrent = downsize;
                handler.sendHandlerMessage(HANDLER_WHAT_3, 0);
            }

            @Override
            public void onSuccess(String result) {
                handler.sendHandlerMessage(HANDLER_WHAT_1, 0);
            }

            @Override
            public void onError(String msg) {
                handler.sendHandlerMessage(HANDLER_WHAT_0, 0);
            }
        });
    }

    /**
     * Message codes sent from the download listener to handler: 0 error, 1 finished, 2 started, 3
     * progress.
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
            // DOWNLOAD_STATUS becomes 0 after an error, 1 after success, and 2 while starting or
            // downloading.
            switch (msg.what) {
                case HANDLER_WHAT_0:
                    //下载错误
                    AppConstant.DOWNLOAD_STATUS = 0;
                    ToastUtils.show(App.mContext, R.string.txt_upgrade_toast_3);
                    // Zeroing the progress first makes stopUpgradeNotification take its failure
                    // branch.
                    downLoadCurrent = 0;
                    stopUpgradeNotification(downLoadTotal, downLoadCurrent);
                    removeHandlerMessage(HANDLER_WHAT_0);
                    break;
                case HANDLER_WHAT_1:
                    //下载完成
                    AppConstant.DOWNLOAD_STATUS = 1;
                    ToastUtils.show(App.mContext, R.string.txt_upgrade_toast_2);
                    // The finished notification is posted before installation is requested.
                    stopUpgradeNotification(downLoadTotal, downLoadCurrent);
                    App.getDownLoadManager().installApk();
                    removeHandlerMessage(HANDLER_WHAT_1);
                    break;
                case HANDLER_WHAT_2:
                    //开始下载
                    AppConstant.DOWNLOAD_STATUS = 2;
                    startUpgradeNotification(downLoadTotal, downLoadCurrent);
                    removeHandlerMessage(HANDLER_WHAT_2);
                    break;
                case HANDLER_WHAT_3:
                    //下载中
                    AppConstant.DOWNLOAD_STATUS = 2;
                    Lg.d(TAG, "当前进度：" + downLoadCurrent);
                    updateUpgradeNotification(downLoadTotal, downLoadCurrent);
                    removeHandlerMessage(HANDLER_WHAT_3);
                    break;
            }
        }
    };


    private void initUpGradeNotificationView() {
        // The manager and builder are created once per service instance; later starts reuse them
        // and only reset the title and icon.
        if (mNotifyManager == null || mBuilder == null) {
            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            //创建一个NotificationCompat.Builder，设置Notification属性
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //渠道ID
                String channelId = "channel_id_kuwan";  //随意
                //渠道名称
                CharSequence channelName = "酷玩攻略";    //随意
                //渠道优先级
                int importance = NotificationManager.IMPORTANCE_LOW;    //低优先级
                // On Android 8.0 and above a notification needs a channel; low importance keeps
                // the repeated progress updates silent.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                mNotifyManager.createNotificationChannel(channel);
                mBuilder = new NotificationCompat.Builder(this, channelId);
            } else {
                // Older releases have no channels, so this builder is created without a channel
                // id.
                mBuilder = new NotificationCompat.Builder(App.mContext);
            }
        }
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.drawable.gaitubiao);
    }

    private void startUpgradeNotification(int totalSize, int downsize) {
        mBuilder.setProgress(totalSize, downsize, false).setContentText(getResources().getString(R.string.txt_upgrade_toast_1));
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    private void updateUpgradeNotification(int totalSize, int downsize) {
        mBuilder.setProgress(totalSize, downsize, false);
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    private void stopUpgradeNotification(int totalSize, int downsize) {
        // A zero downsize is treated as failure: the error path always arrives with 0, and a
        // success reported before any onProgress also lands here and shows the failure text.
        if (downsize == 0) {
            mBuilder.setProgress(totalSize, downsize, false).setContentText(getResources().getString(R.string.txt_upgrade_toast_3));
            mNotifyManager.notify(notificationId, mBuilder.build());
        } else {
            mBuilder.setProgress(totalSize, downsize, false).setContentText(getResources().getString(R.string.txt_upgrade_toast_2));
            mNotifyManager.notify(notificationId, mBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
