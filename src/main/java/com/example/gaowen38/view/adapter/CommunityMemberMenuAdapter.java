/*
 * Lists community members, each with an icon, a nickname and a role label chosen by
 * communityRoleId. Binding reads each entry's user and role objects, so both must be non-null for
 * every entry. removItem deletes an entry from the shared list and notifies the removal.
 */
package com.example.gaowen38.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CommunityMenberBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class CommunityMemberMenuAdapter extends RecyclerView.Adapter<CommunityMemberMenuAdapter.ViewHolder> {

    public CommunityMemberMenuAdapter(List<CommunityMenberBean.DataBean> dataBeans) {
        // The list is held by reference, so removItem also removes the entry from the caller's
        // list.
        this.dataBeans = dataBeans;
    }

    private List<CommunityMenberBean.DataBean> dataBeans;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.community_member_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The role object's id is read here, so an entry with no role object fails on bind.
        viewHolder.setData(dataBeans.get(i),dataBeans.get(i).getCommunityAndCommunityRole().getId());
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView community_member_icon;
        public TextView community_member_name;
        public TextView community_member_statu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            community_member_icon = itemView.findViewById(R.id.community_member_icon);
            community_member_name = itemView.findViewById(R.id.community_member_name);
            community_member_statu = itemView.findViewById(R.id.community_member_statu);
        }

        public void setData(CommunityMenberBean.DataBean dataBean,int id) {
            GlideUtils.setImage(dataBean.getUser().getUserIconUrl(),community_member_icon,10);
            community_member_name.setText(dataBean.getUser().getNickName());
            //设置社长的背景颜色
            if(dataBean.getCommunityAndCommunityRole().getCommunityRoleId() == 1){
                community_member_statu.setText("社长");
                community_member_statu.setBackgroundColor(Color.parseColor("#FF0B0B"));
            }else if (dataBean.getCommunityAndCommunityRole().getCommunityRoleId() == 2) { //设置管理员的背景颜色
                community_member_statu.setText("管理员");
                community_member_statu.setBackgroundColor(Color.parseColor("#81B0F2"));
            }else {
                community_member_statu.setText("成员");
                community_member_statu.setBackgroundColor(Color.TRANSPARENT);
                // Only this branch sets the label visible; the other two leave its visibility as
                // it was.
                community_member_statu.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Takes a 1-based position: entry pos - 1 is removed, and pos - 1 is the position notified as
     * removed.
     */
    public void removItem(int pos) {
        // For example, removItem(3) removes list index 2 and notifies adapter position 2.
        dataBeans.remove(pos - 1);
        notifyItemRemoved(pos - 1);
    }
}
