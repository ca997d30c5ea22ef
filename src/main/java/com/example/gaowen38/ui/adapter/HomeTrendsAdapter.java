/*
 * Binds home feed posts with BaseQuickAdapter: nickname, relative post time, text, like and
 * comment counts, avatar and an image grid. convert passes the compact content date through format
 * and then beforeDateTime to get the time text. The like and message icons are registered as
 * child-click views, so their taps reach the adapter's child click listener rather than a handler
 * here.
 */
package com.example.gaowen38.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.image.MultiImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页动态的adapter
 */
public class HomeTrendsAdapter extends BaseQuickAdapter<HomeTrendsBean.DataBean, BaseViewHolder> {
    /**
     * Holds the last formatted timestamp; convert overwrites it for every row.
     */
    private String data;

    public HomeTrendsAdapter(int layoutResId, @Nullable List<HomeTrendsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTrendsBean.DataBean item) {
        // getContentDate must have at least 14 characters in yyyyMMddHHmmss order; a shorter
        // string makes substring throw StringIndexOutOfBoundsException.
        data = format(item.getContentDate());
        Log.e("data", data);
        String date = "";
        // If parsing fails, date stays empty and the row shows no time.
        try {
            date = beforeDateTime(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("dataTime", date);
        // The counts are turned into strings with "" +, because BaseViewHolder.setText with an int
        // second argument treats it as a string resource id.
        helper.setText(R.id.mNickName, item.getNickName())
                .setText(R.id.mTime, date)
                .setText(R.id.mContent, item.getContent())
                .addOnClickListener(R.id.mLike_Image)
                .addOnClickListener(R.id.mMessage_Image)
                .setText(R.id.mLike_Text, "" + item.getUserPraiseCount())
                .setText(R.id.mMessage_Text, "" + item.getUserCommentCount());

        Glide.with(mContext).load(item.getUserIconUrl()).into((ImageView) helper.getView(R.id.mImage));
        // Image URLs are joined with ';'. Empty entries are skipped, so an empty string leaves
        // the list empty.
        String[] arr = item.getContentUrl().split(";");

        List<String> strings = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if (!arr[i].isEmpty()) {
                strings.add(arr[i]);
            }
        }

        // The grid is set only when at least one non-empty URL remains.
        if (strings.size() > 0) {
            ((MultiImageView) helper.getView(R.id.multi_image)).setList(strings);
        }
    }

    //yyyyMMddHHmmss--->yyyy-MM-dd   HH:mm:ss"
    public String format(String s) {
        // Characters after the fourteenth are dropped. The fourteen digits split 4-2-2 and 2-2-2
        // into the date and time parts of "yyyy-MM-dd HH:mm:ss".
        String substring = s.substring(0, 14);
        String ss = substring.substring(0, 4) + "-" + substring.substring(4, 6) + "-" + substring.substring(6, 8)
                + " " + substring.substring(8, 10)+ ":" + substring.substring(10, 12)+ ":" + substring.substring(12);
        Log.e("dvsfbg", ss);
        return ss;
    }

    // Relative time text; empty for a year or more
    public String beforeDateTime(String string) throws ParseException {
        String result = "";
        // The pattern must match format's output exactly, including the single space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long before = sdf.parse(string).getTime();
        long cur = new Date().getTime();
        // A post dated in the future gives a negative difference, which falls into the first
        // branch. For 90 minutes (5,400,000 ms), the hour branch gives 5,400,000 / 3,600,000 = 1,
        // so "1小时前"; integer division truncates.
        long howManyTime = cur - before;
        if (howManyTime < 60 * 1000) { //少于一分钟
            result = "刚刚";
        } else if (howManyTime < 60 * 60 * 1000) {//少于一个小时
            result = (howManyTime / (60 * 1000)) + "分钟前";
        } else if (howManyTime < 24 * 60 * 60 * 1000) {//少于一天
            result = (howManyTime / (60 * 60 * 1000) + "小时前");
        } else if (howManyTime < 30L * 24 * 60 * 60 * 1000) {//少于一月
            result = (howManyTime / (24 * 60 * 60 * 1000) + "天前");
        } else if (howManyTime < 365L * 24 * 60 * 60 * 1000) {//少于一年
            // Months count as 30-day blocks, so 364 days gives 364 / 30 = 12 and "12月前".
            result = howManyTime / (30L * 24 * 60 * 60 * 1000) + "月前";
        }
        return result;
    }
}
