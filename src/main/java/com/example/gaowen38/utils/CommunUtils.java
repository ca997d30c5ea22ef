/*
 * Gathers UI helpers: building maps from arrays, setting up youth Banner carousels, starting
 * activities with String extras and reading them back, dp conversion, screen width, text
 * splitting, phone checks, toasts and token-failure handling. Banner clicks go through
 * buildHashMap and startIntents, so the clicked item's id arrives as the "id" extra that
 * getIntentStrings reads. The static fields kLists and vLists are shared by every caller, and each
 * startIntents(map) or getIntentStrings call replaces them. toast and the two-argument
 * startIntents check the main looper and post to XUtil.runOnUiThread from other threads.
 */
package com.example.gaowen38.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.gaowen38.R;
import com.example.gaowen38.globel.App;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 工具类
 */
public class CommunUtils {
    /**
     * Keys of the last startIntents(context, clazz, maps) call; getIntentStrings reads the keys
     * of the activity's own intent extras instead.
     */
    private static ArrayList<String> kLists;
    /**
     * Holds the map last returned by getIntentStrings, which puts a new HashMap here on each call.
     */
    private static Map<String, String> vLists;

    /**
     * string数组 转换map
     */
    public static <K, V> HashMap<K, V> buildHashMap(K[] key, V[] value) {
        HashMap<K, V> hashMap = new HashMap<>();
        // Pairs key[i] with value[i], so value must be at least as long as key or
        // ArrayIndexOutOfBoundsException is thrown. Surplus values are ignored, and a duplicate
        // key keeps its last value. For example, {"id"} with {"5"} gives {id=5}.
        for (int i = 0; i < key.length; i++) {
            hashMap.put(key[i], value[i]);
        }
        return hashMap;
    }

    /**
     * Sets up a circle indicator, the Glide loader, a background-to-foreground transition and 3000
     * ms autoplay. A click on position p opens clazz with extra id = bannerIds.get(p), so
     * bannerIds must follow the order of imagesUrl and be at least as long as it.
     */
    public static <K, V> void setBanner(final Banner banner, ArrayList<String> imagesUrl, final ArrayList<String> titles, final Context context, final Class clazz, final ArrayList<Integer> bannerIds) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        //noinspection deprecation
        banner.setImageLoader(new MyGlideLoader());
        //设置图片集合
        banner.setImages(imagesUrl);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.BackgroundToForeground);
        //设置轮播时间
        banner.setDelayTime(3000);

        banner.isAutoPlay(true);

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (context != null) {
                    // The Integer id is joined with "" because startIntents casts every value to
                    // String; passing the Integer itself would throw ClassCastException.
                    CommunUtils.startIntents(context, clazz, CommunUtils.buildHashMap(new String[]{"id"}, new String[]{bannerIds.get(position) + ""}));
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    /**
     * Uses the same setup as setBanner but with the default transition and a 2000 ms delay, and
     * clicks do nothing.
     */
    public static <K, V> void setBannerparticulars(final Banner banner, ArrayList<String> imagesUrl, final ArrayList<String> titles, final Context context) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        //noinspection deprecation
        banner.setImageLoader(new MyGlideLoader());
        //设置图片集合

        banner.setImages(imagesUrl);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(2000);

        banner.isAutoPlay(true);

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    /**
     * Activity跳转
     */
    public static <K, V> void startIntents(Context context, Class clazz, Map<K, V> maps) {
        Intent intent = new Intent(context, clazz);
        Iterator<Map.Entry<K, V>> iterator = maps.entrySet().iterator();
        Bundle bundle = new Bundle();
        kLists = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            // Keys and values are cast to String, so a map with other types throws
            // ClassCastException. A null value becomes the text "null" after the + "".
            bundle.putString((String) entry.getKey(), (String) entry.getValue() + "");
            kLists.add((String) entry.getKey());
        }
        intent.putExtras(bundle);
        // Unlike the two-argument overload, this one has no null check or main-thread check, so it
        // must be called on the UI thread with a non-null context.
        context.startActivity(intent);
    }

    //Activity跳转
    public static void startIntents(final Context context, final Class clazz) {

        // A null context makes the call a silent no-op.
        if (context == null) {
            return;
        }

        // On the main thread the activity starts at once; otherwise the same start is posted to
        // the UI thread through XUtil.
        if (isMainLooper()) {
            Intent intent = new Intent(context, clazz);
            context.startActivity(intent);
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, clazz);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 获取Intent上的String类型的值
     */
    public static Map<String, String> getIntentStrings(Context context) {
        vLists = new HashMap<>();
        // The context is cast to Activity, so any other Context throws ClassCastException. With no
        // extras an empty map is returned. Bundle.getString gives null for extras that are not
        // Strings.
        Bundle bundle = ((Activity) context).getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                vLists.put(key, bundle.getString(key));
            }
        }
        return vLists;
    }

    public static String getImte(String s) {
        // Takes characters 8–9 and 10–11 and joins them with a colon, so "abcdefgh1530" gives
        // "15:30". Strings shorter than 12 characters throw StringIndexOutOfBoundsException.
        String substring = s.substring(8, 10);
        String substring1 = s.substring(10, 12);
        return substring + ":" + substring1;
    }


    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        // applyDimension multiplies by the display density, and the int cast truncates: 10 dp at
        // density 1.5 gives 15, while 1.3 dp gives 1.95 and becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 分割使用rongSystem  规定格式的字符串
     */

    public static String[] rongSystemPagerContentSpilit(String content) {
        // Splits on ASCII and full-width colons, commas and semicolons, and on the ideographic
        // full stop. For example, "a:b，c" gives [a, b, c], and String.split drops trailing empty
        // strings.
        String regex = "：|:|;|,|，|；|。";
        return content.split(regex);
    }

    /**
     * 判断手机号码不合法（为空或格式不符时返回true）
     */
    public static boolean isMobilePhone(String phone) {
        // The regex needs 11 characters: a three-character prefix starting with 1 from the listed
        // groups, then exactly 8 digits. "13812345678" matches, so the method returns false; an
        // empty or null number returns true.
        String regex = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";
        return TextUtils.isEmpty(phone) || !phone.matches(regex);
    }

    /**
     * Toast提示
     */
    public static void toast(final String text) {
        // On the main thread the toast is long; when posted from another thread it is short.
        // App.mContext is used, so no activity is needed.
        if (isMainLooper()) {
            Toast.makeText(App.mContext, text, Toast.LENGTH_LONG).show();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.mContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    private static boolean isMainLooper() {
        // A thread without a looper has a null myLooper, so the check is false there and work is
        // posted instead.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 错误判断
     */
    public static void errorJudge(String text) {
        // Only an exact match with the token-failure string clears phone, token and userId and
        // sets the login status to false; that path shows no toast. A null text throws
        // NullPointerException.
        if (text.equals(App.mContext.getString(R.string.tokenverifybedefeated))) {
            SPUtils.put(App.mContext, "phone", "");
            SPUtils.put(App.mContext, "token", "");
            SPUtils.put(App.mContext, "userId", "");
            SharePreferenceUtils.saveToGlobalSp(App.mContext, App.mContext.getString(R.string.loginStatus), false);
        } else {
            // Other messages are shown once through toast().
            CommunUtils.toast(text);
        }
    }
}
