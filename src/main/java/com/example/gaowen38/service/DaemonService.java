/*
 * Service with no work of its own that refuses binding.
 */
package com.example.gaowen38.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 常驻后台服务，被系统回收后自动重启（MainActivity启动，JobSchedulerManager的任务拉起）
 */
public class DaemonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the Intent may
        // then be null.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
