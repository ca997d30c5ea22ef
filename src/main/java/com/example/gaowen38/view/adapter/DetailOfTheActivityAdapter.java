/*
 * Lists other activities as RecyclerView rows, each showing an image, name, start time, area,
 * minimum participant count and label. add installs the list and refreshes every row.
 * onBindViewHolder reads one bean per position and fills the holder's views. A tap on a row hands
 * that row's bean and position to the listener registered with setOnItemClickListener.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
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
import com.example.gaowen38.data.bean.DetailOfTheActivityBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class DetailOfTheActivityAdapter extends RecyclerView.Adapter<DetailOfTheActivityAdapter.ViewHolder> {

    private Context context;

    private OnItemClickListener clickListener;

    /**
     * Null until add is called; getItemCount treats null as an empty list.
     */
    private List<DetailOfTheActivityBean.DataBean.OtherActListBean> detailOfTheActivityBeans;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public DetailOfTheActivityAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_detailoftheactivity_adapter_item_otheractivities, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Declared final so the click handler below can capture this row's bean and pass it on
        // without a second lookup.
        final  DetailOfTheActivityBean.DataBean.OtherActListBean  otherActListBean = detailOfTheActivityBeans.get(position);

       holder.otheractivitiesTextName.setText(otherActListBean.getActivityName());
       // otheractivitiesTextHuiyuanprice is filled from getActivityNumMin wrapped in fixed text,
       // not from a price field.
       holder.otheractivitiesTextHuiyuanprice.setText("限"+ otherActListBean.getActivityNumMin() +"人");
       holder.otheractivitiesTextSite.setText(otherActListBean.getActivityArea());
       holder.otheractivitiesTextTime.setText(otherActListBean.getActivityStartTime());
       // The label is placed in corner brackets before display.
       holder.otheractivitiesTextBiaoqian.setText("【"+otherActListBean.getActivityLabel()+"】");
       GlideUtils.setImage(otherActListBean.getActivityPhotoUrl(), holder.otheractivitiesImgTu,6);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener!=null){
                    // position is the value captured at this bind, and the listener also gets the
                    // bean itself.
                    clickListener.onItemClick(view,position, otherActListBean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return  detailOfTheActivityBeans ==null?0: detailOfTheActivityBeans.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.otheractivities_img_tu)
        ImageView otheractivitiesImgTu;
        @BindView(R.id.otheractivities_text_name)
        TextView otheractivitiesTextName;
        @BindView(R.id.otheractivities_text_time)
        TextView otheractivitiesTextTime;
        @BindView(R.id.otheractivities_text_site)
        TextView otheractivitiesTextSite;
        @BindView(R.id.otheractivities_text_price)
        TextView otheractivitiesTextPrice;
        @BindView(R.id.otheractivities_text_huiyuanprice)
        TextView otheractivitiesTextHuiyuanprice;
        @BindView(R.id.otheractivities_text_biaoqian)
        TextView otheractivitiesTextBiaoqian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion,DetailOfTheActivityBean.DataBean.OtherActListBean otherActListBean);

    }

    /**
     * Replaces the current list instead of appending to it, keeps a reference to the caller's list
     * object, then redraws every row.
     */
    public void  add(List<DetailOfTheActivityBean.DataBean.OtherActListBean> detailOfTheActivityBeans){

        this.detailOfTheActivityBeans = detailOfTheActivityBeans;
        notifyDataSetChanged();

    }
}
