/*
 * Shows a list of shops, one row each with a photo, name, address and discount label, and reports
 * row clicks by position. Data comes in through the constructor or setDataBeans, which redraws
 * every row. Each ViewHolder binds its views through ButterKnife and fills them in setData. Either
 * setter installs the single click listener that onBindViewHolder wires to each row.
 */
package com.example.gaowen38.view.adapter;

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
import com.example.gaowen38.data.bean.ShangQuanBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class ShangQuanRecyclerAdapter extends RecyclerView.Adapter<ShangQuanRecyclerAdapter.ViewHolder> {
    private List<ShangQuanBean.DataBean> dataBeans;
    private int itemNumber = 0;

    public ShangQuanRecyclerAdapter() {

    }

    public ShangQuanRecyclerAdapter(List<ShangQuanBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * Does the same as setOnItemClickListener; both overwrite the one listener field.
     */
    public void setClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list itself and redraws all rows, so later changes to that list appear at
     * the next redraw.
     */
    public void setDataBeans(List<ShangQuanBean.DataBean> dataBeans, boolean refresh) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shang_quan_recycler_iten, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.setData(dataBeans.get(position));
            // A new listener is set on each bind, so the position reported is the one this holder
            // was last bound at. The listener field is read at click time, and the click does
            // nothing while no listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener!=null){
                        clickListener.onItemClick(view, position);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the no-argument constructor, gives zero rows instead of a crash.
        return dataBeans == null ? 0:dataBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shang_jia_icon)
        ImageView shangJiaIcon;
        @BindView(R.id.shang_jia_name)
        TextView shangJiaName;
        @BindView(R.id.shang_jia_di_dian)
        TextView shangJiaDiDian;
        @BindView(R.id.shang_jia_zhe_kou)
        TextView shangJiaZheKou;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the four @BindView fields here, through the binding class, before
            // setData can use them.
            ButterKnife.bind(this, itemView);
        }

        public void setData(ShangQuanBean.DataBean dataBean) {
            GlideUtils.setImage(dataBean.getShopPhotoUrl(),shangJiaIcon);
            shangJiaName.setText(dataBean.getShopName());
            // A discount string of exactly "10" means full price and shows the no-discount label;
            // any other value is placed inside the member label, so "8" becomes "会员 8 折". The
            // comparison is on text, so "10.0" takes the member branch.
            if ("10".equals(dataBean.getShopDiscount()))shangJiaZheKou.setText("无折扣");else shangJiaZheKou.setText("会员 " + dataBean.getShopDiscount() + " 折");
            shangJiaDiDian.setText(dataBean.getShopAddress());
        }
    }

    /**
     * The single click listener; it stays null until one of the setters is called.
     */
    private OnItemClickListener clickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
