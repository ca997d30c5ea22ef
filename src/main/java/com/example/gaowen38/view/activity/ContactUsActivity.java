/*
 * Web page with a custom title, both taken from intent extras. The title key is the text of
 * R.string.title and the URL key is "url". The close icon finishes the activity.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

/**
 * 联系我们 / 问题反馈：标题在"title"，网址在"url"
 */
public class ContactUsActivity extends MyBaseActivity {

    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // The extra key is the resource string, not the literal word, so callers must put the
        // title under that same resource value.
        String titleText = getIntent().getStringExtra(getString(R.string.title));
        // Without a title extra, the layout's own title text stays.
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // As in the other web pages, a missing or empty URL loads nothing.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        finish();
    }
}
