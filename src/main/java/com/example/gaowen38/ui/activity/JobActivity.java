/*
 * Fills the inherited choice list with eight fixed job options under the title "工作".
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 工作选择：extra "tag" 为交回的键（调用方传"job"），resultCode 20
 */
public class JobActivity extends ChoiceListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the caller passes no tag or an empty one, the key "job" is used, so the result key
        // is never empty.
        String tag = getIntent().getStringExtra("tag");
        showChoices("工作", TextUtils.isEmpty(tag) ? "job" : tag, 20, new String[]{"学生", "IT/互联网", "金融", "教育", "医疗", "服务业", "自由职业", "其他"});
    }
}
