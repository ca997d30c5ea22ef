package com.example.gaowen38.poy;

import com.example.gaowen38.view.activity.SelectCityActivity;

/**
 * 旧首页点城市打开的选择城市页，即SelectCityActivity（选中后发出CitysBean.DataBean）
 */
public class POYActivity extends SelectCityActivity {
}
