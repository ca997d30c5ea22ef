/*
 * Launches an external QR scanner through an implicit intent when the screen opens and again
 * whenever the container is tapped. It then turns the scanner's reply into a result bundle for the
 * caller and finishes. A scan with text yields result_type 1 and that text, while null or empty
 * text yields 2 and an empty string. A cancelled scan produces nothing here, so the screen stays
 * open for another try. The torch buttons toggle the first camera's flashlight, tracked in
 * isLightOn, which onDestroy switches off.
 */
package com.example.gaowen38.view.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.utils.CommunUtils;

/**
 * 扫一扫：通过扫码程序（ZXing Intent）扫描，结果以result_type（1成功/2失败）和result_string交回调用方
 */
public class QrCodeActivity extends MyBaseActivity {

    /**
     * Any installed activity that handles this action can answer the scan request.
     */
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    /**
     * Lets onActivityResult recognise replies to startScan.
     */
    private static final int REQUEST_SCAN = 1;

    @BindView(R.id.erweima_fh1)
    ImageView erweimaFh1;
    @BindView(R.id.erweima_bangzhu)
    TextView erweimaBangzhu;
    @BindView(R.id.erweima_relative1)
    RelativeLayout erweimaRelative1;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.erweima_xiangce_img)
    ImageView erweimaXiangceImg;
    @BindView(R.id.erweima_shanguangdeng_img)
    ImageView erweimaShanguangdengImg;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;

    /**
     * Holds the torch state last set successfully by setLight, and stays unchanged when switching
     * fails.
     */
    private boolean isLightOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        flMyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
        startScan();
    }

    private void startScan() {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        // Checking resolveActivity first avoids an ActivityNotFoundException when no scanner is
        // installed, and the user gets a toast instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_SCAN);
        } else {
            CommunUtils.toast("未找到扫码程序");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so no result is set and the screen remains
        // open.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            handResult(data == null ? null : data.getStringExtra("SCAN_RESULT"));
        }
    }

    /**
     * 把扫描结果交回调用方并关闭
     */
    public void handResult(String result) {
        Bundle bundle = new Bundle();
        // Null and empty text both count as failure, so a reply whose SCAN_RESULT is missing is
        // reported as type 2.
        if (TextUtils.isEmpty(result)) {
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
        } else {
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.erweima_fh1, R.id.erweima_bangzhu, R.id.erweima_xiangce_img, R.id.erweima_xiangce_text,
            R.id.erweima_shanguangdeng_img, R.id.erweima_shanguangdeng_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erweima_fh1:
                finish();
                break;
            case R.id.erweima_bangzhu:
                CommunUtils.toast("将二维码放入框内，即可自动扫描");
                break;
            case R.id.erweima_xiangce_img:
            case R.id.erweima_xiangce_text:
                CommunUtils.toast("暂不支持识别相册中的二维码");
                break;
            case R.id.erweima_shanguangdeng_img:
            case R.id.erweima_shanguangdeng_text:
                setLight(!isLightOn);
                break;
        }
    }

    //闪光灯
    private void setLight(boolean on) {
        // CameraManager.setTorchMode exists only from API 23, so on older devices the toggle does
        // nothing and isLightOn stays false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            // Only the first listed camera is switched, and with no cameras nothing changes.
            if (ids.length > 0) {
                manager.setTorchMode(ids[0], on);
                isLightOn = on;
            }
        } catch (Exception e) {
            CommunUtils.toast("无法打开闪光灯");
        }
    }

    @Override
    protected void onDestroy() {
        // Turns the torch off on exit so it does not stay lit after the screen closes.
        if (isLightOn) {
            setLight(false);
        }
        super.onDestroy();
    }
}
