/*
 * Loads the URL from the "shangquanh5" intent extra into a WebView with JavaScript and DOM storage
 * turned on.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

/**
 * 商圈、文章、扫码结果等H5页面，网址在"shangquanh5"中
 */
public class BusinessDistrictH5Activity extends MyBaseActivity {

    @BindView(R.id.web_s)
    WebView webS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_district_h5);
        ButterKnife.bind(this);
        webS.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage and sessionStorage, which WebView has off by
        // default.
        webS.getSettings().setDomStorageEnabled(true);
        webS.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("shangquanh5");
        // A missing or empty extra leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webS.loadUrl(url);
        }
    }
}
