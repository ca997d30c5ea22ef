/*
 * Shows a static text screen whose only action is a back image that closes it.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

/**
 * 功能介绍，只有文字和返回键
 */
public class FunctionDeclarationActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_declaration);
        // Binding here attaches the back image's click handler below.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_functiondeclaration_fnish)
    public void onViewClicked() {
        finish();
    }
}
