/*
 * Shows a header view followed by one row per association bean, and mCommunityTypes decides how
 * every row is drawn. Community mode shows a rounded icon and a dark title with the banner hidden.
 * School mode shows the banner, a plain icon and a white title with a wider start margin. Position
 * 0 is always the header, so row data is read at position - 1. The header must be given through
 * setHeaderView before holders are created, and after setCommunityTypes one of the refresh methods
 * rebinds the rows. Row taps go to OnClicke with the bean's id, the current mode and the bean.
 */
package com.example.gaowen38.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CommunicationDataBean;
import com.example.gaowen38.data.bean.RemoteSchoolAssociationBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideApp;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

/**
 * 社群适配器
 */
public class MassOrganizationRececlyAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows shown after the header, read at index position - 1; it must not be null, because
     * getItemCount calls size() on it.
     */
    private List<RemoteSchoolAssociationBean.DataBean> remoteSchoolAssociationBeans;
    private List<CommunicationDataBean.DataBean> dataBeans;
    private MyViewHolder myViewHolder;
    private SchoolViewHolder schoolViewHolder;
    /**
     * The single view shown at position 0; onCreateViewHolder wraps it instead of inflating, so it
     * has to be set before the list first creates holders.
     */
    private View header;
    /**
     * Receives row taps; it must be set before any row is tapped, since the tap handlers call it
     * directly.
     */
    private OnClicke onClicke;
    /**
     * true draws rows in community style, false in school style; changed through
     * setCommunityTypes.
     */
    private boolean mCommunityTypes = true;//默认为社群类型的适配器
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders carry no data, so only row holders are bound.
        if (holder instanceof MyViewHolder) {
            myViewHolder = (MyViewHolder) holder;
            //设置rmriImage的左侧距离
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) myViewHolder.rmriImage.getLayoutParams();
            // Both modes share one row layout, so each branch sets the margin, title colour and
            // banner visibility itself to replace what the other mode left on a recycled holder.
            if (mCommunityTypes){
                // Position 0 is the header, so with 3 beans, positions 1, 2 and 3 read indices 0,
                // 1 and 2.
                if (remoteSchoolAssociationBeans.get(position -1).getCommunityIconUrl() != null) {
                    // The icon loads only when a URL exists, drawn with rounded corners of radius
                    // 20 pixels.
                    GlideApp.with(App.mContext)
                            .load(remoteSchoolAssociationBeans.get(position -1).getCommunityIconUrl())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(myViewHolder.rmriImage);
                }
                // The start margin is in pixels: 28 in community mode against 56 in school mode.
                layoutParams.setMarginStart(28);
                myViewHolder.rmriTitle.setText(remoteSchoolAssociationBeans.get(position - 1).getCommunityName());
                myViewHolder.rmriTitle.setTextColor(Color.parseColor("#3C3C3C"));
                myViewHolder.image_view_background.setVisibility(View.GONE);
                myViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mode is read again at tap time, so a row bound in community mode
                        // ignores taps if the mode was switched to school before the list was
                        // refreshed.
                        if (mCommunityTypes){
                            onClicke.toCreateCommunty(remoteSchoolAssociationBeans.get(position - 1).getId(),mCommunityTypes,remoteSchoolAssociationBeans.get(position - 1));
                        }
                    }
                });
            }else {
                layoutParams.setMarginStart(56);
                if (remoteSchoolAssociationBeans.get(position -1).getSchoolBackgroundBannerUrl() != null) {
                    // School mode fills the banner image behind the title, which is why the title
                    // is white here.
                    GlideUtils.setImage(remoteSchoolAssociationBeans.get(position -1).getSchoolBackgroundBannerUrl(), myViewHolder.image_view_background);
                }
                if (remoteSchoolAssociationBeans.get(position -1).getSchoolIconUrl() != null) {
                    GlideApp.with(App.mContext)
                            .load(remoteSchoolAssociationBeans.get(position -1).getSchoolIconUrl())
                            .into(myViewHolder.rmriImage);
                }
                myViewHolder.rmriTitle.setText(remoteSchoolAssociationBeans.get(position - 1).getSchoolName());
                myViewHolder.rmriTitle.setTextColor(Color.parseColor("#FFFFFF"));
                myViewHolder.image_view_background.setVisibility(View.VISIBLE);
                myViewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the community check: a school row reports taps only while school
                        // mode is still active.
                        if (!mCommunityTypes){
                            onClicke.toCreateCommunty(remoteSchoolAssociationBeans.get(position - 1).getId(),mCommunityTypes,remoteSchoolAssociationBeans.get(position - 1));
                        }
                    }
                });
            }
        }
    }

    /**
     * 设置社群列表
     * @param remoteSchoolAssociationBeans
     */
    public void setRemoteSchoolAssociationBeans(List<RemoteSchoolAssociationBean.DataBean> remoteSchoolAssociationBeans) {
        this.remoteSchoolAssociationBeans = remoteSchoolAssociationBeans;
    }

    public MassOrganizationRececlyAdpter(List<RemoteSchoolAssociationBean.DataBean> remoteSchoolAssociationBeans) {
        this.remoteSchoolAssociationBeans = remoteSchoolAssociationBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 1, which onCreateViewHolder turns into the header; every other
        // position falls back to the default type 0.
        switch (position) {
            case 0:
                return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Wraps the stored header view, so the header can only be held by one holder.
            return new HomeHeaderViewHolder(header);
        }
        // Every non-header type gets the shared row layout used by both modes.
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.recommend_mass_rganization_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 3 beans give 4 items, and an empty list gives 1, the
        // header alone.
        if (remoteSchoolAssociationBeans.size() > 0){
            return remoteSchoolAssociationBeans.size() + 1;
        }
        return 1;
    }


    /**
     * Holds the row's icon, title, root view for taps and the school banner image.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView rmriImage;
        private TextView rmriTitle;
        private View view;
        private ImageView image_view_background;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            rmriImage = (ImageView) itemView.findViewById(R.id.recommend_mass_rganization_item_image);
            rmriTitle = (TextView) itemView.findViewById(R.id.recommend_mass_rganization_item_title);
            image_view_background = (ImageView) itemView.findViewById(R.id.image_view_background);
        }
    }

    /**
     * Holds only the header view; nothing is bound to it.
     */
    public class HomeHeaderViewHolder extends RecyclerView.ViewHolder {

        public HomeHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setHeaderView(View header) {
        this.header = header;
    }

    /**
     * 设置社区列表适配
     *
     * @param dataBeans
     */
    public void setDataBeans(List<CommunicationDataBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }


    public class SchoolViewHolder extends RecyclerView.ViewHolder {

        private ImageView rmriImage;
        private TextView rmriTitle;
        private View view;
        private ImageView background;

        public SchoolViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            rmriImage = (ImageView) itemView.findViewById(R.id.rec_item_school_association_school_badge);
            rmriTitle = (TextView) itemView.findViewById(R.id.rec_item_school_association_school_name);
            background = (ImageView) itemView.findViewById(R.id.rec_item_school_association_background);
        }
    }

    /**
     * 设置类型
     *
     * @param communityTypes
     */
    public void setCommunityTypes(boolean communityTypes) {
        // Takes effect on rows only when they are rebound, for example through clearCommunity or
        // clearSchoole.
        mCommunityTypes = communityTypes;
    }

    /**
     * 刷新数据
     */
    public void clearCommunity() {
        // Rebinds every item from the current list and mode without changing either.
        notifyDataSetChanged();
    }
    public void clearSchoole() {
        // Same refresh as clearCommunity.
        notifyDataSetChanged();
    }

    /**
     * 添加社群回调
     */
    public interface OnClicke {
        /**
         * id is the bean's id, mCommunityType the mode at tap time, and dataBean the tapped bean.
         */
        void toCreateCommunty(int id, boolean mCommunityType,RemoteSchoolAssociationBean.DataBean dataBean);
    }

    public void setOnClicke(OnClicke onClicke) {
        this.onClicke = onClicke;
    }
}
