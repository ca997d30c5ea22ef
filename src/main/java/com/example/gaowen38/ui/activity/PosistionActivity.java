/*
 * Shows its own layout of seven tappable text views bound by ButterKnife. Tapping any of them
 * passes that view's text, with key "place" and code 130, to the inherited choose.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.R;

/**
 * 学历选择（UserMessageActivity的"籍贯"一栏），选中文字以"place"交回（resultCode 130）
 */
public class PosistionActivity extends ChoiceListActivity {

    @BindView(R.id.text_xiaoxue)
    TextView textXiaoxue;
    @BindView(R.id.text_chuzhong)
    TextView textChuzhong;
    @BindView(R.id.text_gaozhong)
    TextView textGaozhong;
    @BindView(R.id.text_zhuanke)
    TextView textZhuanke;
    @BindView(R.id.text_benke)
    TextView textBenke;
    @BindView(R.id.text_boshi)
    TextView textBoshi;
    @BindView(R.id.text_haigui)
    TextView textHaigui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_posistion);
        ButterKnife.bind(this);
    }

    /**
     * All seven ids share this one handler.
     */
    @OnClick({R.id.text_xiaoxue, R.id.text_chuzhong, R.id.text_gaozhong, R.id.text_zhuanke, R.id.text_benke, R.id.text_boshi, R.id.text_haigui})
    public void onViewClicked(View view) {
        // The value returned is whatever text the tapped view shows, so changing a label in the
        // layout changes the stored value.
        choose("place", 130, ((TextView) view).getText().toString());
    }
}
