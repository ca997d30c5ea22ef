/*
 * Checks and requests the runtime permissions in a fixed list, and sends the user to system
 * settings screens when a permission or the right to install from unknown sources is missing.
 * isOpenAllPermission refills the shared static needRequestPermissionList through
 * getNeedPermission. It then either returns true or shows a dialog whose confirm button opens the
 * app's details settings page. requestPermission asks the system for the whole list in one call,
 * and requestInstallPermission handles unknown-source installs on API 26 and later. Below API 23,
 * isOpenAllPermission returns true and requestPermission does nothing.
 */
package com.example.gaowen38.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.prirarel.viewlibrary.utils.Lg;

import com.example.gaowen38.Base.BaseDialog;
import com.example.gaowen38.Base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Request code passed to ActivityCompat.requestPermissions, so the activity's
     * onRequestPermissionsResult can recognise the answer by this value.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 54007;//权限请求标识码

    /**
     * Returns true only when every listed permission except WRITE_SETTINGS is granted. Otherwise
     * it shows the dialog and returns false at once, before the user answers, so the caller has to
     * check again after the user comes back from settings.
     */
    public static boolean isOpenAllPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getNeedPermission(activity);
            if (needRequestPermissionList != null && (needRequestPermissionList.size() == 0)) {
                return true;
            } else {
                BaseDialog.showSimpleDialog(activity,"提醒","请先开启权限","确定","取消", which -> {
                    //1 为确定按钮
                    if (which == 1) {
                        startAppPermissionSettings(activity);
                    }
                });
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Permissions checked and requested, in this order. The order matters to requestPermission,
     * which acts on the first ungranted entry that has no rationale to show.
     */
    private static String[] permissionArray = new String[]{
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Shared by all callers. getNeedPermission clears and refills it on each call, so it only
     * reflects the latest check.
     */
    private static List<String> needRequestPermissionList = new ArrayList<>();

    /**
     * Collects the ungranted permissions from permissionArray into needRequestPermissionList,
     * keeping the array order.
     */
    private static void getNeedPermission(Activity activity) {
        if (needRequestPermissionList == null) {
            needRequestPermissionList = new ArrayList<>();
        }
        needRequestPermissionList.clear();
        for (int i = 0; i < permissionArray.length; i++) {
            // WRITE_SETTINGS is a special permission that is never granted through the runtime
            // permission flow, so it is not counted here.
            if (!Manifest.permission.WRITE_SETTINGS.equals(permissionArray[i])
                    && ContextCompat.checkSelfPermission(activity, permissionArray[i]) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permissionArray[i]);
            }
        }
    }

    /**
     * Walks the array. At the first permission that is not granted and for which the system
     * reports no rationale to show, it requests the whole array in one call and stops. Permissions
     * with a rationale pending are skipped, so if every missing one has a rationale, no request is
     * made.
     */
    public static void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissionArray.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissionArray[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    Lg.d(cn.prirarel.viewlibrary.utils.StringUtils.concat("当前开启权限：", permissionArray[i]));
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionArray[i])) {
                        ActivityCompat.requestPermissions(
                                activity,
                                permissionArray,
                                REQUEST_CODE_ASK_PERMISSIONS);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns whether installs from unknown sources are allowed. On API 26 and later, when they
     * are not, it opens the system toggle for this package with request code 100 and returns
     * false. The activity must be a MyBaseActivity, or the cast throws ClassCastException. The
     * user's choice is only known once the activity gets its result for code 100.
     */
    public static boolean requestInstallPermission(Activity activity) {
        boolean haveInstallPermission;
        if (Build.VERSION.SDK_INT >= 26) {
            //先获取是否有安装未知来源应用的权限
            haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                //跳转到设置页由用户手动开启
                Uri packageURI = Uri.parse("package:" + DeviceUtils.getAppPackageName());
                Intent intent2 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ((MyBaseActivity) activity).startActivityForResult(intent2, 100);
            }
        } else {
            haveInstallPermission = true;
        }
        return haveInstallPermission;
    }

    /**
     * Opens the system app-details screen for this package, where the user can grant permissions
     * by hand. The dialog's confirm button reaches this method.
     */
    private static void startAppPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
