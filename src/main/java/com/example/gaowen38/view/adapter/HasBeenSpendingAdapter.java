/*
 * Shows the user's activity applications as order rows in a RecyclerView. setDataBeans replaces
 * the list and redraws, and getItemCount reports zero until a list is set. onBindViewHolder reads
 * the activity and apply parts of each entry, loads the photo, switches the status area on the
 * apply status, and fills name, price, date, place and total. Each ViewHolder records the status
 * views' initial text, colors, background and visibility when it is created, so a recycled row can
 * be put back. Clicks on the whole row and on the payment view both go to one OnItemClickListener
 * with the bound position.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HasBeenSpendingBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

/**
 * 已报名的适配器
 */

public class HasBeenSpendingAdapter extends RecyclerView.Adapter<HasBeenSpendingAdapter.ViewHolder> {

    /**
     * Null until setDataBeans is called; the adapter keeps the caller's list itself, so later
     * edits to that list show only after another notify.
     */
    private List<HasBeenSpendingBean.DataBean> dataBeans;
    private Context context;
    /**
     * Optional; while it is null, clicks on rows and on the payment view do nothing.
     */
    private OnItemClickListener clickListener;



    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setDataBeans(List<HasBeenSpendingBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public HasBeenSpendingAdapter(Context context) {
        this.context = context;

    }
    @NonNull
    @Override
    public HasBeenSpendingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view  = LayoutInflater.from(context).inflate(R.layout.orderstatus_item,parent,false);
        HasBeenSpendingAdapter.ViewHolder viewHolder = new HasBeenSpendingAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HasBeenSpendingAdapter.ViewHolder holder, final int position) {

        // Both the activity and the apply part must be present, because their getters are called
        // below without a null check.
        HasBeenSpendingBean.DataBean.ActivityBean activity = dataBeans.get(position).getActivity();
        HasBeenSpendingBean.DataBean.UserApplyBean userApply = dataBeans.get(position).getUserApply();
        // 设置数据
        GlideUtils.setImage(activity.getActivityPhotoUrl(),holder.orderstatusImgBackground,10);
        //设置界面显示的内容
        int applyStatus = userApply.getApplyStatus();
        // Only status 2 changes the row; other statuses restore these views to the state they had
        // when the holder was created.
        if (applyStatus==2){
            // Status 2 shows an ended activity: countdown and textView93 are hidden, and the
            // payment view becomes a feedback button with its own color and background.
            holder.orderstatusTextStatedisplay.setText("活动结束");
            holder.orderstatusTextCountdown.setVisibility(View.GONE);
            holder.textView93.setVisibility(View.GONE);
            holder.orderstatusTextPayment.setText("问题反馈");
            holder.orderstatusTextPayment.setTextColor(context.getResources().getColor(R.color.feedbackfout));
            holder.orderstatusTextPayment.setBackgroundResource(R.drawable.spending_feedbackfout_text_bg_selector);
            // Forced visible because the layout's default visibility for this view may be
            // different.
            holder.orderstatusTextPayment.setVisibility(View.VISIBLE);

        } else {
            // Holders are recycled, so without this reset a row once bound with status 2 would
            // keep "活动结束" and the feedback styling for any other status.
            holder.orderstatusTextStatedisplay.setText(holder.defaultStateText);
            holder.orderstatusTextCountdown.setVisibility(holder.defaultCountdownVisibility);
            holder.textView93.setVisibility(holder.defaultTextView93Visibility);
            holder.orderstatusTextPayment.setText(holder.defaultPaymentText);
            holder.orderstatusTextPayment.setTextColor(holder.defaultPaymentColors);
            holder.orderstatusTextPayment.setBackground(holder.defaultPaymentBackground);
            holder.orderstatusTextPayment.setVisibility(holder.defaultPaymentVisibility);
        }

        // The label is shown in red inside 【】, followed by two spaces and the name; a label "A"
        // and name "B" give a red "【A】" and then "  B".
        holder.orderstatusTextName.setText(Html.fromHtml("<font color='#FF0000'>" + "【" + activity.getActivityLabel() + "】</font>"+" " + " "+activity.getActivityName()));
        // The stored amount is divided by 100.00 in double arithmetic, so 1250 shows as "12.5" and
        // 1200 as "12.0".
        holder.orderstatusTextPrice.setText(String.valueOf(userApply.getMoney()/100.00));
        holder.orderstatusTextDate.setText(activity.getActivityStartTime());
        // Area and street are joined with no separator.
        holder.orderstatusTextSite.setText(activity.getActivityArea()+  activity.getActivityStreet());
        // The item count is always shown as 1, and the total uses the same division as the price
        // above.
        holder.orderstatusTextPricetwo.setText("共1件商品  "+"合计："+userApply.getMoney()/100.00);

        // The listener is read when the click happens, so setting it after binding still works;
        // position is the value at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onClick(v,position);
                }
            }
        });

        // Passes the payment view itself as v, so the listener can tell this click apart from a
        // whole-row click at the same position.
        holder.orderstatusTextPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.onClick(v,position);
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        // Zero before any list is set, so no row is bound and dataBeans is never read while null.
        return dataBeans==null?0:dataBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderstatus_img_background)
        ImageView orderstatusImgBackground;
        @BindView(R.id.orderstatus_text_statedisplay)
        TextView orderstatusTextStatedisplay;
        @BindView(R.id.orderstatus_text_name)
        TextView orderstatusTextName;
        @BindView(R.id.orderstatus_text_price)
        TextView orderstatusTextPrice;
        @BindView(R.id.orderstatus_text_date)
        TextView orderstatusTextDate;
        @BindView(R.id.orderstatus_text_site)
        TextView orderstatusTextSite;
        @BindView(R.id.orderstatus_text_pricetwo)
        TextView orderstatusTextPricetwo;
        @BindView(R.id.orderstatus_text_countdown)
        TextView orderstatusTextCountdown;
        @BindView(R.id.orderstatus_text_payment)
        TextView orderstatusTextPayment;
        @BindView(R.id.textView93)
        TextView textView93;
        /**
         * Layout defaults captured once per holder and used by onBindViewHolder to undo the
         * status-2 changes.
         */
        CharSequence defaultStateText;
        int defaultCountdownVisibility;
        int defaultTextView93Visibility;
        CharSequence defaultPaymentText;
        ColorStateList defaultPaymentColors;
        Drawable defaultPaymentBackground;
        int defaultPaymentVisibility;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first: the view fields are null until ButterKnife fills them, and
            // the defaults below read them.
            ButterKnife.bind(this,itemView);
            defaultStateText = orderstatusTextStatedisplay.getText();
            defaultCountdownVisibility = orderstatusTextCountdown.getVisibility();
            defaultTextView93Visibility = textView93.getVisibility();
            defaultPaymentText = orderstatusTextPayment.getText();
            defaultPaymentColors = orderstatusTextPayment.getTextColors();
            defaultPaymentBackground = orderstatusTextPayment.getBackground();
            defaultPaymentVisibility = orderstatusTextPayment.getVisibility();
        }
    }
     /**
      * One callback serves both the row click and the payment-view click; the view argument tells
      * them apart.
      */
     public interface OnItemClickListener{
        void onClick(View view,int position);
    }
}
