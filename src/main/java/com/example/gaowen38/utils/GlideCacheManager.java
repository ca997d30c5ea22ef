/*
 * Runs Glide disk-cache work through a shared instance created on first use: one method measures
 * the photo cache directory and reports the figure through a callback, the other clears the disk
 * cache. Each call starts its own background thread and returns at once without waiting for it.
 */
package com.example.gaowen38.utils;

import com.bumptech.glide.Glide;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.logger.Logger;

import java.io.File;

public class GlideCacheManager {
    private static GlideCacheManager instance;
    private final String TAG = GlideCacheManager.class.getSimpleName();

    public static GlideCacheManager getInstance() {
        if (instance == null)
            instance = new GlideCacheManager();
        return instance;
    }

    // 获取Glide磁盘缓存大小
    public void getDiskCacheSize(GlideDisCacheSizeCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File path = Glide.getPhotoCacheDir(App.getInstance().getApplicationContext());
                    Logger.d("Glide图片缓存路径：" + path.toString());
                    final double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(path.toString(), 3);
                    // The callback runs on this background thread, so UI updates must be posted to
                    // the main thread; if anything throws, the callback is not called.
                    if (callBack != null) {
                        callBack.getDiskCache(fileOrFilesSize);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    // 清理Glide磁盘缓存
    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide requires its disk cache to be cleared off the main thread, which is
                    // why this runs on a new thread.
                    Glide.get(App.getInstance().getApplicationContext()).clearDiskCache();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }


    public interface GlideDisCacheSizeCallBack {
        void getDiskCache(double fileSize);
    }

    public interface GlideClearDiskCacheCallBack {
        void clearDiskCache();
    }

}
