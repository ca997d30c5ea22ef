/*
 * Draws a pill-shaped on/off switch with a round knob and optional labels, and toggles it on
 * touch. onSizeChanged turns the view size into a shared track path and knob geometry. onDraw
 * paints four layers with one shared Paint: the on background, an off-colour layer scaled over it,
 * the label and the knob. Lifting the finger flips isOn, sets sAnim to 1 and redraws. Each frame
 * then lowers sAnim by 0.1 and asks for another frame until it reaches 0, so the knob slides and
 * the off layer grows or shrinks over about ten frames.
 */
package cn.prirarel.viewlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.prirarel.viewlibrary.R;
import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.StringUtils;

/**
 * 自定义开关<br>
 */
public class SwitchButton extends CView {
    private final String TAG = SwitchButton.class.getSimpleName();

    /**
     * Full view size from onSizeChanged; the track uses the top 80 percent of the height, while
     * the labels are sized and placed from the full height.
     */
    private int mWidth, mHeight;
    //view宽高
    private float sWidth, sHeight;
    //背景信息
    private float sTop, sLeft, sRight, sBottom, sCenterX, sCenterY, sScaleCenterX;
    //开锁按钮信息
    private float bRadius, bTop, bLeft, bRight, bBottom, bWidth, bStrokWidth;
    /**
     * -1 marks a colour as unset: a background layer or the knob border is painted only when its
     * colour is not -1.
     */
    private int bgOnColor = -1, bgOffColor = -1;
    private int btnOnColor = -1, btnOffColor = -1, btnBorderColor = -1;
    private String onName;
    private String offName;
    /**
     * Largest scale of the off-colour layer; below 1 it leaves a rim of the on colour showing
     * around it.
     */
    private float btnWeight = 0.98f;
    private float sScale;
    private float bTranslateX;
    private int textOnColor = -1;
    private int textOffColor = -1;

    private final Paint paint = new Paint();
    private final Path sPath = new Path();

    /**
     * Animation progress: set to 1 on a tap, lowered by 0.1 per frame down to 0, where the switch
     * is settled.
     */
    private float sAnim;
    private boolean isOn = true;
    private OnSwitchClickListener onSwitchClickListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to its default when absent; the array is recycled only after
        // the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButtonStyle);
        onName = a.getString(R.styleable.SwitchButtonStyle_sw_btn_text_on);
        offName = a.getString(R.styleable.SwitchButtonStyle_sw_btn_text_off);
        // The default colours are this library's colour resources, resolved to colour values.
        textOnColor = a.getColor(R.styleable.SwitchButtonStyle_sw_btn_text_on_color, ContextCompat.getColor(context, R.color.sw_btn_text_on));
        textOffColor = a.getColor(R.styleable.SwitchButtonStyle_sw_btn_text_off_color, ContextCompat.getColor(context, R.color.sw_btn_text_off));
        bgOnColor = a.getColor(R.styleable.SwitchButtonStyle_sw_bg_on_color, ContextCompat.getColor(context, R.color.sw_bg_on));
        bgOffColor = a.getColor(R.styleable.SwitchButtonStyle_sw_bg_off_color, ContextCompat.getColor(context, R.color.sw_bg_off));
        btnOnColor = a.getColor(R.styleable.SwitchButtonStyle_sw_btn_on_color, ContextCompat.getColor(context, R.color.sw_btn_on));
        btnOffColor = a.getColor(R.styleable.SwitchButtonStyle_sw_btn_off_color, ContextCompat.getColor(context, R.color.sw_bg_on));
        // The border colour has no default, so without the attribute it stays -1 and no border is
        // drawn.
        btnBorderColor = a.getColor(R.styleable.SwitchButtonStyle_sw_btn_border_color, -1);
        isOn = a.getBoolean(R.styleable.SwitchButtonStyle_sw_btn_ison, false);
        btnWeight = a.getFloat(R.styleable.SwitchButtonStyle_sw_btn_weight, 0.98f);
        a.recycle();
        init(context);
    }


    /**
     * Slides the knob between offset 0 (left end, off) and sWidth - bWidth (right end, on). With
     * w=100 and h=50 that range is 100 - 40 = 60. Just after a tap to on, sAnim is 0.9 and the
     * offset is 60 * 0.1 = 6; it grows toward 60 as sAnim falls.
     */
    private void drawButtonView(Canvas canvas) {
        canvas.save();
        bTranslateX = sWidth - bWidth;
        float v = bTranslateX * (isOn ? (1 - sAnim) : sAnim);
        Lg.d(TAG, StringUtils.concat("translate = ", v));
        canvas.translate(v, 0);
        paint.setColor(isOn ? btnOnColor : btnOffColor);
        // The circle is centred in the bWidth-sided square at the left end, then moved by the
        // translation.
        canvas.drawCircle(bWidth / 2, bWidth / 2, bRadius, paint);
        if (btnBorderColor != -1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(bStrokWidth);
            paint.setColor(btnBorderColor);
            canvas.drawCircle(bWidth / 2, bWidth / 2, bRadius, paint);
        }
        canvas.restore();
        // Clears every paint setting so the next drawing starts from defaults; the background step
        // sets anti-aliasing again on each frame.
        paint.reset();

    }

    /**
     * The bottom layer: the whole track filled with the on colour, later covered by the scaled off
     * layer.
     */
    private void drawSelectViewBg(Canvas canvas) {
        if (bgOnColor != -1) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgOnColor);
            canvas.drawPath(sPath, paint);
        }
    }

    /**
     * Paints the off colour over the track, scaled around the track centre. At scale 0 only the on
     * colour shows; at btnWeight only a thin rim of it does.
     */
    private void drawUnSelectViewBg(Canvas canvas, float scale) {
        if (bgOffColor != -1) {
            canvas.save();
            canvas.scale(scale, scale, sCenterX, sCenterY);
            paint.setColor(bgOffColor);
            canvas.drawPath(sPath, paint);
            canvas.restore();
        }
    }

    /**
     * Labels are drawn only when both are non-empty. The on label sits near the left end, opposite
     * the knob, which is then on the right; the off label is placed toward the right end. With
     * h=50 the text size is 25 (integer division) and the baseline is at about 27.8.
     */
    private void drawViewText(Canvas canvas) {
        if (!TextUtils.isEmpty(onName) && !TextUtils.isEmpty(offName)) {
            canvas.save();
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(mHeight / 2);
            if (isOn) {
                paint.setColor(textOnColor);
                canvas.drawText(onName, bWidth / 2, mHeight / 1.8f, paint);
            } else {
                paint.setColor(textOffColor);
                canvas.drawText(offName, mWidth - bWidth / 2 - mHeight / 2, mHeight / 1.8f, paint);
            }
        }
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public String getOffName() {
        return offName;
    }

    public String getOnName() {
        return onName;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Advances the animation one step, clamped at 0; from 1 it settles after about ten frames.
        sAnim = sAnim - 0.1f > 0 ? sAnim - 0.1f : 0;
        // On gives btnWeight * sAnim, shrinking to 0; off gives btnWeight * (1 - sAnim), growing
        // to btnWeight. With btnWeight 0.98 and sAnim 0.5, both give 0.49.
        float scale = btnWeight * ((isOn) ? sAnim : 1 - sAnim);
        // The call order sets the stacking: on background, then off layer, then label, with the
        // knob on top.
        drawSelectViewBg(canvas);
        drawUnSelectViewBg(canvas, scale);
        drawViewText(canvas);
        drawButtonView(canvas);
        // Keeps requesting frames until the animation has settled.
        if (sAnim > 0) {
            invalidate();
        }
        canvas.scale(scale, scale, sScaleCenterX, sCenterY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the sizes offered by the parent as they are, whatever the measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        //save view info
        sTop = 0;
        sLeft = 0;
        sRight = mWidth;
        // The track height is 80 percent of the view height, and the knob's diameter equals it.
        sBottom = mHeight * 0.8f;
        sWidth = sRight - sLeft;
        sHeight = sBottom - sTop;
        sCenterX = (sRight + sLeft) / 2;
        sCenterY = (sBottom + sTop) / 2;
        // The outline is two half circles joined by straight edges. The left arc runs from the
        // bottom (90°) through the left to the top, and the right arc runs from the top (270°)
        // through the right to the bottom; close() draws the bottom edge. With w=100 and h=50, the
        // arcs use the squares 0..40 and 60..100.
        RectF oval1 = new RectF(sLeft, sTop, sBottom, sBottom);
        sPath.arcTo(oval1, 90, 180);
        oval1.left = sRight - sBottom;
        oval1.right = sRight;
        sPath.arcTo(oval1, 270, 180);
        sPath.close();
        //save button info
        bTop = 0;
        bLeft = 0;
        bRight = bBottom = sBottom;
        bWidth = bRight - bLeft;
        // v is half the track height. With w=100 and h=50: sBottom=40, v=20, bRadius=18 and
        // bStrokWidth=4. A border stroke centred on radius 18 therefore spans 16 to 20 and ends at
        // the track edge.
        float v = (sBottom - sTop) / 2;
        bRadius = v * 0.9f;
        bStrokWidth = (v - bRadius) * 2;
        sScale = 1 - bStrokWidth / sHeight;
        sScaleCenterX = sWidth - v;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Claiming DOWN is what lets the view receive the UP that follows.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // UP flips the state and restarts the animation; a cancelled gesture does not
                // toggle. The listener receives the new state and the matching
                // label.
                sAnim = 1;
                isOn = !isOn;
                invalidate();
                if (onSwitchClickListener != null)
                    onSwitchClickListener.onSwitchClick(SwitchButton.this, isOn, isOn ? getOnName() : getOffName());
                break;
        }
        // CANCEL and UP both fall through to the base View handling after their own steps.
        return super.onTouchEvent(event);
    }

    /**
     * This and the other setters only store the value; the change appears at the next redraw.
     */
    public void setBgOffColor(int bgOffColor) {
        this.bgOffColor = bgOffColor;
    }

    public void setBgOnColor(int bgOnColor) {
        this.bgOnColor = bgOnColor;
    }

    public void setBtnBorderColor(int btnBorderColor) {
        this.btnBorderColor = btnBorderColor;
    }

    public void setBtnOffColor(int btnOffColor) {
        this.btnOffColor = btnOffColor;
    }

    public void setBtnOnColor(int btnOnColor) {
        this.btnOnColor = btnOnColor;
    }

    public void setBtnWeight(float btnWeight) {
        this.btnWeight = btnWeight;
    }

    public void setOffName(String offName) {
        this.offName = offName;
    }

    /**
     * Only stores the state: it starts no animation and does not call the listener.
     */
    public void setOn(boolean on) {
        isOn = on;
    }

    public void setOnName(String onName) {
        this.onName = onName;
    }

    public void setOnSwitchClickListener(OnSwitchClickListener onSwitchClickListener) {
        this.onSwitchClickListener = onSwitchClickListener;
    }

    public void setTextOffColor(int textOffColor) {
        this.textOffColor = textOffColor;
    }

    public void setTextOnColor(int textOnColor) {
        this.textOnColor = textOnColor;
    }

    /**
     * 描述:开关点击事件<br>
     */
    public interface OnSwitchClickListener {
        /**
         * 开关点击事件<br>
         *
         * @param view
         *         被点击的view
         * @param isOn
         *         当前是否处于开启状态
         */
        void onSwitchClick(View view, boolean isOn, String msg);
    }
}
