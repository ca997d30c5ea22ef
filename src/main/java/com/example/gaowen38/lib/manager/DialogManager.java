/*
 * Shows a login-expired dialog through BaseDialog and, when OK is chosen, records the calling
 * screen's class name and opens LoginActivity.
 */
package com.example.gaowen38.lib.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.example.gaowen38.AppConstant;
import com.example.gaowen38.Base.BaseDialog;
import com.example.gaowen38.view.activity.LoginActivity;

public class DialogManager {

    /**
     * 登录失效弹窗，点击确定重新登录
     *
     * @param isBackEnable 是否可点击外部/返回键关闭
     */
    public void showTokenFailure(final Context context, @LayoutRes int layoutId, @StyleRes int styleId, boolean isBackEnable) {
        // A finishing Activity cannot host a new window, so no dialog is shown there.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        BaseDialog.createDialog(context, layoutId, styleId, isBackEnable, new BaseDialog.OnClickListener() {
            @Override
            public void onDialogClick(int which) {
                if (which == BaseDialog.ID_OK) {
                    // Stores the context's simple class name, e.g. "HomeActivity2", in the shared
                    // tag before login opens.
                    AppConstant.activity_name_tag = context.getClass().getSimpleName();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        });
    }
}
