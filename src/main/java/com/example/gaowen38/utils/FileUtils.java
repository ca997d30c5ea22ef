/*
 * Static helpers over Android external storage and java.io.File: report whether external storage
 * is mounted, return its root path, test a path for existence, and create a directory along with
 * any missing parents.
 */
package com.example.gaowen38.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    private static final String TAG = FileUtils.class.getName();

    //判断SD卡是否可用
    public static boolean isSDCardAvaliable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    //获取SD卡的根目录
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    //判断指定路径是否存在
    public static boolean isFileExist(String path) {
        File file = new File(path);
        return file.exists();
    }

    //创建指定目录
    public static File createDir(String path) {
        File dir = new File(path);
        // mkdirs results are ignored, so the returned File can still be missing when creation
        // fails; an existing directory is returned as is.
        if (!dir.exists()) {
            dir.mkdirs();//创建指定目录
        }
        dir.mkdirs();
        return dir;
    }
}
