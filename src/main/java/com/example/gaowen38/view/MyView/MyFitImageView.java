/*
 * An ImageView sized to cover the whole screen at an image's aspect ratio and centred with
 * margins. setSize computes the size from the screen metrics read at construction, and onMeasure
 * reports that size in place of the measured one.
 */
package com.example.gaowen38.view.MyView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class MyFitImageView extends ImageView {
    private final String TAG = "MainActivity";
    private int screenWidth;
    private int screenHeight;
    private int displayWidth;
    private int displayHeight;

    public MyFitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs in the constructor before layout, so the sizes are taken from the display metrics.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public MyFitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFitImageView(Context context) {
        this(context, null);
    }

    public void setSize(int imageWidth, int imageHeight) {
        displayWidth = screenWidth;
        displayHeight = screenHeight;
        //根据屏幕宽高的比率与图片宽高比率大小，决定哪边缩放至屏幕大小适配。
        displayWidth = imageWidth * screenHeight / imageHeight;
        displayHeight = imageHeight * screenWidth / imageWidth;
        if (displayWidth >= screenWidth) {
            displayHeight = screenHeight;
        } else {
            displayWidth = screenWidth;
        }
        ViewGroup.MarginLayoutParams ml = (ViewGroup.MarginLayoutParams) getLayoutParams();
        ml.leftMargin = (screenWidth - displayWidth) / 2;
        ml.topMargin = (screenHeight - displayHeight) / 2;
        this.setLayoutParams(ml);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until setSize has run, both sizes are zero, so the view measures as 0x0.
        setMeasuredDimension(displayWidth, displayHeight);
    }
}
