/*
 * Opens the inherited H5 page on the fixed URL Constant.SHOW_WEB_URL.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

import com.example.gaowen38.data.Constant;
import com.example.gaowen38.view.activity.BusinessDistrictH5Activity;

/**
 * 旧首页"综艺show"：首页精彩瞬间H5页面（Constant.SHOW_WEB_URL）
 */
public class VarietyDetailsActivity extends BusinessDistrictH5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is written before super.onCreate, so it is already in the intent when the
        // inherited onCreate runs.
        getIntent().putExtra("shangquanh5", Constant.SHOW_WEB_URL);
        super.onCreate(savedInstanceState);
    }
}
