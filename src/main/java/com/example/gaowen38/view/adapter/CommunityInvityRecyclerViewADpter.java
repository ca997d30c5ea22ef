/*
 * Lists followed users, each with a checkbox, for choosing whom to invite. The selection is stored
 * in each entry's user checkble flag, not in the views. Because of that, recycled rows show the
 * right state on bind, and getDataBeanLIst reads the choice straight from the entries.
 */
package com.example.gaowen38.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.AttentionListBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityInvityRecyclerViewADpter extends RecyclerView.Adapter<CommunityInvityRecyclerViewADpter.ViewHolder> {
    /**
     * Held by reference, not copied, so flags toggled here are visible to the caller's list, and
     * changes the caller makes show on the next bind.
     */
    private List<AttentionListBean.DataBean> dataBeans;

    public CommunityInvityRecyclerViewADpter(List<AttentionListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.community_incite_recycler_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The row reads the entry at this position; setData also receives the position.
        viewHolder.setData(dataBeans.get(i),i);
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public CheckBox community_invite_checkBox;
        public ImageView community_invite_icon;
        public TextView community_invite_item_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            community_invite_checkBox = itemView.findViewById(R.id.community_invite_checkBox);
            community_invite_icon = itemView.findViewById(R.id.community_invite_icon);
            community_invite_item_name = itemView.findViewById(R.id.community_invite_item_name);
        }

        public void setData(AttentionListBean.DataBean dataBean,int position) {
            // An entry without a user leaves the checkbox, icon and name as the recycled view last
            // showed them, and tapping it changes nothing.
            if(dataBean.getUser() != null){
                community_invite_checkBox.setChecked(dataBean.getUser().isCheckble());
                GlideUtils.setImages(dataBean.getUser().getUserIconUrl(),community_invite_icon);
                community_invite_item_name.setText(dataBean.getUser().getNickName());

            }
            // A tap flips the bean flag and shows it on the row's checkbox.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dataBean.getUser() != null){
                        //改变其选中反选状态
                        dataBean.getUser().setCheckble(!dataBean.getUser().isCheckble());
                        community_invite_checkBox.setChecked(dataBean.getUser().isCheckble());
                    }

                }
            });

        }
    }

    /**
     * Holds the checked entries gathered by the latest call.
     */
    private List<AttentionListBean.DataBean> dataBeansList = new ArrayList<>();
    //得到所选中的会员信息
    public List<AttentionListBean.DataBean> getDataBeanLIst(){
            // Each call rebuilds the list from the entries that are checked right now.
            dataBeansList = new ArrayList<>();
            // Entries without a user are skipped. For example, flags true, false, true give a list
            // of the first and third entries, in list order.
            for (AttentionListBean.DataBean dataBean : dataBeans) {
                if(dataBean.getUser() != null && dataBean.getUser().isCheckble()){
                    dataBeansList.add(dataBean);
                }
            }

        return dataBeansList;
    }
}
