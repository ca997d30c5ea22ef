/*
 * Empty background service: it allows no binding and only asks to be restarted.
 */
package com.example.gaowen38.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 与DaemonService一同由MainActivity启停的后台服务
 */
public class PlayerMusicService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system restart the service after it is killed, possibly with a
        // null Intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
