/*
 * Binds activity entries through BRVAH's BaseMultiItemQuickAdapter, which picks one of the two
 * layouts registered in the constructor by each item's type and then calls convert to fill the
 * row. convert formats the compact timestamp with format, sets names, content and a fixed position
 * label, loads the user's icon with Glide, and shows up to three label buttons. The fields split,
 * data, lastIndex and the three Button references are overwritten on every bind and carry nothing
 * from one row to the next.
 */
package com.example.gaowen38.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeActivityBean;

import java.util.List;

public class HomeActivityRecyclerAdapter extends BaseMultiItemQuickAdapter<HomeActivityBean.DataBean, BaseViewHolder> {
    public static final int Two_Activity = 1;
    public static final int One_Activity = 0;
    private String[] split;
    private Button mActivityLabel;
    private Button mActivityLabel2;
    private Button mActivityLabel3;
    private Integer lastIndex;
    private String data;
    private int i1;

    public HomeActivityRecyclerAdapter(List<HomeActivityBean.DataBean> data){
        super(data);


        // Type 1 uses home_activty_adapter and type 0 uses home_activity2_adapter, the same
        // pairing as in HomeActivityAdapter.
        addItemType(Two_Activity, R.layout.home_activty_adapter);
        addItemType(One_Activity, R.layout.home_activity2_adapter);

    }



    @Override
    protected void convert(BaseViewHolder helper, HomeActivityBean.DataBean item) {

        // Both cases run the same steps. They differ only in the fixed mPosition text and a log
        // call in the Two_Activity case.
        switch (helper.getItemViewType()) {
            case Two_Activity:
                // format needs at least 12 characters, so a shorter activityTime throws
                // StringIndexOutOfBoundsException here and a null one throws NullPointerException.
                data = format(item.getActivityTime());
                Log.e("afdvgnbhdbg",data);
                helper.setText(R.id.mActivityTime,""+data);
                helper.setText(R.id.mNickName,item.getUser().getNickName())
                        .setText(R.id.mActivityName,item.getActivityName())
                        .setText(R.id.mActivityContent,item.getActivityContent())
                        .setText(R.id.mPosition,"双人活动");
                Glide.with(mContext).load(item.getUser().getUserIconUrl()).into((ImageView)helper.getView(R.id.mImage));
                // Labels are considered only when the item's toString text contains
                // "activityLabel". Otherwise lastIndexOf returns -1 and every label stays hidden.
                lastIndex = item.toString().lastIndexOf("activityLabel");
                // Rows are recycled, so all three label views are hidden first. Without this, a
                // row that earlier showed three labels would keep stale ones when bound to an item
                // with fewer.
                helper.getView(R.id.mActivityLabel).setVisibility(View.GONE);
                helper.getView(R.id.mActivityLabel2).setVisibility(View.GONE);
                helper.getView(R.id.mActivityLabel3).setVisibility(View.GONE);
                if(lastIndex>=0){
                    if(item.getActivityLabel()==null||item.getActivityLabel().trim().equals(""))
                    {

                    }else{
                        // Only the first three ";"-separated labels are shown, and any further
                        // parts are ignored. Label views are hidden above on each bind and shown
                        // here only for the labels this item has.
                        split = item.getActivityLabel().split(";");
                        // String.split drops trailing empty parts, so "a;b;" shows two labels.
                        // "a;;b" yields an empty middle part and shows a blank second button.
                        for (int i = 0; i < split.length; i++) {
                            if(i==0){
                                helper.setText(R.id.mActivityLabel,split[i]);
                                mActivityLabel=(Button)helper.getView(R.id.mActivityLabel);
                                mActivityLabel.setVisibility(View.VISIBLE);
                            }
                            if(i==1){
                                helper.setText(R.id.mActivityLabel2,split[i]);
                                mActivityLabel2=(Button)helper.getView(R.id.mActivityLabel2);
                                mActivityLabel2.setVisibility(View.VISIBLE);
                            }
                            if(i==2){
                                helper.setText(R.id.mActivityLabel3,split[i]);
                                mActivityLabel3=(Button)helper.getView(R.id.mActivityLabel3);
                                mActivityLabel3.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }

                break;
            case One_Activity:
                data = format(item.getActivityTime());
                helper.setText(R.id.mActivityTime,""+data);
                helper.setText(R.id.mNickName,item.getUser().getNickName())
                        .setText(R.id.mActivityName,item.getActivityName())
                        .setText(R.id.mActivityContent,item.getActivityContent())
                        .setText(R.id.mPosition,"单人活动");
                Glide.with(mContext).load(item.getUser().getUserIconUrl()).into((ImageView)helper.getView(R.id.mImage));
                // Same label handling as in the Two_Activity case above.
                lastIndex = item.toString().lastIndexOf("activityLabel");
                helper.getView(R.id.mActivityLabel).setVisibility(View.GONE);
                helper.getView(R.id.mActivityLabel2).setVisibility(View.GONE);
                helper.getView(R.id.mActivityLabel3).setVisibility(View.GONE);
                if(lastIndex>=0){
                    if(item.getActivityLabel()==null||item.getActivityLabel().trim().equals(""))
                    {

                    }else{
                        split = item.getActivityLabel().split(";");
                        for (int i = 0; i < split.length; i++) {
                            if(i==0){
                                helper.setText(R.id.mActivityLabel,split[i]);
                                mActivityLabel=(Button)helper.getView(R.id.mActivityLabel);
                                mActivityLabel.setVisibility(View.VISIBLE);
                            }
                            if(i==1){
                                helper.setText(R.id.mActivityLabel2,split[i]);
                                mActivityLabel2=(Button)helper.getView(R.id.mActivityLabel2);
                                mActivityLabel2.setVisibility(View.VISIBLE);
                            }
                            if(i==2){
                                helper.setText(R.id.mActivityLabel3,split[i]);
                                mActivityLabel3=(Button)helper.getView(R.id.mActivityLabel3);
                                mActivityLabel3.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
                break;


        }
    }
    // Turns a compact "yyyyMMddHHmmss..." timestamp into "yyyy-MM-dd HH:mm:ss..."
    public String format(String ts){
        // The string is cut at fixed offsets: "12345678901234" gives year 1234, month 56, day 78,
        // hour 90, minute 12 and seconds 34. The digits are never checked as a real time.
        String year = ts.substring(0,4);
        String month = ts.substring(4,6);
        String day = ts.substring(6,8);
        String hour = ts.substring(8,10);
        String minute = ts.substring(10,12);

        // Takes everything from index 12 on, so any extra trailing characters end up after the
        // seconds. With exactly 12 characters it is empty and the result ends in ":".
        String second = ts.substring(12);


        StringBuilder builder = new StringBuilder();
        builder.append(year);
        builder.append("-");
        builder.append(month);
        builder.append("-");
        builder.append(day);
        builder.append(" ");
        builder.append(hour);
        builder.append(":");
        builder.append(minute);
        builder.append(":");
        builder.append(second);
        Log.e("dvsfbg",builder.toString());
        return builder.toString();
    }


}
