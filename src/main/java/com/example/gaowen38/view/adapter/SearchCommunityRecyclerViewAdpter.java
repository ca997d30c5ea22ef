/*
 * Shows community search results, each row with its icon and name, and a click on the row sends
 * that community's id to OnClicke. setBeans swaps the list without calling notifyDataSetChanged,
 * so the caller triggers the redraw.
 */
package com.example.gaowen38.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.SearchCommunityBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class SearchCommunityRecyclerViewAdpter extends RecyclerView.Adapter<SearchCommunityRecyclerViewAdpter.ViewHolder> {
    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private List<SearchCommunityBean.DataBean> beans;
    private OnClicke onClicke;

    public void setBeans(List<SearchCommunityBean.DataBean> beans) {
        this.beans = beans;
    }

    public SearchCommunityRecyclerViewAdpter(List<SearchCommunityBean.DataBean> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the application context from App; passing false leaves attaching to
        // RecyclerView.
        View inflate = LayoutInflater.from(App.mContext).inflate(R.layout.search_recycler_item, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(beans.get(i));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the current list, including one swapped in by setBeans.
        return beans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private final TextView mAdd_name;
        /**
         * Row root, which takes the click.
         */
        private View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            imageView = itemView.findViewById(R.id.mAdd_Image);
            mAdd_name = itemView.findViewById(R.id.mAdd_Name);
        }

        public void setData(SearchCommunityBean.DataBean data) {
            GlideUtils.setImage(data.getCommunityIconUrl(),imageView,10);
            mAdd_name.setText(data.getCommunityName());
            // Each bind replaces the row's listener and captures the bound entry, so a click
            // reports the id of the row shown now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClicke!=null)
                        onClicke.setOnClicke(data.getId());
                }
            });
        }
    }

    public interface  OnClicke{
        /**
         * Receives the id of the clicked community.
         */
        void setOnClicke(int id);
    }

    public void setOnClicke(OnClicke onClicke) {
        // The listener is read at click time, so setting it after binding still works.
        this.onClicke = onClicke;
    }
}
