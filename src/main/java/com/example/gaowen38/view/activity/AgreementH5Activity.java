/*
 * Shows a web page whose address comes from the "agreement" intent extra, with JavaScript turned
 * on, and closes when the back icon is tapped.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

/**
 * 会员协议页面，网址在"agreement"中
 */
public class AgreementH5Activity extends MyBaseActivity {

    @BindView(R.id.view32)
    View view32;
    @BindView(R.id.agreement_finsh)
    ImageView agreementFinsh;
    @BindView(R.id.agreement_web)
    WebView agreementWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_h5);
        ButterKnife.bind(this);
        agreementWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        agreementWeb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("agreement");
        // When the extra is missing or empty, nothing loads and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            agreementWeb.loadUrl(url);
        }
    }

    @OnClick(R.id.agreement_finsh)
    public void onViewClicked() {
        finish();
    }
}
