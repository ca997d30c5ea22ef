package com.example.gaowen38.view.activity;

import com.bumptech.glide.module.AppGlideModule;

//图片加载框架
public class JZGlideMode extends AppGlideModule {
}
