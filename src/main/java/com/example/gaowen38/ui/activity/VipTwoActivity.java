package com.example.gaowen38.ui.activity;

import com.example.gaowen38.view.activity.VipTopUpActivity;

/**
 * 首页"活动"标签打开的会员页，即VipTopUpActivity（会员状态、开通/续费）
 */
public class VipTwoActivity extends VipTopUpActivity {
}
