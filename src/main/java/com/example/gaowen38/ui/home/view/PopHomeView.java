/*
 * Shows a popup home menu whose rows open the activity, message, user info and settings pages,
 * with two count badges. showView records the caller's context, inflates the menu layout when
 * there is no view yet or the context has changed, and hands it to the inherited onCreate with the
 * popup animation style. The setup overrides look up the rows under the root layout, wire each row
 * to an action page and fill the badges from the counters in AppConstant. The class is used
 * through one shared instance, so the stored views and context belong to whichever caller showed
 * it last.
 */
package com.example.gaowen38.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.prirarel.viewlibrary.widgets.CRelativeLayout;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.R;
import com.example.gaowen38.lib.actions.Action;
import com.example.gaowen38.lib.actions.ActionHandler;
import com.example.gaowen38.lib.widgets.pupowindows.BasePopuWindows;

/**
 * 描述: 首页菜单
 */
public class PopHomeView extends BasePopuWindows {

    private View contentView;
    private RelativeLayout layout;
    private CRelativeLayout rlVipLayout;
    private CRelativeLayout rlHuoDongLayout;
    private CRelativeLayout rlinfoLayout;
    private CRelativeLayout rlsettingLayout;
    private CRelativeLayout rlmessageLayout;
    private TextView tvHuoDongNumber;
    private TextView tvNumber;
    /**
     * Context from the latest showView. Every click handler reads it at click time and casts it to
     * Activity, so showView must receive an Activity or a click throws ClassCastException.
     */
    private Context context;

    /**
     * Creates the shared menu on first call and returns that same object on every later call, so
     * context and views carry over between shows.
     */
    public static PopHomeView getInstance() {
        if (null == instance) {
            instance = new PopHomeView();
        }
        return instance;
    }

    public static PopHomeView instance;

    @Override
    public void initView(View view) {
        // All later lookups go through this root, so each row and badge id must exist under
        // rl_pop_home_menu in the inflated layout.
        layout = (RelativeLayout) view.findViewById(R.id.rl_pop_home_menu);
        rlVipLayout = (CRelativeLayout) layout.findViewById(R.id.rl_home_menu_vip); //开通贵宾
        rlHuoDongLayout = (CRelativeLayout) layout.findViewById(R.id.rl_home_menu_huodong); //我的活动
        rlmessageLayout = (CRelativeLayout) layout.findViewById(R.id.rl_home_menu_message); //消息
        rlinfoLayout = (CRelativeLayout) layout.findViewById(R.id.rl_home_menu_info); //我的信息
        rlsettingLayout = (CRelativeLayout) layout.findViewById(R.id.rl_home_menu_setting); //我的设置

        tvHuoDongNumber = (TextView) layout.findViewById(R.id.tv_home_menu_huodong_number); //活动数量
        tvNumber = (TextView) layout.findViewById(R.id.tv_home_menu_message_number); //消息数量
    }

    @Override
    public void initViewListener() {
        // A click on the root layout itself, rather than on a row that handles its own click, only
        // closes the menu.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
        rlHuoDongLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing the counter before navigating means the next initData leaves the
                // activity badge empty.
                AppConstant.message_huodong_count = 0;
                ActionHandler.startActivity((Activity) context,
                        Action.getActionName(Action.OPEN_HUODONG_PAGE), null);
                dismissView();
            }
        });

        // Like the activity row, opening messages zeroes AppConstant.RONGIM_NUMBER so its badge
        // clears the next time the menu is filled.
        rlmessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息数量
                AppConstant.RONGIM_NUMBER = 0;
                ActionHandler.startActivity((Activity) context,
                        Action.getActionName(Action.OPEN_MESSAGE_AND_FRIEND_PAGE), null);
                dismissView();
            }
        });

        rlinfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionHandler.startActivity((Activity) context,
                        Action.getActionName(Action.OPEN_USER_INFO_MATION_PAGE), null);
                dismissView();
            }
        });
        rlsettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转设置
                ActionHandler.startActivity((Activity) context,
                        Action.getActionName(Action.OPEN_ME_SHEZHI_PAGE), null);
                dismissView();
            }
        });
    }

    /**
     * Formats each counter into its badge. A positive count below 99 shows as "(n)", 99 or more is
     * capped at "(99+)", and zero or a negative value clears the text. For example 5 gives "(5)",
     * while both 99 and 150 give "(99+)". The counters are read when this runs, so the badges show
     * whatever values were set before then.
     */
    @Override
    public void initData() {
        //活动数量
        if (AppConstant.message_huodong_count>0){
            if (AppConstant.message_huodong_count >= 99) {
                tvHuoDongNumber.setText("(99+)");
            } else {
                tvHuoDongNumber.setText("("+ AppConstant.message_huodong_count+")");
            }

        }else {
            tvHuoDongNumber.setText("");
        }
        //消息数量
        if (AppConstant.RONGIM_NUMBER>0){
            if (AppConstant.RONGIM_NUMBER >= 99) {
                tvNumber.setText("(99+)");
            } else {
                tvNumber.setText("("+ AppConstant.RONGIM_NUMBER+")");
            }

        }else {
            tvNumber.setText("");
        }
    }

    @Override
    public void showView(Context mContext, View parent, int x_off, int y_off) {
        // Stored first so that the click handlers, which read this field when clicked, navigate
        // from the current caller.
        this.context = mContext;
        // Inflate once per context. Later shows from the same caller reuse the same view tree, so
        // the views found in initView stay valid.
        if (contentView == null || contentView.getContext() != mContext) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_home_menu, null);
        }
        // x_off and y_off are passed on unchanged with the anchor view and the
        // PopupWindowsAnimation style.
        onCreate(mContext, contentView, R.style.PopupWindowsAnimation, parent, x_off, y_off);
    }
}
