/*
 * Lists search results in one row layout, either as shops or as articles. The constructor compares
 * the type string with the R.string.dianpu resource and sets viewType once for the whole adapter.
 * Every ViewHolder reads that outer field in setData to choose which bean fields to show and how
 * the discount label looks. Row clicks go to the optional ItemOnClicke listener with the bean's
 * id, its essay URL and the adapter-wide viewType.
 */
package com.example.gaowen38.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeSearchBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.CommercialTenantTypeUtils;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class HomeSearchMassegeFragmentRacyclerViewAdapter extends RecyclerView.Adapter<HomeSearchMassegeFragmentRacyclerViewAdapter.ViewHolder> {
    /**
     * Indexed directly by onBindViewHolder and sized by getItemCount, so it must be non-null.
     * setList only swaps the reference, and rows change on screen only after a notify call runs.
     */
    private List<HomeSearchBean.DataBean> list;
    public static final int SHOPE_TYPE = 1;
    public static final int GONGLUE_TYPE = 2;
    /**
     * Holds SHOPE_TYPE or GONGLUE_TYPE for every row. It is separate from RecyclerView's
     * per-position view type.
     */
    private int viewType;
    private String type;


    public void setList(List<HomeSearchBean.DataBean> list) {
        this.list = list;
    }

    /**
     * type must be non-null because equals is called on it. Any string other than the dianpu
     * resource selects GONGLUE_TYPE. The resource is read through App.mContext, so that field has
     * to be set before an adapter is built.
     */
    public HomeSearchMassegeFragmentRacyclerViewAdapter(List<HomeSearchBean.DataBean> list, String type) {
        this.list = list;
        this.type = type;
        if (this.type.equals(App.mContext.getString(R.string.dianpu)))
            viewType = SHOPE_TYPE;
        else viewType = GONGLUE_TYPE;

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value, so all rows share one RecyclerView view type and one layout. The
        // shop or article difference is handled inside setData instead.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both modes; setData hides or shows parts of it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.seache_massge_shope, parent, false);
        return new HomeSearchMassegeFragmentRacyclerViewAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * A non-static inner class, so setData can read the adapter's viewType and itemOnClicke.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView seach_massge_image;
        public TextView seach_massge_name;
        public ImageView imageView13;
        public TextView seach_massge_time;
        public TextView seach_massge_type;
        public TextView seach_massge_zhekou;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            this.rootView = rootView;
            seach_massge_image = this.rootView.findViewById(R.id.seach_massge_image);
            seach_massge_name = this.rootView.findViewById(R.id.seach_massge_name);
            imageView13 = this.rootView.findViewById(R.id.imageView13);
            seach_massge_time = this.rootView.findViewById(R.id.seach_massge_time);
            seach_massge_type = this.rootView.findViewById(R.id.seach_massge_type);
            seach_massge_zhekou = this.rootView.findViewById(R.id.seach_massge_zhekou);

        }

        public void setData(HomeSearchBean.DataBean dataBean, int position) {
            // Both branches below set topMargin on these params, so a recycled row never keeps the
            // margin from the other mode.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) seach_massge_name.getLayoutParams();

            // Shop rows set the time, icon and type views back to VISIBLE, because the article
            // branch hides them and holders are reused.
            if (viewType == SHOPE_TYPE) {
                GlideUtils.setImage(dataBean.getShopPhotoUrl(), seach_massge_image);
                layoutParams.topMargin = 10;
                seach_massge_name.setText(dataBean.getShopName());
                seach_massge_time.setText(dataBean.getOfficeHours());
                seach_massge_time.setVisibility(View.VISIBLE);
                imageView13.setVisibility(View.VISIBLE);
                // The type label joins partition and type name with a bar; partition "P" and type
                // name "T" give "P|T".
                String shopeType = CommercialTenantTypeUtils.isShopeType(dataBean.getShopType());
                seach_massge_type.setVisibility(View.VISIBLE);
                seach_massge_type.setText(dataBean.getPartition() + "|" + shopeType);
                seach_massge_zhekou.setBackground(App.mContext.getDrawable(R.drawable.seach_massge_item_zhekou));
                seach_massge_zhekou.setTextColor(Color.parseColor("#FFFFFF"));
                // The shop discount is compared as a string, so only exactly "10" shows the
                // no-discount text. A value such as "8" shows "会员 8 折". Calling equals on the
                // literal also keeps a null discount from throwing.
                if ("10".equals(dataBean.getShopDiscount())) {
                    seach_massge_zhekou.setText("无折扣");
                } else
                    seach_massge_zhekou.setText("会员 " + dataBean.getShopDiscount() + " 折");

            } else {
                layoutParams.topMargin = 24;
                seach_massge_time.setVisibility(View.GONE);
                imageView13.setVisibility(View.GONE);
                seach_massge_type.setVisibility(View.GONE);
                GlideUtils.setImage(dataBean.getEssayPhotoUrl(),seach_massge_image);
                seach_massge_name.setText(dataBean.getTitle());
                // Article rows overwrite the background and text colour that the shop branch may
                // have left on this holder.
                seach_massge_zhekou.setBackgroundColor(Color.parseColor("#FFFFFF"));
                seach_massge_zhekou.setTextColor(Color.parseColor("#AE385F"));
                seach_massge_zhekou.setText("查看全部");

            }
            // The listener is replaced on each bind, so it captures the current dataBean. Shop
            // rows pass getEssayUrl too, whatever it holds for them.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClicke != null) {
                        itemOnClicke.onClicke(dataBean.getId(),dataBean.getEssayUrl(),viewType);
                    }
                }
            });


        }
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private ItemOnClicke itemOnClicke;

    public void setItemOnClicke(ItemOnClicke itemOnClicke) {
        this.itemOnClicke = itemOnClicke;
    }

    /**
     * Receives the bean id, the essay URL and SHOPE_TYPE or GONGLUE_TYPE, so one handler can serve
     * both modes.
     */
    public interface ItemOnClicke {
        void onClicke(int id,String path,int type);

    }
}
