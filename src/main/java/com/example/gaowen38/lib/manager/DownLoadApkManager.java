/*
 * Downloads an app update and tracks its install. downloadApk compares the server's version with
 * the running one and, if the server's is newer, calls request. request fetches
 * AppConstant.DOWNLOAD_URL with OkHttp, and getDownLoadResponse streams the body into the fixed
 * apk file, reporting start, percent, success or error to a SimpleHttpResponseListener3.
 * installApk hands that file to the installer and sets the static is_upgrade_app flag, which
 * instanceSuccess and instanceCancel use together with the version App stores.
 */
package com.example.gaowen38.lib.manager;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.StringUtils;
import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.data.bean.UpgradeBeanEvent;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.jni.SimpleHttpResponseListener3;
import com.example.gaowen38.utils.DeviceUtils;
import com.example.gaowen38.utils.NetWorkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadApkManager {
    private static final String TAG = DownLoadApkManager.class.getSimpleName();

    private static DownLoadApkManager instance;
    private UpgradeBeanEvent.DataBean apkdata;//升级信息
    private boolean isForce;//是否强制安装


    /**
     * Lazily creates the single instance.
     */
    public static DownLoadApkManager getInstance() {
        if (instance == null) {
            instance = new DownLoadApkManager();
        }
        return instance;
    }

    /**
     * 判断是否需要更新版本，需要时下载apk
     */
    public void downloadApk(UpgradeBeanEvent version, final SimpleHttpResponseListener3 listener) {
        // If the reply, its data or a newer version is missing, nothing happens and the listener
        // is never called.
        if (version != null && version.getData() != null) {
            apkdata = version.getData();
            String version_number = version.getData().getVersionNumber();
            // Both sides are parsed as integers, and a non-numeric one throws
            // NumberFormatException; server "12" against running "10" starts the download, while
            // "10" against "10" does not.
            if (!TextUtils.isEmpty(version_number) &&
                    (Integer.valueOf(version_number) > Integer.valueOf(DeviceUtils.getVersionCode()))) {
                isForce = (apkdata.getIsForce() == UpgradeBeanEvent.force_upgrade_type);
                // The file always comes from the fixed DOWNLOAD_URL, not from the reply.
                request(AppConstant.DOWNLOAD_URL, listener);
            }
        }
    }

    /**
     * With no network only a toast appears and the listener is not called.
     */
    public static synchronized void request(String url, final SimpleHttpResponseListener3 listener) {
        boolean isNetNotAvailable = !NetWorkUtils.isNetworkAvailable(App.mContext);
        if (isNetNotAvailable) {
            handleNoNetWork();
            return;
        }
        //生成对象
        OkHttpClient client = new OkHttpClient();
        //需要给定超时时间，否则上传/下载文件时间过长会报错，下载大数据量的数据时超时时间要给长一点儿
        client = client.newBuilder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .build();//超时时间可以设置的长点儿

        //创建Request对象
        final Request request;
        try {
            request = new Request.Builder()//post、get请求body设置的方式不同
                    .url(url)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //异步请求数据
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {//通常是网络连接方面的问题，如无法解析主机
                Lg.e(TAG, StringUtils.concat("onFailure == ", e.getMessage()));
                handleFailure(e.getMessage(), listener);
            }

            //成功的返回
            @Override
            public void onResponse(Call call, Response response) {
                // Exceptions escaping getDownLoadResponse are only printed; the listener hears
                // nothing more.
                try {
                    if (!response.isSuccessful()) {
                        String message = response.message();
                        Lg.d(TAG, "onResponse message == " + message);
                        handleFailure(message, listener);
                    } else {
                        //文件过大的方式
                        getDownLoadResponse(response, listener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on OkHttp's worker thread, as do its listener calls. Those calls have no null check, so
     * a listener is required here.
     */
    private static void getDownLoadResponse(Response response, SimpleHttpResponseListener3 listener) {
        InputStream is = null;
        byte[] byteData = new byte[2048];
        FileOutputStream fos = null;
        File file = new File(AppConstant.DOWNLOAD_APK_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        File apkFile = new File(AppConstant.DOWNLOAD_APK_PATH, AppConstant.DOWNLOAD_APK_NAME);
        try {
            long total = 0;
            // 循环读取服务器返回的apk数据并写入文件
            is = response.body().byteStream();
            long contentLength = response.body().contentLength();
            // Truncates any apk left from an earlier download.
            fos = new FileOutputStream(apkFile);
            listener.onStart();
            int len = 0;
            while ((len = is.read(byteData)) != -1) {
                fos.write(byteData, 0, len);
                total += len;
                // Passes the body length and a whole percent, not bytes: 2,500,000 of 10,000,000
                // gives 0.25 × 100 = 25.
                listener.onProgress((int) contentLength, (int) (total * 1.0f / contentLength * 100));
            }
            fos.flush();
            // The body text is fixed completion text, not JSON.
            listener.onSuccess("下载完成!");
        } catch (Exception e) {
            e.getMessage();
            listener.onError(e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 返回apk安装包的路径
     */
    public String getApkInstallPath() {
        // Same file that getDownLoadResponse writes, with directory and name joined by "/".
        StringBuilder apkInstallPath = new StringBuilder();
        apkInstallPath.append(AppConstant.DOWNLOAD_APK_PATH)
                .append("/").append(AppConstant.DOWNLOAD_APK_NAME);
        return apkInstallPath.toString();
    }


    /**
     * Set true once installApk launches the installer, and false if the file is missing or
     * launching fails; instanceCancel clears it.
     */
    public static boolean is_upgrade_app;//是否准备安装升级包

    /**
     * 安装下载的apk
     */
    public boolean installApk() {
        try {
            File file = new File(getApkInstallPath());
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(App.getInstance(),
                            DeviceUtils.getAppPackageName() + ".fileprovider",
                            file);//在AndroidManifest中的android:authorities值
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                App.getInstance().startActivity(intent);
                // true means the install screen started, not that installation finished.
                is_upgrade_app = true;
                return true;
            } else {
                is_upgrade_app = false;
                ToastUtils.show(App.mContext, "安装包目录异常，请查看！");
            }
        } catch (Exception e) {
            is_upgrade_app = false;
            e.printStackTrace();
        }
        return false;
    }


    /** 升级成功后根据versionCode记录app成功的versionCode */
    public void instanceSuccess() {
        if (TextUtils.isEmpty(DeviceUtils.getVersionCode())) {
            return;
        }
        String versionCode = App.getVersionCode();
        // An empty stored code, or one above the running code (stored 12, running 10), is
        // overwritten without logging success.
        if (TextUtils.isEmpty(versionCode) ||
                Integer.valueOf(versionCode) > Integer.valueOf(DeviceUtils.getVersionCode())) {
            App.setVersionCode(DeviceUtils.getVersionCode());
        } else if (Integer.valueOf(DeviceUtils.getVersionCode()) > Integer.valueOf(versionCode)) {//证明已经安装成功
            App.setVersionCode(DeviceUtils.getVersionCode());
            Lg.d(TAG, "升级成功");
        }
    }

    /** 取消安装app
     * @return  false:不点击取消按钮，true:点击了取消按钮 */
    public boolean instanceCancel() {
        // True when an install was launched yet the running code still equals the stored one, e.g.
        // both "10". Clearing the flag makes it answer true only once.
        if (DeviceUtils.getVersionCode().equals(App.getVersionCode()) && is_upgrade_app) {
            Lg.d(TAG, "取消安装");
            is_upgrade_app = false;
            return true;
        }
        return false;
    }



    /**
     * 处理没有网络的情况
     */
    private static void handleNoNetWork() {
        // Only logs and toasts; no listener is notified.
        Lg.e(TAG, "当前网络异常，请查看!");
        ToastUtils.show(App.mContext, "当前网络异常，请查看!");
    }

    private static void handleFailure(String msg, SimpleHttpResponseListener3 listener) {
        Lg.e(TAG, "下载失败：" + msg);
        postError(msg, listener);
    }

    private static void postError(final String msg, final SimpleHttpResponseListener3 listener){
        if (listener != null) {
            listener.onError(msg);
        }
    }
}
