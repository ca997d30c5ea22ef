/*
 * Lists system messages, with an avatar and a line made of the sender's nickname, colored, and the
 * last part split out of the message content. Messages of type 5 or 6 show accept and refuse
 * controls chosen by their status. Every other type hides those controls and makes the whole row
 * clickable, which forwards the sender's user id. All clicks go through the OnClicke set by
 * setOnClicke, which is read only at click time.
 */
package com.example.gaowen38.view.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.RongSysytemBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class RongSesytemRecyclerDapter extends RecyclerView.Adapter<RongSesytemRecyclerDapter.ViewHolder> {
    /**
     * Read directly by getItemCount and every bind; setList swaps it and redraws all rows.
     */
    private List<RongSysytemBean.DataBean> list;

    public RongSesytemRecyclerDapter(List<RongSysytemBean.DataBean> list) {
        this.list = list;
    }

    public void setList(List<RongSysytemBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the application-wide context from App rather than the parent's context.
        View inflate = LayoutInflater.from(App.mContext).inflate(R.layout.rong_massge_system_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The bind position is passed along so the click callbacks receive it.
        viewHolder.setData(list.get(i),i);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView rong_massge_system_item_no;
        public TextView rong_massge_system_item_yes;
        public ImageView rong_massge_sysytem_item_icon;
        public TextView rong_massge_sysytem_massge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row root is kept so that whole-row clicks can be set or cleared.
            rootView = itemView;
            rong_massge_sysytem_item_icon = itemView.findViewById(R.id.rong_massge_sysytem_item_icon);
            rong_massge_sysytem_massge = itemView.findViewById(R.id.rong_massge_sysytem_massge);
            rong_massge_system_item_yes = itemView.findViewById(R.id.rong_massge_system_item_yes);
            rong_massge_system_item_no = itemView.findViewById(R.id.rong_massge_system_item_no);
        }

        public void setData(RongSysytemBean.DataBean dataBean,int i) {
            GlideUtils.setImage(dataBean.getUserIconUrl(), rong_massge_sysytem_item_icon,10);
            //截取Ser信息
            String[] s = CommunUtils.rongSystemPagerContentSpilit(dataBean.getMsgContent());
            //设置文本信息
            rong_massge_sysytem_massge.setText(dataBean.getNickName() + " "+s[s.length-1]);
            //设置昵称字体颜色
            if (dataBean.getNickName()!=null){
                // The text set above starts with the nickname, so coloring characters 0 up to the
                // nickname's length covers exactly the name; for example nickname Ann and part
                // joined give Ann joined with Ann colored.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rong_massge_sysytem_massge.getText().toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#AE385F"));
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the name does not take
                // the color.
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, dataBean.getNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rong_massge_sysytem_massge.setText(spannableStringBuilder);
            }
            //消息类型为5或6时显示同意/拒绝状态
            if (dataBean.getMessageType()==5||dataBean.getMessageType()==6){
                // Clears any row click left by a previous bind of a different message type.
                rootView.setOnClickListener(null);
                //判断初始化显示结果
                if (dataBean.getMsgContentStatus()==1){
                    // The refuse button is reused as a plain status label, its click is removed
                    // and the accept button is hidden.
                    rong_massge_system_item_no.setText("已同意");
                    rong_massge_system_item_no.setOnClickListener(null);
                    rong_massge_system_item_no.setVisibility(View.VISIBLE);
                    rong_massge_system_item_yes.setVisibility(View.GONE);
                }else if (dataBean.getMsgContentStatus()==-2){
                    // The same reuse as for accepted, with the refused label instead.
                    rong_massge_system_item_no.setText("已拒绝");
                    rong_massge_system_item_no.setOnClickListener(null);
                    rong_massge_system_item_no.setVisibility(View.VISIBLE);
                    rong_massge_system_item_yes.setVisibility(View.GONE);
                }else if (dataBean.getMsgContentStatus()==0){
                    // Status 0 shows both buttons and binds their clicks; statuses 1 and -2 clear the
                    // refuse click, and any other status leaves the buttons as a recycled holder left them.
                    rong_massge_system_item_no.setText("NO");
                    // Both buttons are made visible again because a recycled holder may have
                    // hidden them.
                    rong_massge_system_item_no.setVisibility(View.VISIBLE);
                    rong_massge_system_item_yes.setVisibility(View.VISIBLE);
                    // The callback receives the bean, the bind position and the button itself, so
                    // the caller can update that button, for example through setOnclickeChekble.
                    rong_massge_system_item_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClicke!=null)
                                onClicke.setCommunitySystemNoOnClicke(dataBean,i,rong_massge_system_item_no);
                        }
                    });

                    rong_massge_system_item_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClicke!=null)
                                onClicke.setCommunitySystemYesOnClicke(dataBean,i,rong_massge_system_item_yes);
                        }
                    });
                }

            }else {
                // Other message types show no accept or refuse controls.
                rong_massge_system_item_yes.setVisibility(View.GONE);
                rong_massge_system_item_no.setVisibility(View.GONE);
                // The row click is set only in this branch and is cleared when a recycled holder
                // later shows type 5 or 6.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClicke != null)
                            onClicke.setAddAttention(dataBean.getUserId());
                    }
                });
            }
        }

    }



    //设置按钮禁用
    public void setOnclickeChekble(TextView textView, boolean b) {
        // Only toggles the enabled state of the given view.
        textView.setEnabled(b);

    }

    //接口
    public interface OnClicke {
        /**
         * Receives the user id of the message for rows of types other than 5 and 6.
         */
        void setAddAttention(int userId);
        //受否同意的接口
        void setCommunitySystemYesOnClicke(RongSysytemBean.DataBean dataBean,int i,TextView rong_massge_system_item_yes);
        /**
         * Both accept and refuse receive the same bean and position, each with its own button.
         */
        void setCommunitySystemNoOnClicke(RongSysytemBean.DataBean dataBean,int i,TextView rong_massge_system_item_no);

    }

    //接口对象
    private OnClicke onClicke;

    //设置接口
    public void setOnClicke(OnClicke onClicke) {
        // Replaces the listener; rows that are already bound use the new one on their next click.
        this.onClicke = onClicke;
    }


}
