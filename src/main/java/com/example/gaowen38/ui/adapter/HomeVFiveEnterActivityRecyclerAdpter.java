/*
 * Lists activities, one row each, with a photo, a red bracketed label before the name, the signup
 * start time and the area. Data arrives through setDataBeans, which redraws the whole list. Each
 * holder gets its view fields from ButterKnife.bind, which runs the matching ViewBinding class.
 */
package com.example.gaowen38.ui.adapter;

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
import com.example.gaowen38.data.bean.HomeVFiveEnterAcitvityBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

/**
 * v五大牛人 更多 首页
 */
public class HomeVFiveEnterActivityRecyclerAdpter extends RecyclerView.Adapter<HomeVFiveEnterActivityRecyclerAdpter.ViewHolder> {
    /**
     * Null until setDataBeans runs; getItemCount reports 0 for null, so no row is bound before
     * then.
     */
    private List<HomeVFiveEnterAcitvityBean.DataBean> dataBeans;

    public void setDataBeans(List<HomeVFiveEnterAcitvityBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Redraws every row without working out which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_vfive_enter_activity_recyler_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.seteData(dataBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_fraagmen_enter_taycler_item_image)
        ImageView homeFraagmenEnterTayclerItemImage;
        @BindView(R.id.home_fraagmenenter_taycler_item_activity_title)
        TextView homeFraagmenenterTayclerItemActivityTitle;
        @BindView(R.id.home_fraagmen_enter_taycler_item_activity_time)
        TextView homeFraagmenEnterTayclerItemActivityTime;
        @BindView(R.id.home_fraagmen_enter_taycler_item_activity_site)
        TextView homeFraagmenEnterTayclerItemActivitySite;
        @BindView(R.id.home_fraagmen_taycler_item_activity_v_yijishu)
        TextView homeFraagmenTayclerItemActivityVYijishu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before seteData, which reads the fields it fills.
            ButterKnife.bind(this, itemView);
        }

        public void seteData(HomeVFiveEnterAcitvityBean.DataBean dataBean) {
            GlideUtils.setImage(dataBean.getActivityPhotoUrl(), homeFraagmenEnterTayclerItemImage,4);
            // Html.fromHtml renders the label in red inside 【】 followed by the plain name; label
            // "L" and name "N" show as a red "【L】" then "N". Both values are inserted as they are,
            // so markup inside them is rendered as HTML too.
            homeFraagmenenterTayclerItemActivityTitle.setText(Html.fromHtml("<font color='#FF0000'>【" + dataBean.getActivityLabel() + "】</font>" + dataBean.getActivityName()));
            // The signup start time is shown exactly as the bean holds it.
            homeFraagmenEnterTayclerItemActivityTime.setText(dataBean.getSignupStartTime());
            homeFraagmenEnterTayclerItemActivitySite.setText(dataBean.getActivityArea());

        }

    }
}
