/*
 * Education picker: shows six levels, saves the choice to education.db, and returns it under
 * "education" with RESULT_OK.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

/**
 * 学历选择，交回"education"
 */
public class EducationActivity extends ChoiceListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChoices("学历", "education", RESULT_OK, new String[]{"初中及以下", "高中", "专科", "本科", "硕士", "博士及以上"});
    }
}
