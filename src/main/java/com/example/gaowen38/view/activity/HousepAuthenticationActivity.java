/*
 * Activity that only inflates activity_housep_authentication over the base activity, with no
 * further setup or logic.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class HousepAuthenticationActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housep_authentication);
    }
}
