/*
 * Fills one row per search result, showing the activity photo, a red bracketed label before the
 * activity name, the start time, the area and the member limit. setDataBeans swaps in a new result
 * list and asks for one item to refresh. A row tap hands that activity's id to an optional
 * OnItemClicke.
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

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeSearchBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

/**
 * 活动搜索结果列表
 */
public class SeachActivityAdpter extends RecyclerView.Adapter<SeachActivityAdpter.VieHolder> {

    private List<HomeSearchBean.DataBean> dataBeans;
    /**
     * Passed to notifyItemChanged by setDataBeans. It is unrelated to the position parameter of
     * onBindViewHolder.
     */
    private int position = 1;

    public void setDataBeans(List<HomeSearchBean.DataBean> dataBeans) {
        // The first call, with no previous list, gives 0. Later calls use the new list's size, so
        // a 5-item list gives 5.
        if (this.dataBeans == null) {
            position = 0;
        } else {
            position = dataBeans.size();
        }
        this.dataBeans = dataBeans;
        // Notifies a single index rather than the whole data set.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public VieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_vfive_recycler_view_item, parent, false);
        return new SeachActivityAdpter.VieHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VieHolder holder, int position) {
        // Binding only happens while getItemCount is above zero, so dataBeans is non-null here.
        holder.setData(dataBeans.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setDataBeans call, shows no rows.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    private OnItemClicke onItemClick;

    public class VieHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView home_fraagmen_taycler_item_image;
        public TextView home_fraagmen_taycler_item_activity_title;
        public TextView home_fraagmen_taycler_item_activity_time;
        public TextView home_fraagmen_taycler_item_activity_mony;
        public TextView home_fraagmen_taycler_item_activity_site;
        public TextView home_fraagmen_taycler_item_activity_v_mony;

        /**
         * Looks up the row views once per holder so that setData can reuse them on each bind.
         */
        public VieHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            home_fraagmen_taycler_item_image = rootView.findViewById(R.id.home_fraagmen_taycler_item_image);
            home_fraagmen_taycler_item_activity_title = rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_title);
            home_fraagmen_taycler_item_activity_time = rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_time);
            home_fraagmen_taycler_item_activity_mony = rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_mony);
            home_fraagmen_taycler_item_activity_site = rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_site);
            home_fraagmen_taycler_item_activity_v_mony = rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_v_mony);
        }

        public void setData(HomeSearchBean.DataBean homeVFiveActivityListBean) {

            GlideUtils.setImage(homeVFiveActivityListBean.getActivityPhotoUrl(), home_fraagmen_taycler_item_image);


            // Html.fromHtml renders the label inside 【】 in red, followed by two spaces and the
            // plain activity name.
            home_fraagmen_taycler_item_activity_title
                    .setText(Html.fromHtml("<font color='#FF0000'>" +
                            "【" + homeVFiveActivityListBean.getActivityLabel() + "】" +
                            "</font>" +
                            "  " + homeVFiveActivityListBean.getActivityName()));

            home_fraagmen_taycler_item_activity_time.setText(homeVFiveActivityListBean.getActivityStartTime());

            home_fraagmen_taycler_item_activity_site.setText(homeVFiveActivityListBean.getActivityArea());
            // Shows the text "限" + N + "人", where N is getActivityNumMin().
            home_fraagmen_taycler_item_activity_v_mony.setText("限" + homeVFiveActivityListBean.getActivityNumMin() + "人");
            // The listener is replaced on every bind, so a recycled row reports the id of the bean
            // it currently shows. Nothing happens while no OnItemClicke is set.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClicke(homeVFiveActivityListBean.getId());
                    }
                }
            });
        }
    }

    /**
     * May be called at any time. Rows bound earlier read onItemClick when they are tapped, so they
     * use the latest listener.
     */
    public void setOnItemClick(OnItemClicke onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClicke {
        void onClicke(int id);
    }

}
