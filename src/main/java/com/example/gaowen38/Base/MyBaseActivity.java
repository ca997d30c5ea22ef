/*
 * Base activity that locks every subclass to portrait, reports app start to the push agent and
 * adds itself to the app-wide activity manager on create, then removes itself from that manager on
 * destroy; resume and pause are passed on to the statistics helper with a true flag.
 */
package com.example.gaowen38.Base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.StatisticsUtils;
import com.umeng.message.PushAgent;

public class MyBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PushAgent.getInstance(this).onAppStart();
        App.getAppManager().addActivity(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtils.onResume(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtils.onPause(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getAppManager().removeActivity(this);
    }
}
