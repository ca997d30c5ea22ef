/*
 * Screen that lets the user type a value into editTizhong and hand it back to the activity that
 * launched it. ButterKnife binds the views in onCreate, and the binding class sends clicks on
 * back_img and tizhong_save to onViewClicked.
 */
package com.example.gaowen38.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;

public class CityActivity extends MyBaseActivity {

    private String edittizhong;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tizhong_save)
    TextView tizhongSave;
    @BindView(R.id.edit_tizhong)
    EditText editTizhong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);

    }
    @OnClick({R.id.back_img, R.id.tizhong_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tizhong_save:
                edittizhong = editTizhong.getText().toString();
                // The typed text goes back with result code 100 under the "city" key. The back
                // button finishes without calling setResult, so the caller gets a cancelled
                // result.
                setResult(100, new android.content.Intent().putExtra("city", edittizhong));
                finish();
                break;
        }
    }
}
