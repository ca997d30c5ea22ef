/*
 * Clears the stored phone, token and userId to empty strings, then opens the given activity class.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.content.Intent;

public class LoginStatus {

    public static void setTokenLose(Context context, Class cls) {
        SPUtils.put(context, "phone", "");
        SPUtils.put(context, "token", "");
        SPUtils.put(context, "userId", "");
        // No new-task flag is added, so context should be an Activity.
        context.startActivity(new Intent(context, cls));
    }
}
