/*
 * Shows each string of a list as one text row in an AdapterView. getView inflates a row only when
 * no recycled view is given. It stores the TextView in a holder kept as the view's tag, and later
 * calls reuse it.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.gaowen38.R;

import java.util.List;

public class LiuShiAdapter extends BaseAdapter {
    /**
     * Must be non-null: getCount and getView call it directly.
     */
    private List<String> liuShiBeans;
    private Context context;

    public LiuShiAdapter(Context context, List<String> liuShiBeans) {
        this.context = context;
        this.liuShiBeans = liuShiBeans;
    }

    @Override
    public int getCount() {
        return liuShiBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return liuShiBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item has id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent drops the layout params of the liushi_s root; the
            // AdapterView applies its defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.liushi_s, null);
            viewHolder.name = convertView.findViewById(R.id.usernnameqwe);
            // Stored in the tag so a recycled view can skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        viewHolder.name.setText(liuShiBeans.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView name;
    }
}
