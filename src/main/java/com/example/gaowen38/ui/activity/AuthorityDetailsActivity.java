/*
 * Opens BusinessDistrictH5Activity with its page URL preset to Constant.ACTIVITY_WEB_URL.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

import com.example.gaowen38.data.Constant;
import com.example.gaowen38.view.activity.BusinessDistrictH5Activity;

/**
 * 旧首页"官方活动"：首页活动H5页面（Constant.ACTIVITY_WEB_URL）
 */
public class AuthorityDetailsActivity extends BusinessDistrictH5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written into the launching Intent before super.onCreate runs. It replaces any URL the
        // caller passed under the shangquanh5 key.
        getIntent().putExtra("shangquanh5", Constant.ACTIVITY_WEB_URL);
        super.onCreate(savedInstanceState);
    }
}
