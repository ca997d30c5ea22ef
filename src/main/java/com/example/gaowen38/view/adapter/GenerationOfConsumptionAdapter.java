/*
 * Shows activity applications as order-status cards. Each row takes its image, label, name, start
 * time and address from the entry's activity, and its status and money from userApply.
 * setDataBeans swaps the list and redraws every row. Status 1 swaps in waiting texts and hides two
 * views. Any other status restores the text and visibility captured in the holder's constructor,
 * so a recycled holder drops status-1 changes. Tapping the payment text reports the row to
 * OnItemClickListener.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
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
import com.example.gaowen38.data.bean.GenerationOfConsumptionBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class GenerationOfConsumptionAdapter extends RecyclerView.Adapter<GenerationOfConsumptionAdapter.ViewHolder> {


    private Context context;
    private List<GenerationOfConsumptionBean.DataBean> dataBeans;
    //定义条目点击的接口
    public interface OnItemClickListener {
        void onOrderStatusTextPaymentObligaTion(View view, int position);
    }
    //创建接口的私有变量
    private OnItemClickListener clickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {this.clickListener = listener;}


    public void setDataBeans(List<GenerationOfConsumptionBean.DataBean> dataBeans) {
        this.dataBeans= dataBeans;
        // Rebinds every visible row, which also refreshes the position captured by each payment
        // click listener.
        notifyDataSetChanged();
    }

    public GenerationOfConsumptionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.orderstatus_item,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {



        // Both getActivity and getUserApply must be non-null for every entry, because the lines
        // below dereference them without checks.
        GenerationOfConsumptionBean.DataBean.ActivityBean activity = dataBeans.get(position).getActivity();
        GenerationOfConsumptionBean.DataBean.UserApplyBean userApply = dataBeans.get(position).getUserApply();

        GlideUtils.setImage(activity.getActivityPhotoUrl(),viewHolder.orderstatusImgBackground,10);

        // Status 1 changes these views; other statuses restore the layout's original text and
        // visibility.
        if (userApply.getApplyStatus() == 1){
            viewHolder.orderstatusTextStatedisplay.setText("等待活动开始");
            viewHolder.orderstatusTextPayment.setText("活动开始提醒");
            viewHolder.orderstatusTextCountdown.setVisibility(View.GONE);
            viewHolder.textView93.setVisibility(View.GONE);
        } else {
            // The defaults were read from the freshly inflated layout, so a holder that last
            // showed status 1 gets its original texts and visibilities back.
            viewHolder.orderstatusTextStatedisplay.setText(viewHolder.defaultStatedisplay);
            viewHolder.orderstatusTextPayment.setText(viewHolder.defaultPayment);
            viewHolder.orderstatusTextCountdown.setVisibility(viewHolder.defaultCountdownVisibility);
            viewHolder.textView93.setVisibility(viewHolder.defaultTextView93Visibility);
        }

        // Shows the label in red inside 【】, then two spaces and the name; label "A" with name "B"
        // gives a red "【A】" followed by "  B".
        viewHolder.orderstatusTextName.setText(Html.fromHtml("<font color='#FF0000'>【" + activity.getActivityLabel() + "】" + "</font>" + "  " + activity.getActivityName()));
        // Divides by 100.0 and prints the double as-is, so 1250 shows "12.5" and 100 shows "1.0".
        viewHolder.orderstatusTextPrice.setText(String.valueOf(userApply.getMoney()/100.0));
        viewHolder.orderstatusTextDate.setText(activity.getActivityStartTime());
        // Area and street are joined with no separator.
        viewHolder.orderstatusTextSite.setText(activity.getActivityArea()+activity.getActivityStreet());
        // The item count is fixed at 1; money 1250 gives "共1件商品  合计：12.5".
        viewHolder.orderstatusTextPricetwo.setText("共1件商品" + "  " + "合计：" + userApply.getMoney() / 100.0);

        // The listener sends the position captured at this bind, which is updated whenever the row
        // is bound again.
        viewHolder.orderstatusTextPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(clickListener!=null){
                    clickListener.onOrderStatusTextPaymentObligaTion(v,position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind dereferences dataBeans before setDataBeans.
        return dataBeans== null ? 0 : dataBeans.size();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder{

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
         * These four fields are captured once, before any bind, from the inflated layout. The
         * non-status-1 branch of onBindViewHolder restores them.
         */
        CharSequence defaultStatedisplay;
        CharSequence defaultPayment;
        int defaultCountdownVisibility;
        int defaultTextView93Visibility;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultStatedisplay = orderstatusTextStatedisplay.getText();
            defaultPayment = orderstatusTextPayment.getText();
            defaultCountdownVisibility = orderstatusTextCountdown.getVisibility();
            defaultTextView93Visibility = textView93.getVisibility();
        }
    }
}
