/*
 * Shows a list of activities in a RecyclerView and reports the id of a tapped row through an
 * OnItemClicke callback. setDataBeans replaces the list and refreshes the view. Each bind fills
 * the image, a colored title, the start time, area, price and a minimum-count text, and attaches a
 * fresh click listener.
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
import com.example.gaowen38.data.bean.HomeVFiveActivityListBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class HomeFragmentVFiveRecyclerViewAdpter extends RecyclerView.Adapter<HomeFragmentVFiveRecyclerViewAdpter.VieHolder> {


    private List<HomeVFiveActivityListBean.DataBean> dataBeans;
    private int position=1;

    public void setDataBeans(List<HomeVFiveActivityListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // notifyDataSetChanged rebinds all rows, since the adapter cannot tell what changed in the
        // new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         return new VieHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VieHolder holder, int position) {
        GlideUtils.setImage(dataBeans.get(position).getActivityPhotoUrl(),holder.home_fraagmen_taycler_item_image);
        // Html.fromHtml renders the label in red inside 【】, followed by two spaces and the name;
        // label "a" and name "b" give a red 【a】 then "  b". Any markup inside either string is
        // parsed too.
        holder.home_fraagmen_taycler_item_activity_title.setText(Html.fromHtml("<font color='#FF0000'>"+"【"+dataBeans.get(position).getActivityLabel()+"】"+"</font>"+"  "+dataBeans.get(position).getActivityName()));
        holder.home_fraagmen_taycler_item_activity_time.setText(dataBeans.get(position).getActivityStartTime());
        holder.home_fraagmen_taycler_item_activity_site.setText(dataBeans.get(position).getActivityArea());
        holder.home_fraagmen_taycler_item_activity_mony.setText(String.valueOf(dataBeans.get(position).getActivityPrice()));
        holder.home_fraagmen_taycler_item_activity_v_mony.setText("限"+dataBeans.get(position).getActivityNumMin()+"人");

        // A new listener is set on each bind, replacing the one from the row's previous item. It
        // reads dataBeans at click time with the position this bind received.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing.
                if (onItemClick!=null){
                    onItemClick.onClicke(dataBeans.get(position).getId());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 while dataBeans is null, so the RecyclerView can be attached before
        // setDataBeans is first called without any bind reading a null list.
        return  dataBeans==null?0:dataBeans.size() ;
    }


    public  class VieHolder extends RecyclerView.ViewHolder{
        public  View rootView;
        public ImageView home_fraagmen_taycler_item_image;
        public TextView home_fraagmen_taycler_item_activity_title;
        public TextView home_fraagmen_taycler_item_activity_time;
        public TextView home_fraagmen_taycler_item_activity_mony;
        public TextView home_fraagmen_taycler_item_activity_site;
        public TextView home_fraagmen_taycler_item_activity_v_mony;
        public VieHolder(ViewGroup parent) {
            // Inflates the row against parent with attachToRoot false, so it gets the parent's
            // layout params and RecyclerView adds it itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_vfive_recycler_view_item, parent,false));

        }

        public VieHolder(@NonNull View itemView) {
            super(itemView);
            rootView=itemView;
            home_fraagmen_taycler_item_image=rootView.findViewById(R.id.home_fraagmen_taycler_item_image);
            home_fraagmen_taycler_item_activity_title=rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_title);
            home_fraagmen_taycler_item_activity_time=rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_time);
            home_fraagmen_taycler_item_activity_mony=rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_mony);
            home_fraagmen_taycler_item_activity_site=rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_site);
            home_fraagmen_taycler_item_activity_v_mony=rootView.findViewById(R.id.home_fraagmen_taycler_item_activity_v_mony);
        }
    }
    /**
     * Stays null until setOnItemClick is called, and each click checks it before use.
     */
    private OnItemClicke onItemClick;
    public void setOnItemClick(OnItemClicke onItemClick){
        this.onItemClick=onItemClick;
    }
    public interface OnItemClicke{
        public void onClicke(int id);
    }

}
