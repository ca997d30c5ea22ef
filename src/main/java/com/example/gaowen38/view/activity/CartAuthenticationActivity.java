/*
 * Lets the user pick one licence photo and preview it; submitting only checks that a photo was
 * chosen and shows a toast either way. The picked media list path is shared by two methods. The
 * click handler passes it to the picker and tests it, and onActivityResult replaces it with the
 * picker's result.
 */
package com.example.gaowen38.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.VidiconUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆认证：选择行驶证照片；后台没有认证接口，提交只提示暂未开放
 */
public class CartAuthenticationActivity extends MyBaseActivity {

    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.cart_photo)
    ImageView cartPhoto;
    @BindView(R.id.cart_button)
    Button cartButton;

    private List<LocalMedia> path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_authentication);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fanhui, R.id.cart_photo, R.id.cart_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.cart_photo:
                // The current list goes to the picker together with 188, the same value
                // onActivityResult later matches.
                VidiconUtils.setJurisdiction(this, path, 1, PictureMimeType.ofImage(), 188);
                break;
            case R.id.cart_button:
                // path is never null here, because onActivityResult swaps a null or empty result
                // for a new empty list.
                if (path.isEmpty()) {
                    CommunUtils.toast("请上传行驶证照片");
                } else {
                    CommunUtils.toast("此功能暂未开放");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the previous selection and preview unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            path = PictureSelector.obtainMultipleResult(data);
            if (path != null && !path.isEmpty()) {
                // Only the first item is previewed; its getPath value is handed to
                // GlideUtils.setImage.
                GlideUtils.setImage(path.get(0).getPath(), cartPhoto);
            } else {
                path = new ArrayList<>();
            }
        }
    }
}
