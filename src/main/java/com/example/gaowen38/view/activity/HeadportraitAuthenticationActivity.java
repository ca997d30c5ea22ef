/*
 * Activity that only inflates activity_headportrait_authentication on top of the base activity and
 * adds no logic of its own.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class HeadportraitAuthenticationActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headportrait_authentication);
    }
}
