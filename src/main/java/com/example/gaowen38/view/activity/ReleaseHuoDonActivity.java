/*
 * Hosts ReleaseASingleActivityFragment in release_huodon_container and closes on the back view.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.view.View;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.view.fragment.ReleaseASingleActivityFragment;

/**
 * 发布活动：承载ReleaseASingleActivityFragment（标题、分类、内容）；后台没有发布活动的接口
 */
public class ReleaseHuoDonActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_huo_don);
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment itself and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.release_huodon_container, new ReleaseASingleActivityFragment())
                    .commit();
        }
        findViewById(R.id.release_huodon_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
