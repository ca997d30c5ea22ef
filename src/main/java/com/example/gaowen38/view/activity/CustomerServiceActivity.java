/*
 * Sets the customer-service layout as the screen's content when the activity is created, after the
 * base activity's own setup.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class CustomerServiceActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
    }
}
