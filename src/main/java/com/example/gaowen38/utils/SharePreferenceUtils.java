/*
 * Stores and reads single values in the app's one private preferences file, named global_sp.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    private static final String GLOBAL_SP_NAME = "global_sp";

    private static SharedPreferences getGlobalSp(Context context) {
        return context.getSharedPreferences(GLOBAL_SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveToGlobalSp(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getGlobalSp(context).edit();
        // Integer, Boolean, Long and Float keep their types. Anything else is stored as its
        // toString(), so a Double 1.5 becomes "1.5", and null removes the key.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 读取全局配置，类型与defaultValue相同；没有保存过或类型不同时返回defaultValue
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFormGobalSp(Context context, String key, T defaultValue) {
        // Reading through getAll lets the type be checked first, where a typed getter would throw
        // on a mismatch.
        Object value = getGlobalSp(context).getAll().get(key);
        // For example, 5 saved as an Integer and read with the default 0L is not a Long, so 0L
        // comes back. A null default returns any stored value unchecked.
        if (value == null || (defaultValue != null && !defaultValue.getClass().isInstance(value))) {
            return defaultValue;
        }
        return (T) value;
    }
}
