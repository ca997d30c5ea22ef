package com.example.gaowen38.member;

import com.example.gaowen38.view.activity.VipTopUpActivity;

/**
 * 旧首页"会员专区"，即VipTopUpActivity（会员状态、开通/续费）
 */
public class Member2Activity extends VipTopUpActivity {
}
