/*
 * Lists blocked users, showing each one's portrait and name from a list the caller supplies. The
 * list field starts null, so setListDatilsBeans must be called before the RecyclerView asks for
 * the item count. It stores the list and redraws. deletePosition removes one entry but leaves
 * notifying the RecyclerView to the caller. ViewHolder finds its views with findViewById, and its
 * setData fills them from the entry at the bound position.
 */
package com.example.gaowen38.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BlackListBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class BlackListMemberMenuAdapter extends RecyclerView.Adapter<BlackListMemberMenuAdapter.ViewHolder> {
    private List<BlackListBean.DataBean.ResultBean.UsersBean> listDatilsBeans;

    public void setListDatilsBeans(List<BlackListBean.DataBean.ResultBean.UsersBean> listDatilsBeans) {
        // The caller's list object is kept, not copied, so deletePosition removes from that same
        // list.
        this.listDatilsBeans = listDatilsBeans;
        notifyDataSetChanged();
    }

    public BlackListMemberMenuAdapter() {
    }

    @Override
    @NonNull
    public BlackListMemberMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.black_list_recycler_item, parent, false);
        return new ViewHolder(view);
    }
    /**
     * A position outside 0 to size-1 throws IndexOutOfBoundsException. Afterwards the caller must
     * notify the adapter, for example with notifyItemRemoved(position), so the display matches the
     * list.
     */
    public void deletePosition(int position){
        listDatilsBeans.remove(position);
    }
    @Override
    public void onBindViewHolder(@NonNull BlackListMemberMenuAdapter.ViewHolder holder, int position) {
      holder.setData(listDatilsBeans,position);

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if no list has been set yet.
        return listDatilsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView black_recycler_content;
        private TextView black_recycler_name;
        private ImageView black_recycler_icon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            black_recycler_content = itemView.findViewById(R.id.black_recycler_content);
            black_recycler_name =itemView.findViewById(R.id.black_recycler_name);
            black_recycler_icon =itemView.findViewById(R.id.black_recycler_icon);
        }
        /**
         * Receives the whole list plus an index rather than a single entry, and reads the entry at
         * that index for both the portrait and the name.
         */
        private void setData(List<BlackListBean.DataBean.ResultBean.UsersBean> list, int position){
            GlideUtils.setImages(list.get(position).getPortrait(),black_recycler_icon);
            black_recycler_name.setText(list.get(position).getName());
        }
    }
}
