/*
 * Reuses the release screen and, right after creation, acts as if its video button were tapped.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;

/**
 * 发布视频动态：即ReleaseDyNamicActivity的视频模式，打开后直接选择视频
 */
public class PostVideoActivity extends ReleaseDyNamicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation so video picking does not restart.
        if (savedInstanceState == null) {
            onViewClicked(fabuShipin);
        }
    }
}
