/*
 * Checks the server for a newer app version and offers to install it. getUpgradeInfo runs the
 * request on the io scheduler and turns a response without data into an error. On the main thread
 * it compares the server's version number with the installed version code and stores the result in
 * AppConstant.UPGRADE_STATUS. When the server's version is newer, it shows a dialog. Confirming
 * the dialog hands the response to UpgradeService as a Serializable extra, and stopUpgradeService
 * stops that service.
 */
package com.example.gaowen38.lib.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.data.bean.UpgradeBeanEvent;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.lib.service.UpgradeService;
import com.example.gaowen38.utils.DeviceUtils;

import java.io.Serializable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本升级：查询新版本，确认后由UpgradeService下载安装
 */
public class UpgradeManager {

    /**
     * @param isAuto true：启动时自动检查，没有新版本或出错时不提示
     */
    public void getUpgradeInfo(final Activity activity, final boolean isAuto) {
        DataService.getService(activity, false)
                .getUpgradeInfo("")
                .flatMap(new Function<UpgradeBeanEvent, ObservableSource<UpgradeBeanEvent>>() {
                    @Override
                    public ObservableSource<UpgradeBeanEvent> apply(UpgradeBeanEvent upgradeBeanEvent) throws Exception {
                        // A response with null data becomes an error with code 1. Because of this,
                        // onNext only ever receives responses whose data is non-null.
                        if (upgradeBeanEvent.getData() != null) {
                            return Observable.just(upgradeBeanEvent);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(1, "获取版本信息失败"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpgradeBeanEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpgradeBeanEvent upgradeBeanEvent) {
                        // The response can arrive after the Activity has started finishing; in
                        // that case neither a dialog nor a Toast is shown.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The flag is written on every successful check, whether automatic or
                        // manual.
                        AppConstant.UPGRADE_STATUS = isNewVersion(upgradeBeanEvent.getData().getVersionNumber());
                        if (AppConstant.UPGRADE_STATUS) {
                            showUpgradeDialog(activity, upgradeBeanEvent);
                        } else if (!isAuto) {
                            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including the missing-data error above, are shown only for
                        // manual checks on an Activity that is still alive.
                        if (!isAuto && !activity.isFinishing()) {
                            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Compares the two values as integers. For example, server "12" against installed "11" gives
     * true, and "11" against "11" gives false. An empty server value, or a null or non-numeric
     * string on either side (NumberFormatException), counts as no new version.
     */
    private boolean isNewVersion(String versionNumber) {
        try {
            return !TextUtils.isEmpty(versionNumber)
                    && Integer.parseInt(versionNumber) > Integer.parseInt(DeviceUtils.getVersionCode());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void showUpgradeDialog(final Activity activity, final UpgradeBeanEvent upgradeBeanEvent) {
        // A value equal to force_upgrade_type makes the update mandatory. The dialog then cannot
        // be cancelled and has no later button, so the upgrade button is the only way out.
        boolean isForce = upgradeBeanEvent.getData().getIsForce() == UpgradeBeanEvent.force_upgrade_type;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("是否下载并安装新版本？")
                .setCancelable(!isForce)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, UpgradeService.class);
                        // The cast requires UpgradeBeanEvent to be Serializable; otherwise the
                        // click throws ClassCastException.
                        intent.putExtra("activity_data_extra", (Serializable) upgradeBeanEvent);
                        activity.startService(intent);
                    }
                });
        if (!isForce) {
            // A null listener means this button simply dismisses the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * stopService has no effect when UpgradeService is not running, so this call is harmless in
     * that case.
     */
    public void stopUpgradeService(Activity activity) {
        activity.stopService(new Intent(activity, UpgradeService.class));
    }
}
