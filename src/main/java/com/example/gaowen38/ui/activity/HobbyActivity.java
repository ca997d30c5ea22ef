/*
 * Hobby picker with eight options. One tap picks a single hobby, which is saved to hobby.db and
 * returned under "hobby" with result code 10.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

/**
 * 兴趣爱好选择，交回"hobby"（resultCode 10）
 */
public class HobbyActivity extends ChoiceListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices("兴趣爱好", "hobby", 10, new String[]{"运动", "旅行", "音乐", "电影", "美食", "摄影", "阅读", "游戏"});
    }
}
