/*
 * Gender picker with two options; the choice is saved to gender.db and returned under "gender"
 * with result code 110.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

/**
 * 性别选择，交回"gender"（resultCode 110）
 */
public class GenderActivity extends ChoiceListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices("性别", "gender", 110, new String[]{"男", "女"});
    }
}
