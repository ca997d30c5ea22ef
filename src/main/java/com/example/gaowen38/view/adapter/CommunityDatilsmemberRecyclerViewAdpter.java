/*
 * Shows up to nine joined members' avatars in a grid, followed by an invite cell. The constructor
 * copies only entries with memberStatus 1 from the given list and stops once nine are kept.
 * Positions below the kept count show an avatar and report flag 2 with the user id and nickname.
 * The position after them shows the invite drawable and reports flag 1 with 0 and null.
 */
package com.example.gaowen38.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CommnityDatilsBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

//社区详情页会员界面的视图控件适配器
public class CommunityDatilsmemberRecyclerViewAdpter extends RecyclerView.Adapter<CommunityDatilsmemberRecyclerViewAdpter.ViewHolder> {
    private List<CommnityDatilsBean.DataBean.CommunityAndCommunityRoleListBean> listBeanList = new ArrayList<>();

    public CommunityDatilsmemberRecyclerViewAdpter( List<CommnityDatilsBean.DataBean.CommunityAndCommunityRoleListBean> listBeanList) {
        // Keeps entries in source order; for example, statuses 1, 1, 0, 1 keep three entries.
        for (int i = 0; i < listBeanList.size(); i++) {
            if(listBeanList!=null){
                CommnityDatilsBean.DataBean.CommunityAndCommunityRoleListBean listBean = listBeanList.get(i);
                if(listBean.getMemberStatus()==1){
                    this.listBeanList.add(listBean);
                }
            }
           if (this.listBeanList.size()==9){
               break;
           }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.image, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
       // Only positions that point at a kept member show an avatar; the extra last position falls
       // to the invite branch.
       if(position < 9 && position < listBeanList.size()){
           if(listBeanList.get(position).getMemberStatus()==1){
               GlideUtils.setImage(listBeanList.get(position).getUserIconUrl(),viewHolder.imageView,5);
               viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if(onClicke != null){
                           onClicke.setOnclicke(2, listBeanList.get(position).getUserId(), listBeanList.get(position).getNickName());
                       }
                   }
               });
           }
       }else {
           viewHolder.imageView.setImageResource(R.drawable.yaoqing);
           viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(onClicke != null){
                       onClicke.setOnclicke(1,0,null);
                   }
               }
           });
       }
    }

    @Override
    public int getItemCount() {


        // At most nine members are kept, so this is always the kept count plus one; for example, 4
        // members give 5 cells, and the fifth is the invite cell.
        return listBeanList.size() <= 10 ? listBeanList.size() + 1: 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView2);
        }
    }


    public interface OnClicke{
        /**
         * flag is 2 for a member avatar, with that member's id and name, and 1 for the invite
         * cell, with 0 and null.
         */
        void setOnclicke(int flag,int userId,String nickName);
    }

    private OnClicke onClicke;

    public void setOnClicke(OnClicke onClicke) {
        this.onClicke = onClicke;
    }
}
