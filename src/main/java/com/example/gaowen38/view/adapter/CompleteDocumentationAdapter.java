/*
 * Shows a user's activity applications as RecyclerView rows, each with a photo, status texts,
 * name, price, date, place and an optional countdown. setDataBeans supplies the list and refreshes
 * all rows. onBindViewHolder takes the activity and the user's application from the row's bean and
 * picks texts and visibilities by the apply status. Taps on the row and on the payment text go to
 * the listener set with setOnItemClickListener. Each holder keeps the subscription of its running
 * countdown and disposes it whenever the holder is rebound, so only one countdown writes into a
 * row.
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
import com.example.gaowen38.data.bean.CompleteDocumentationBean;
import com.example.gaowen38.utils.CountDownUtil;
import com.example.gaowen38.utils.DateUtil;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompleteDocumentationAdapter extends RecyclerView.Adapter<CompleteDocumentationAdapter.ViewHolder> {


    private Context context;
    private OnItemClickListener clickListener;
    /**
     * Replaced as a whole by setDataBeans; null until then, which getItemCount reports as zero
     * rows.
     */
    private List<CompleteDocumentationBean.DataBean> dataBeans;

    /**
     * Replaced by a new instance for each bound row that has an expiration time.
     */
    private CountDownUtil countDownUtil;


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDataBeans(List<CompleteDocumentationBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public CompleteDocumentationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // With attachToRoot false, RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.orderstatus_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both getActivity and getUserApply are dereferenced below, so each bean must supply them.
        CompleteDocumentationBean.DataBean.ActivityBean activity = dataBeans.get(position).getActivity();
        CompleteDocumentationBean.DataBean.UserApplyBean userApply = dataBeans.get(position).getUserApply();


        GlideUtils.setImage(activity.getActivityPhotoUrl(), holder.orderstatusImgBackground, 10);


        // Status 0 shows the payment text and both countdown views. Status 1 shows the payment
        // text with other wording but hides the countdown views. Status 2 hides all three. Any
        // other value leaves texts and visibilities as the holder's previous binding set them.
        if (userApply.getApplyStatus()==0){
            holder.orderstatusTextStatedisplay.setText("等待付款");
            holder.orderstatusTextPayment.setText("付款");
            holder.orderstatusTextCountdown.setVisibility(View.VISIBLE);
            holder.textView93.setVisibility(View.VISIBLE);
            holder.orderstatusTextPayment.setVisibility(View.VISIBLE);
        }else if (userApply.getApplyStatus()==1){
            holder.orderstatusTextStatedisplay.setText("等待活动开始");
            holder.orderstatusTextPayment.setText("活动开始提醒");
            // Views hidden here are set back to VISIBLE when the holder is rebound to a status 0
            // row.
            holder.orderstatusTextCountdown.setVisibility(View.GONE);
            holder.textView93.setVisibility(View.GONE);
            holder.orderstatusTextPayment.setVisibility(View.VISIBLE);
        } else if (userApply.getApplyStatus()==2){
            holder.orderstatusTextStatedisplay.setText("活动结束");
            holder.orderstatusTextCountdown.setVisibility(View.GONE);
            holder.textView93.setVisibility(View.GONE);
            holder.orderstatusTextPayment.setVisibility(View.GONE);
        }

        // The label is wrapped in red font markup and corner brackets, and two spaces and the
        // activity name follow it.
        holder.orderstatusTextName.setText(Html.fromHtml("<font color='#FF0000'>【" + activity.getActivityLabel() + "】</font>  "+activity.getActivityName()));
        // Money is divided by 100.0, so a stored 1500 shows as 15.0 and 1999 as 19.99.
        holder.orderstatusTextPrice.setText(String.valueOf(userApply.getMoney()/100.0));
        holder.orderstatusTextDate.setText(activity.getActivityStartTime());
        holder.orderstatusTextSite.setText(activity.getActivityArea()+activity.getActivityStreet());
        holder.orderstatusTextPricetwo.setText("共1件商品  合计：" + userApply.getMoney()/100.0);


        holder.orderstatusTextPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The second argument carries the apply status, not a position. The listener
                    // also receives the application id and the row position captured at bind time.
                    clickListener.onOrderStatusTextPaymentObligationAll(view,userApply.getApplyStatus(),userApply.getId(),position);
                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(view, position, userApply.getApplyStatus());
                }
            }
        });



        // A reused holder may still have a countdown from the row it showed before; disposing it
        // stops that timer from writing into this row.
        if (holder.countDownDisposable != null) {
            holder.countDownDisposable.dispose();
            holder.countDownDisposable = null;
        }
        if (userApply.getExpirationTime()!=null){
            String import_time = userApply.getExpirationTime();
            String simpleDateFormat = "yyyyMMddHHmmss";
            DateUtil.getStringToDate(import_time,simpleDateFormat);
            countDownUtil = new CountDownUtil();


            // The expiration string is converted to a long, with 0L passed as the default
            // argument.
            countDownUtil.time( StringUtils.toLong(userApply.getExpirationTime(),0L));


            countDownUtil.daojis( StringUtils.toLong(userApply.getExpirationTime(),0L) ,new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored so the next onBindViewHolder on this holder can dispose it.
                    holder.countDownDisposable = d;
                }

                @Override
                public void onNext(String value) {
                    // Ticks write straight into the holder's countdown view until the holder is
                    // rebound to another row.
                    holder.orderstatusTextCountdown.setText(value);

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }


    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so the adapter can be attached before data arrives.
        return dataBeans == null ? 0 : dataBeans.size();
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
         * The countdown subscription currently writing into orderstatusTextCountdown, or null when
         * the row has no expiration time.
         */
        Disposable countDownDisposable;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind creates the matching ViewBinding, which fills the @BindView fields,
            // so those fields cannot be private.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion,int flag);

        void onOrderStatusTextPaymentObligationAll(View view, int postion, String id,int position);

    }
}
