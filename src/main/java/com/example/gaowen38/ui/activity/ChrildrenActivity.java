/*
 * Screen activity that only sets the activity_chrildren layout when created; it has no bindings,
 * click handling or data loading.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class ChrildrenActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrildren);
    }
}
