/*
 * Inline sign-up form that collects a name and phone number and submits them through the home
 * manager. init looks up the child views and wires the click handlers. setData must then supply
 * the activity parameters and gender, because the OK handler ignores clicks until parameters are
 * set. Submission happens only when the manager's check accepts the trimmed input, after which the
 * host HomeActivity2 is asked to hide the panel; tapping rlAll hides it too.
 */
package com.example.gaowen38.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.prirarel.viewlibrary.utils.ViewUtils;
import cn.prirarel.viewlibrary.widgets.CRelativeLayout;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HuoDongApplyParamsBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.home.HomeActivity2;
import com.example.gaowen38.utils.JniDataUtils;
import com.example.gaowen38.utils.KeyboardUtils;

public class HomeDialogApplyView extends CRelativeLayout {
    private final String TAG = HomeDialogApplyView.class.getSimpleName();
    private Context mContext;
    private Activity activity;
    private RelativeLayout rlAll;
    private RelativeLayout rlApply;
    private TextView tvOkView;
    private TextView tvTitle;
    private TextView tvName;
    private EditText etName;
    private EditText etPhone;
    private String nameValue;
    private String phoneValue;
    private View vwLineName;
    private View vwLinePhone;

    private int isGender = 0;
    private HuoDongApplyParamsBean applyParamsBean;

    public HomeDialogApplyView(Context context) {
        super(context);

        init(context);
    }

    public HomeDialogApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. In the layout
     * preview nothing is inflated, so the view fields stay null.
     */
    private void init(Context context) {
        activity = (Activity) context;
        mContext = context;

        if (isInEditMode()) return;

        inflateLayout();

        initView();

        initViewListener();
    }

    private void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_apply, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        rlAll = (RelativeLayout) findViewById(R.id.rl_dialog_home_apply);
        rlApply = (RelativeLayout) findViewById(R.id.rl_dialog_home_apply_1);

        tvTitle = (TextView) findViewById(R.id.tv_dialog_home_apply_title);
        tvName = (TextView) findViewById(R.id.tv_dialog_home_apply_name);
        etName = (EditText) findViewById(R.id.et_dialog_home_apply_name);
        // Starts with the name field focused; hindView uses focus to decide which field's keyboard
        // to close.
        etName.requestFocus();

        etPhone = (EditText) findViewById(R.id.et_dialog_home_apply_phone);

        vwLineName = findViewById(R.id.vw_dialog_home_apply_name_line);
        vwLinePhone = findViewById(R.id.vw_dialog_home_apply_phone_line);


        tvOkView = (TextView) findViewById(R.id.btn_dialog_ok_view);

    }

    /**
     * Callers can reach the submit button, but setting a new click listener on it would replace
     * the submit logic wired in initViewListener.
     */
    public TextView getOkView() {
        return tvOkView;
    }

    private void initViewListener() {
        tvOkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nameValue = etName.getText().toString().trim();
                phoneValue = etPhone.getText().toString().trim();

                // Without setData there is no activity id to send, so the click ends here after
                // the fields are read.
                if (applyParamsBean == null) return;

                // Sends only when the check returns true, passing the user token and, as strings,
                // the bean id and isGender (0 becomes "0"). The panel then closes without waiting
                // for the response.
                if (App.getHomeManager().checkHuoDongApplyInfo(activity, nameValue, phoneValue)) {
                    App.getHomeManager().requestHomeHuoDongApplyBeanData(activity,
                            JniDataUtils.getUserToken(activity), String.valueOf(applyParamsBean.getId()), nameValue, phoneValue, String.valueOf(isGender));

                    //关闭view
                    hindView();
                }
            }
        });


        rlAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.getViewVisibility(rlAll)) {
                    hindView();
                }
            }
        });

        // The empty listener makes rlApply clickable, so taps on the form are consumed there
        // rather than passed to an enclosing view such as rlAll.
        rlApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Stores what the OK handler sends, then sets the title, line colours and button background
     * from resources.
     */
    public void setData(HuoDongApplyParamsBean paramsBean, int isGender) {
        this.isGender = isGender;
        applyParamsBean = paramsBean;

        tvTitle.setText("填写报名信息");

        vwLineName.setBackgroundColor(getResources().getColor(R.color.color_dialog_home_apply_line_nv));
        vwLinePhone.setBackgroundColor(getResources().getColor(R.color.color_dialog_home_apply_line_nv));
        tvOkView.setBackground(getResources().getDrawable(R.drawable.img_dialog_home_btn_bg_nv));
    }

    /**
     * Closes the keyboard for whichever input is focused, then delegates hiding to the host, so
     * the view's activity must be a HomeActivity2.
     */
    private void hindView() {
        if (etName.isFocused()) {
            KeyboardUtils.hideKeyboard(etName);
        } else if (etPhone.isFocused()) {
            KeyboardUtils.hideKeyboard(etPhone);
        }

        ((HomeActivity2) activity).hindApplyView();
    }
}
