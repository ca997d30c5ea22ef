/*
 * Lists a school's communities below one header row. Position 0 shows the school's background,
 * icon, name and two counts from dataBean, and each later position shows one community from list.
 * getItemViewType, onCreateViewHolder and onBindViewHolder agree on that split through view type 1
 * and a one-row offset, and getItemCount adds the header to list.size(). Row and join-button taps
 * reach the UniversityAssoicationOnClilcke listener with a constant saying which was tapped, plus
 * the row's bean.
 */
package com.example.gaowen38.view.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.MyCommunityBean;
import com.example.gaowen38.data.bean.RemoteSchoolAssociationBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class UniversityAssociationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed as the first argument of onClicke to tell a row tap (1) from a tap on the join button
     * (2).
     */
    public static final int COMMUNITY_DETALS_INTENT = 1;
    public static final int COMMUNITY_JOIN_INTENT = 2;
    private View heade;
    /**
     * Must not be null, because getItemCount reads its size even when only the header would show.
     */
    private List<MyCommunityBean.DataBean> list;
    /**
     * Header data. Only the two-argument constructor sets it, and HeadeViewHolder.setData reads it
     * without a null check.
     */
    private RemoteSchoolAssociationBean.DataBean dataBean;
    private UniversityAssoicationOnClilcke universityAssoicationOnClilcke;

    public UniversityAssociationAdapter(List<MyCommunityBean.DataBean> list, RemoteSchoolAssociationBean.DataBean dataBean) {
        this.list = list;
        this.dataBean = dataBean;
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 1. Every other position gets the default 0 from super and so
        // becomes a MyViewHolder.
        if (position == 0) return 1;
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.university_association_recycler_heade, parent, false);

            return new HeadeViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.university_association_recycler_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The two instanceof checks never both match, because each holder class comes from exactly
        // one view type.
        if (holder instanceof HeadeViewHolder) {
            ((HeadeViewHolder) holder).setData();
        }
        // Shifts by one for the header: position 1 reads the first element and position 3 reads
        // list.get(2).
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).setData(list.get(position - 1));
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the header.
        return list.size() + 1;
    }

    public void setHeade(View heade) {
        this.heade = heade;
    }

    public class HeadeViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView university_association_header_backgrund;
        public ImageView university_association_header_icon;
        public TextView university_association_header_name;
        public TextView university_association_header_number_of_people;
        public TextView university_association_header_chat;

        public HeadeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            university_association_header_backgrund = rootView.findViewById(R.id.my_university_association_header_backgrund);
            university_association_header_icon = rootView.findViewById(R.id.my_university_association_header_icon);
            university_association_header_name = rootView.findViewById(R.id.my_university_association_header_name);
            university_association_header_number_of_people = rootView.findViewById(R.id.my_university_association_header_number_of_people);
            university_association_header_chat = rootView.findViewById(R.id.my_university_association_header_chat);
        }

        /**
         * Reads the adapter's dataBean field, so every bind shows the same school. Each count is
         * wrapped in a font tag so Html.fromHtml colours only the number after the label, such as
         * 12.
         */
        public void setData() {
            GlideUtils.setImage(dataBean.getSchoolBackgroundUrl(), university_association_header_backgrund);
            GlideUtils.setImage(dataBean.getSchoolIconUrl(), university_association_header_icon, 10, "#FFFFFF");
            university_association_header_name.setText(dataBean.getSchoolName());
            university_association_header_number_of_people.setText(Html.fromHtml("人数 <font color='#84B2F2'>" + String.valueOf(dataBean.getSchoolCommunityPeople() + "</font>")));
            university_association_header_chat.setText(Html.fromHtml("版聊 <font color='#84B2F2'>" + String.valueOf(dataBean.getSchoolChatCount() + "</font>")));
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView university_community_join;
        public ImageView university_community_icon;
        public TextView university_community_name;
        public TextView university_community_member_numbe;
        public TextView university_community_version_chat;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            university_community_icon = rootView.findViewById(R.id.university_community_icon);
            university_community_name = rootView.findViewById(R.id.university_community_name);
            university_community_member_numbe = rootView.findViewById(R.id.university_community_member_numbe);
            university_community_version_chat = rootView.findViewById(R.id.university_community_version_chat);
            university_community_join = rootView.findViewById(R.id.university_community_join);
        }

        /**
         * The parameter hides the adapter's dataBean field, so both click listeners capture this
         * row's community rather than the school header data.
         */
        public void setData(MyCommunityBean.DataBean dataBean) {

            GlideUtils.setImage(dataBean.getCommunityIconUrl(), university_community_icon, 10);

            university_community_name.setText(dataBean.getCommunityName());
            university_community_member_numbe.setText(String.valueOf(dataBean.getCommunityRealNumber()));
            university_community_version_chat.setText(String.valueOf(dataBean.getCommunityCountActivity()));

            // The listener field is read when the tap happens, so
            // setUniversityAssoicationOnClilcke may be called after rows are bound.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (universityAssoicationOnClilcke != null) {
                        universityAssoicationOnClilcke.onClicke(COMMUNITY_DETALS_INTENT, dataBean);
                    }
                }
            });

            university_community_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (universityAssoicationOnClilcke != null) {
                        universityAssoicationOnClilcke.onClicke(COMMUNITY_JOIN_INTENT, dataBean);
                    }
                }
            });

        }
    }

    /**
     * Only swaps the reference. Nothing here notifies the RecyclerView, so the caller must do that
     * for the rows to change.
     */
    public void setList(List<MyCommunityBean.DataBean> list) {
        this.list = list;
    }

    public UniversityAssociationAdapter(List<MyCommunityBean.DataBean> list) {
        this.list = list;
    }

    public void setUniversityAssoicationOnClilcke(UniversityAssoicationOnClilcke universityAssoicationOnClilcke) {
        this.universityAssoicationOnClilcke = universityAssoicationOnClilcke;
    }

    public interface UniversityAssoicationOnClilcke {
        public void onClicke(int what, MyCommunityBean.DataBean dataBean);
    }
}
