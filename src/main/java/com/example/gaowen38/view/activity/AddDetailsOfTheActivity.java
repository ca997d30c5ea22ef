/*
 * Screen that only inflates activity_add_details_of_the when created; it holds no state and has no
 * other behavior.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class AddDetailsOfTheActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_details_of_the);
    }
}
