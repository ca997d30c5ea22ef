/*
 * Shows the activity_tall layout on creation and runs ButterKnife binding on it; it declares no
 * bound fields or handlers of its own.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class TallActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tall);
        ButterKnife.bind(this);
    }
}
