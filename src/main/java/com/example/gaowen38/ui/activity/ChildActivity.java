/*
 * Screen activity that shows the activity_child layout when created and lets ButterKnife bind it,
 * though the class declares no bound fields.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class ChildActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);
        ButterKnife.bind(this);


    }



}
