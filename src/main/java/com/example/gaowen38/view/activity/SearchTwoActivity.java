/*
 * Search screen with four tabs, each a radio button over an underline view (xian1 to xian4). It
 * opens on ComprehensiveFragment. A tab click shows that tab's underline, hides the other three
 * and, for tabs 1, 2 and 4, replaces the fragment in searchtwo_fl. Tab 3 only moves the underline
 * and leaves the current fragment in place. The views and click routing come from ButterKnife
 * through SearchTwoActivity_ViewBinding.
 */
package com.example.gaowen38.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.view.fragment.ComprehensiveFragment;
import com.example.gaowen38.view.fragment.SearchHuoDonFragment;
import com.example.gaowen38.view.fragment.UserInfoFragment;

/**
 * 搜索页面
 */
public class SearchTwoActivity extends MyBaseActivity {


    @BindView(R.id.regiter_black_left)
    ImageView black_left;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.xian1)
    TextView xian1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.xian2)
    TextView xian2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.xian3)
    TextView xian3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.xian4)
    TextView xian4;
    @BindView(R.id.searchquxiao)
    TextView searchquxiao;
    @BindView(R.id.searchtwo_fl)
    FrameLayout searchtwoFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_two);
        ButterKnife.bind(this);
        // replace rather than add, so each tab switch leaves exactly one fragment in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(R.id.searchtwo_fl, new ComprehensiveFragment()).commit();
    }

    /**
     * One handler for all six bound views; the generated binding installs the listeners that call
     * it.
     */
    @OnClick({R.id.searchquxiao, R.id.regiter_black_left, R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchquxiao:
                // The cancel text is bound and clickable but does nothing here.
                break;
            case R.id.regiter_black_left:
                finish();
                break;
            case R.id.radio1:
                xian1.setVisibility(View.VISIBLE);
                xian2.setVisibility(View.GONE);
                xian3.setVisibility(View.GONE);
                xian4.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.searchtwo_fl, new ComprehensiveFragment()).commit();
                break;
            case R.id.radio2:
                xian1.setVisibility(View.GONE);
                xian2.setVisibility(View.VISIBLE);
                xian3.setVisibility(View.GONE);
                xian4.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.searchtwo_fl, new SearchHuoDonFragment()).commit();
                break;
            case R.id.radio3:

                xian1.setVisibility(View.GONE);
                xian2.setVisibility(View.GONE);
                xian3.setVisibility(View.VISIBLE);
                xian4.setVisibility(View.GONE);
                break;
            case R.id.radio4:
                xian1.setVisibility(View.GONE);
                xian2.setVisibility(View.GONE);
                xian3.setVisibility(View.GONE);
                xian4.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.searchtwo_fl, new UserInfoFragment()).commit();
                break;
        }
    }
}
