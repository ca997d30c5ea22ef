/*
 * Feeds a list-style AdapterView with one row per CommunityBean, showing its cn_name and eg_name
 * in two text views. getView reuses convertView when given and keeps the looked-up TextViews in a
 * ViewHolder stored as the view's tag, so findViewById runs only for newly inflated rows.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CommunityBean;

import java.util.ArrayList;

public class HomeCommunityAdapter extends BaseAdapter {
    private ArrayList<CommunityBean> list;
    private Context context;
    public HomeCommunityAdapter(ArrayList<CommunityBean> communityBeans,Context context) {
        list=communityBeans;
        this.context=context;
    }



    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate;
        ViewHolder viewHolder;
        // A new row is inflated without a parent and tagged with its holder. A recycled row must
        // carry the tag set here, since the else branch casts it back.
        if (convertView==null){
            viewHolder=new ViewHolder();
            inflate = LayoutInflater.from(context).inflate(R.layout.home_communtiy_adapter, null);
            viewHolder.mCn_Name=(TextView)inflate.findViewById(R.id.mCn_Name);
            viewHolder.mEg_Name=(TextView)inflate.findViewById(R.id.mEg_Name);
            inflate.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
            inflate=convertView;
        }
        viewHolder.mCn_Name.setText(list.get(position).getCn_name());
        viewHolder.mEg_Name.setText(list.get(position).getEg_name());
        return inflate;
    }



    class ViewHolder{
        private TextView mCn_Name;
        private TextView mEg_Name;
    }
}
