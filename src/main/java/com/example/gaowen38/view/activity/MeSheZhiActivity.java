/*
 * Settings screen: on creation it restores a do-not-disturb switch from the "swich" preferences
 * and shows the app version, an upgrade marker and the Glide disk cache size. Clicks on its rows
 * go through onViewClicked. Turning the switch on saves the flag and asks RongIM for quiet hours
 * starting now; turning it off saves the flag and removes them. The sp field is set in onCreate
 * and used by the switch listener, so it must be assigned before any toggle can happen. Logging
 * out clears stored login data, posts two EventBus events and opens the login screen, then this
 * screen finishes.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.prirarel.viewlibrary.utils.ToastUtils;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EventBusBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideCacheManager;
import com.example.gaowen38.utils.PermissionUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.umeng.message.UTrack;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MeSheZhiActivity extends MyBaseActivity {


    @BindView(R.id.cache)
    TextView cache;
    private boolean isStatus = true;
    private SharedPreferences.Editor edit;
    @BindView(R.id.my_setting_blacklist)
    TextView mySettingBlacklist;
    @BindView(R.id.my_setting_clean_cache)
    TextView mySettingCleanCache;
    @BindView(R.id.my_setting_version)
    TextView mySettingVersion;
    @BindView(R.id.my_setting_exit)
    Button mySettingExit;
    @BindView(R.id.my_setting_version_num)
    TextView mySettingVersionNum;
    @BindView(R.id.my_setting_finish)
    ImageView mySettingFinish;
    @BindView(R.id.my_setting_switch)
    Switch mySettingSwitch;
    @BindView(R.id.iv_setting_upgrade_icon)
    ImageView ivUpgradeIcon;
    private Intent contactUsActivityIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_she_zhi);
        PermissionUtils.requestPermission(this);
        // Views must be bound before initView and the switch code below, since both read the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        // The stored state is applied before the listener is attached, so restoring it does not
        // call RongIM; a missing key counts as off.
        sp= getSharedPreferences("swich", 0);
        boolean swichs = sp.getBoolean("swichs", false);
        if(swichs){
            mySettingSwitch.setChecked(true);
        }else {
            mySettingSwitch.setChecked(false);
        }
        mySettingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mySettingSwitch.setChecked(true);
                    // commit saves synchronously, so the flag is on disk before the quiet-hours
                    // call is made; it stays saved even if that call fails, because onError does
                    // nothing.
                    sp.edit().putBoolean("swichs",true).commit();
                    long time = System.currentTimeMillis();
                    Date date = new Date(time);
                    // Start time is the current wall clock as HH:mm:ss; 1439 minutes is one less
                    // than 24 × 60, so quiet hours switched on at 08:30:00 last until 08:29:00 the
                    // next day.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    final String timeStr = format.format(date);
                    // A Handler created here uses the current thread's looper, so the RongIM call
                    // runs after this listener returns rather than inside it.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            // 从当前时间开始免打扰，时长 1439 分钟
                            RongIM.getInstance().setNotificationQuietHours(timeStr, 1439, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    Toast.makeText(MeSheZhiActivity.this, "您已打开免打扰模式", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode code) {

                                }
                            });

                        }
                    });

                }else {

                    mySettingSwitch.setChecked(false);
                    sp.edit().putBoolean("swichs",false).commit();
                    // Removal runs directly, without a Handler; the toast appears only on success,
                    // and errors are ignored, so the switch and the preference stay off either
                    // way.
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            Toast.makeText(MeSheZhiActivity.this, "您已关闭免打扰模式", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode code) {

                        }
                    });
                }
            }
        });

    }

    /**
     * Assigned in onCreate; the switch listener reads and writes the "swichs" key through it.
     */
    private SharedPreferences sp;



    private void initView() {
        // The upgrade marker reflects a global flag read once here and is not refreshed later on
        // this screen.
        if (AppConstant.UPGRADE_STATUS) {
            ivUpgradeIcon.setVisibility(View.VISIBLE);
        } else {
            ivUpgradeIcon.setVisibility(View.GONE);
        }
        mySettingVersionNum.setText(getVersion());

        getGlideCache();
    }

    public String getVersion() {
        // Returns versionName from the package manager; on any exception the fallback text is
        // returned, so the version label still gets a value.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "找不到版本号";
        }
    }

    private void getGlideCache() {
        // The size arrives through a callback as a double and is shown with a " M" suffix; for
        // example, 12.5 becomes "12.5 M".
        App.getGlideCacheManager().getDiskCacheSize(new GlideCacheManager.GlideDisCacheSizeCallBack() {
            @Override
            public void getDiskCache(double cacheSize) {
                cache.setText(String.valueOf(cacheSize) + " M");
            }
        });
    }

    @OnClick({R.id.cache, R.id.my_setting_version_num, R.id.my_setting_version, R.id.my_setting_finish,
            R.id.my_setting_blacklist, R.id.my_setting_exit, R.id.my_setting_clean_cache, R.id.feedback, R.id.contact_us_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_setting_clean_cache:
            case R.id.cache:
                App.getGlideCacheManager().clearDiskCache();
                // The label is set to fixed text right after clearing instead of asking the cache
                // manager for the new size.
                cache.setText("0 MB");
                break;
            case R.id.feedback:
            case R.id.feedback_image:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.contact_us_item:
            case R.id.contact_us_item_image:
                Intent intent = new Intent(this,ContactUsActivity.class);
                // The contact page receives its title under the key read from R.string.title and
                // its page address under "url".
                intent.putExtra(getString(R.string.title),"联系我们");
                intent.putExtra("url","http://info.example/contactinfo/ourinfo.html");
                startActivity(intent);
                break;
            case R.id.my_setting_finish:
                finish();
                break;
            case R.id.my_setting_blacklist:
            case R.id.my_setting_blacklist_image:
                startActivity(new Intent(this, EmergencyContactActivity.class));
                break;
            case R.id.my_setting_version_num:
            case R.id.my_setting_version:
                // When DOWNLOAD_STATUS equals 2, only a toast is shown and no new upgrade check is
                // started.
                if (AppConstant.DOWNLOAD_STATUS == 2) {
                    ToastUtils.show(this, R.string.txt_upgrade_toast_1);
                    return;
                }
                App.getUpgradeManager().getUpgradeInfo(this, false);
                break;

            case R.id.my_setting_exit:
                // Logout order: IM session, push alias, stored login fields, in-memory user, then
                // events and navigation.
                RongIM.getInstance().logout();
                // User ids are read before the stored userId is blanked below; the alias is
                // deleted only when at least two ids exist, and the second one is used.
                String[] uers = SPUtils.getUserIds(this);

                if (uers != null && uers.length >= 2) App.getInstance().getmPushAgent()
                        .deleteAlias(uers[1], "JingChengUnited", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                // The umpush flag is set to true whatever isSuccess reports.
                                SharePreferenceUtils.saveToGlobalSp(MeSheZhiActivity.this, getString(R.string.umpush), true);
                            }
                        });

                // Login status and the phone, token and userId keys are overwritten with false or
                // empty strings rather than removed.
                SharePreferenceUtils.saveToGlobalSp(this, getString(R.string.loginStatus), false);
                SPUtils.put(this, "phone", "");
                SPUtils.put(this, "token", "");
                SPUtils.put(this, "userId", "");
                App.getUserManager().clearUserInfo();

                // Two events, ids 1004 and 101112, are posted on the default bus for any
                // subscribers there.
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setEventId(1004);
                EventBus.getDefault().post(eventBusBean);

                EventBusBean eventBusBeanSquare = new EventBusBean();
                eventBusBeanSquare.setEventId(101112);
                EventBus.getDefault().post(eventBusBeanSquare);

                CommunUtils.startIntents(this, LoginActivity.class);
                finish();
                break;
        }
    }
}
