/*
 * Shows pending-payment applications, one row per entry, with the activity image, red label and
 * name, amount, start time, area and street, total and a live countdown to the expiration time.
 * Each bind stops the holder's earlier countdown before starting a new one, and it registers the
 * new subscription both on the holder and in a shared CompositeDisposable. Recycling a holder
 * stops only its own countdown. When the RecyclerView leaves the window, every countdown stops
 * together, and when it returns every row is rebound, which starts fresh countdowns. Payment
 * clicks go to OnItemClickListener with the apply status and id.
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
import com.example.gaowen38.data.bean.PendingRecordBean;
import com.example.gaowen38.utils.CountDownUtil;
import com.example.gaowen38.utils.DateUtil;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 待付款记录Adpater
 */
public class PendingRecordAdpater extends RecyclerView.Adapter<PendingRecordAdpater.ViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    //网络解析集合
    private List<PendingRecordBean.DataBean> dataBeans;
    //设置接口创建参数
    private OnItemClickListener clickListener;
    // Running countdowns of the bound rows.
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Ties countdowns to the window: detaching stops them all, and reattaching rebinds every row
     * so each gets a new countdown.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            notifyDataSetChanged();
        }
        @Override
        public void onViewDetachedFromWindow(View v) {
            // clear disposes the current countdowns but leaves the container usable, so the
            // subscriptions added by the next binds are kept and not disposed at once.
            disposables.clear();
        }
    };
    //item的点击事件
    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener=clickListener;
    }

    //设置集合
    public void setDataBeans(List<PendingRecordBean.DataBean> dataBeans) {
        // Stores the caller's list itself, not a copy, and redraws every row.
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }
    public PendingRecordAdpater(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false lets RecyclerView attach the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.orderstatus_item, viewGroup, false);
        return new ViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PendingRecordBean.DataBean.ActivityBean activity = dataBeans.get(position).getActivity();
        PendingRecordBean.DataBean.UserApplyBean userApply = dataBeans.get(position).getUserApply();
        //加载Glide图片
        GlideUtils.setImage(activity.getActivityPhotoUrl(),holder.orderstatusImgBackground,10);
        // Only status 0 sets these two texts; any other status leaves whatever the layout or a
        // previous bind put there.
        if (userApply.getApplyStatus()==0){
            holder.orderstatusTextStatedisplay.setText("等待付款");
            holder.orderstatusTextPayment.setText("付款");
        }
        // The label is wrapped in a red font tag and brackets, then two spaces and the name; for
        // example label A and name B show as 【A】  B with 【A】 in red.
        holder.orderstatusTextName.setText(Html.fromHtml("<font color='#FF0000'>【"+activity.getActivityLabel() + "】</font>"+ "  " + activity.getActivityName()));
        // The amount is divided by 100 as a double; for example 1999 shows 19.99 and 1900 shows
        // 19.0.
        holder.orderstatusTextPrice.setText(String.valueOf((double)userApply.getMoney()/100));
        holder.orderstatusTextDate.setText((activity.getActivityStartTime()));
        holder.orderstatusTextSite.setText(activity.getActivityArea()+activity.getActivityStreet());
        holder.orderstatusTextPricetwo.setText("共1件商品  合计："+ (double)userApply.getMoney()/100);

        // The listener is read when the click happens, and the status and id come from this bind's
        // userApply.
        holder.orderstatusTextPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null)
                    clickListener.onOrderStatusTextPaymentObligation(v,userApply.getApplyStatus(),userApply.getId());
            }
        });
        // A new countdown is started on every bind; the one left from an earlier bind of this
        // holder is stopped first.
        holder.disposeCountdown();
        // Without an expiration time no countdown starts, and the countdown text keeps its
        // previous value.
        if (userApply.getExpirationTime() != null) {
            DateUtil.getStringToDate(userApply.getExpirationTime(), "yyyyMMddHHmmss");
            CountDownUtil countDownUtil = new CountDownUtil();
            // The expiration string is passed as a long, with 0 as the default given to
            // StringUtils.toLong.
            countDownUtil.time(StringUtils.toLong(userApply.getExpirationTime(), 0L));
            countDownUtil.daojis(StringUtils.toLong(userApply.getExpirationTime(), 0L), new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Storing the disposable in both places lets a rebind or recycle stop this
                    // holder's countdown alone, while a detach stops all of them at once.
                    holder.countdownDisposable = d;
                    disposables.add(d);
                }
                @Override
                public void onNext(String s) {
                    // Each emitted string replaces the countdown text.
                    holder.orderstatusTextCountdown.setText(s);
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
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown so a pooled holder does not keep writing text that belongs to its
        // old row.
        holder.disposeCountdown();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener goes on the RecyclerView itself, so the window attach and detach callbacks
        // above fire for it.
        recyclerView.addOnAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Also stops every running countdown, because the adapter no longer hears when the view
        // leaves the window.
        disposables.clear();
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so nothing binds before setDataBeans is called.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Not static, so disposeCountdown can reach the adapter's shared disposables.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.textView93)
        TextView textView93;
        @BindView(R.id.orderstatus_text_countdown)
        TextView orderstatusTextCountdown;
        @BindView(R.id.orderstatus_text_payment)
        TextView orderstatusTextPayment;
        /**
         * Subscription of the countdown currently writing into this row; null when none is
         * running.
         */
        Disposable countdownDisposable;
        /**
         * Removes the subscription from the shared container and disposes it; setting the field to
         * null makes a repeated call a no-op.
         */
        private void disposeCountdown() {
            if (countdownDisposable != null) {
                disposables.remove(countdownDisposable);
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
        }
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated view fields from itemView.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        /**
         * Called with the clicked view, the apply status and the apply id.
         */
        void onOrderStatusTextPaymentObligation(View view,int applyStatus, String Id);
    }
}
