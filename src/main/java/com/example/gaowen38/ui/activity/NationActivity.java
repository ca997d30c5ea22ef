/*
 * Passes the title "民族", the key "nation", result code 120 and eleven fixed options to the
 * inherited showChoices.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

/**
 * 民族选择，交回"nation"（resultCode 120）
 */
public class NationActivity extends ChoiceListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices("民族", "nation", 120, new String[]{"汉族", "满族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "蒙古族", "朝鲜族", "其他"});
    }
}
