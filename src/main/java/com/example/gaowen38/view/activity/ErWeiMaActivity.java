/*
 * Shows a web page in a WebView. The address comes from the intent's "erweimasao" string, and it
 * is loaded only when it is an http or https address. A missing or other value leaves the view
 * blank. JavaScript and DOM storage are turned on, and on Lollipop and later mixed content is
 * allowed in compatibility mode.
 */
package com.example.gaowen38.view.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.utils.CommunUtils;

import java.util.Map;

public class ErWeiMaActivity extends MyBaseActivity {

    @BindView(R.id.erweima_web)
    WebView erweimaWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wei_ma);
        ButterKnife.bind(this);
        Map<String, String> intentStrings = CommunUtils.getIntentStrings(this);
        String erweimasao = intentStrings.get("erweimasao");
        //设置javaScript是否可用
        erweimaWeb.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = erweimaWeb.getSettings();
        // setMixedContentMode exists only from Lollipop (API 21), so older releases skip this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);//启用DOM存储
        //加载你要加载的网址或URL
        if (isWebUrl(erweimasao)) {
            erweimaWeb.loadUrl(erweimasao);
        }
    }

    /**
     * Returns true only for a non-null string whose scheme, after trimming, is http or https in
     * any letter case. A value starting with "HTTPS:" passes, while "file:" or "javascript:"
     * values and strings with no scheme fail. The trim affects only this check; loadUrl receives
     * the string unchanged.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
