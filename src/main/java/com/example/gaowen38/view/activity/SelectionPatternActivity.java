/*
 * Screen for choosing a new pattern; it only sets its layout and has no logic of its own.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

/**
 * 选择新模式里面
 */
public class SelectionPatternActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_pattern);
    }
}
