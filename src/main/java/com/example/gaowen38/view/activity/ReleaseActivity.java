/*
 * Shows a screen with a close icon and two option rows, all routed through one click handler. The
 * close icon finishes the activity, and each row opens a different activity. ButterKnife fills the
 * view fields in onCreate.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class ReleaseActivity extends MyBaseActivity {

    @BindView(R.id.release_guanbi)
    ImageView releaseGuanbi;
    @BindView(R.id.fabu_huodon)
    LinearLayout fabuHuodon;
    @BindView(R.id.fabu_dontai)
    LinearLayout fabuDontai;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        // Must follow setContentView, because binding searches the window's views for the
        // annotated ids.
        ButterKnife.bind(this);
    }
    /**
     * Only these three ids get listeners, so the switch never sees any other view.
     */
    @OnClick({R.id.fabu_huodon, R.id.fabu_dontai, R.id.release_guanbi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.release_guanbi:
                finish();
                break;
            case R.id.fabu_huodon:
                startActivity(new Intent(this,ReleaseDyNamicActivity.class));
                break;
            case R.id.fabu_dontai:
                startActivity(new Intent(this,ReleaseHuoDonActivity.class));
                break;
        }
    }
}
