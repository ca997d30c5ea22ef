/*
 * Runs the profile editor under a different title, and once saving succeeds it records the login
 * status, announces the login and returns to MainActivity.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.gaowen38.R;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.utils.SharePreferenceUtils;
import com.example.gaowen38.view.MainActivity;

/**
 * 注册/登录后资料不全（头像或昵称为空）时完善资料；保存成功即完成登录并回到首页
 */
public class UserRegisterActivity extends UploadingHeadPortraitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.uploading_head_title)).setText("完善资料");
    }

    @Override
    protected void onSaved() {
        SharePreferenceUtils.saveToGlobalSp(this, getString(R.string.loginStatus), true);
        LoginCheckManager.sendLoginEventInfo();
        // 关闭其上的登录、注册页面
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes the activities above an existing MainActivity and
        // reuses that instance instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
