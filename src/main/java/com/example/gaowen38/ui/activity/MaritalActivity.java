/*
 * Passes a title, result key, result code and three fixed options to the inherited showChoices.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

/**
 * 婚姻状况选择，交回"marriage"（resultCode 140）
 */
public class MaritalActivity extends ChoiceListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices("婚姻状况", "marriage", 140, new String[]{"未婚", "已婚", "离婚"});
    }
}
