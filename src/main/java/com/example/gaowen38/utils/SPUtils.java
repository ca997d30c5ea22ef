/*
 * Wraps one private SharedPreferences file, named by FILE_NAME, with static helpers that store,
 * read, remove, clear, test and list values. When a null Context is passed, each helper falls back
 * to the App instance. Writes go through the nested compat class, which uses apply when the editor
 * exposes it and commit otherwise. Reads choose the typed getter from the runtime type of the
 * default value. The profile getters at the end read fixed keys with an empty-string default, and
 * two of them split the stored text on colons.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.gaowen38.globel.App;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {

    // 将存取的文件命名为share_data
    public static final String FILE_NAME = "share_data";

    /**
     * 存储
     *
     */
    public static void put(Context context, String key, Object object) {
        if (context == null) {
            context = App.getInstance();
        }
        // A null value is dropped without touching the stored entry, so put cannot delete a key;
        // remove does that.
        if (object == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A type with no typed setter, such as Double, is stored as its toString text, so
            // reading it back needs a String default in get.
            editor.putString(key, object.toString());
        }

        // Nothing reaches the file until the editor is applied or committed here.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存的数据
     *
     */
    public static Object get(Context context, String key, Object defaiultObkect) {
        if (context == null) {
            context = App.getInstance();
        }
        // 始终从全局App上下文读取
        SharedPreferences sp = App.mContext.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // The default's runtime type picks the getter: get(ctx, "phone", "") calls getString and
        // returns "" when the key is absent. If the stored value has a different type, the
        // platform getter throws ClassCastException.
        if (defaiultObkect instanceof String) {
            return sp.getString(key, (String) defaiultObkect);
        } else if (defaiultObkect instanceof Integer) {
            return sp.getInt(key, (Integer) defaiultObkect);
        } else if (defaiultObkect instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaiultObkect);
        } else if (defaiultObkect instanceof Float) {
            return sp.getFloat(key, (Float) defaiultObkect);
        } else if (defaiultObkect instanceof Long) {
            return sp.getLong(key, (Long) defaiultObkect);
        }

        // A null default, or a default of any other type, returns null.
        return null;
    }

    /**
     * <p>
     * 移除数据
     * </p>
     */
    public static void remove(Context context, String key) {
        if (context == null) {
            context = App.getInstance();
        }
        SharedPreferences prefs = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Removing a key that is not present leaves the file unchanged.
        editor.remove(key);

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * <p>
     * 清空所有数据
     * </p>
     *
     */
    public static void clear(Context context) {
        if (context == null) {
            context = App.getInstance();
        }
        SharedPreferences prefs = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Only this preference file is emptied; other preference files are not affected.
        editor.clear();

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * <p>
     * 检查是否存在该key
     * </p>
     *
     */
    public static boolean contains(Context context, String key) {
        if (context == null) {
            context = App.getInstance();
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        return sp.contains(key);
    }

    /**
     * <p>
     * 返回所有的键值对
     * </p>
     */
    public static Map<String, ?> getAll(Context context) {
        if (context == null) {
            context = App.getInstance();
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        return sp.getAll();
    }

    /**
     * <p>
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     * </p>
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used. A null value sends every write
         * through commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * <p>
         * 反射查找apply的方法
         * </p>
         *
         * @return 方法
         */
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * <p>
         * 如果找到则使用apply执行，否则使用commit
         * </p>
         *
         */
        public static void apply(SharedPreferences.Editor editor) {
            // Reflection failures are swallowed so that the write still happens through commit
            // below.
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply was not found or its invocation threw. commit writes
            // synchronously, and its boolean result is ignored.
            editor.commit();
        }
    }

    //自定义get方法，用于获取个人信息
    public static String getPhone(Context context) {
        // The String default makes get return the stored text, or "" when "phone" was never saved.
        String value = (String) get(context, "phone", "");
        return value;
    }

    public static String getToken(Context context) {
        String values = (String) get(context, "token", "");
        return values;
    }

    public static String[] getTokens(Context context) {
        String regex = ":";
        String key = "token";
        String defaultValue = "";
        String values = (String) get(context, key, defaultValue);
        // Splitting on ":" turns "abc:123" into ["abc", "123"]. When nothing is stored, the
        // default is split, giving a single empty element.
        String[] toke = values.split(regex);
        return toke;
    }

    public static String getJob(Context context) {
        String value = (String) get(context, "job", "");
        return value;
    }

    public static String getTall(Context context) {
        String value = (String) get(context, "tall", "");
        return value;
    }

    public static String getHobby(Context context) {
        String value = (String) get(context, "hobby", "");
        return value;
    }





    public static String getUserId(Context context) {
        // Same pattern as the other profile getters: the stored text under "userId", or "" if it
        // is missing.
        String value = (String) get(context, "userId", "");
        return value;
    }

    public static String[] getUserIds(Context context) {
        String regex = ":";
        String key = "userId";
        String defaultValue = "";
        String values = (String) get(context, key, defaultValue);
        // Same colon split as getTokens, applied to the "userId" entry.
        String[] toke = values.split(regex);
        return toke;
    }
}
