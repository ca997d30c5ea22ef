/*
 * Shows a list of activity entries in a RecyclerView with one of two row layouts, picked per item
 * from its activityNum. getItemViewType maps each position to a view type, onCreateViewHolder
 * inflates the layout for that type and wraps it in the matching holder, and onBindViewHolder uses
 * the holder's class to fill the same fields for both. The two branches differ only in the fixed
 * text put into mPosition. The adapter keeps the list and Context given to its constructor and
 * reads the list on every call, so the list's size and contents decide what is shown.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeActivityBean;

import java.util.List;

public class HomeActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * The caller's list itself is kept, not a copy, and it must be non-null because getItemCount
     * calls size() on it.
     */
    private List<HomeActivityBean.DataBean> data_activity;
    private Context mContext;
    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int one_activity=0;
    public static final int two_activity=1;
    public HomeActivityAdapter(List<HomeActivityBean.DataBean> home_activityDetails, Context mContext)
    {
        data_activity=home_activityDetails;
        this.mContext=mContext;
    }
    @Override
    public int getItemViewType(int position) {
        // activityNum 1 gives two_activity and 0 gives one_activity. Any other value falls through
        // to the base class, which returns 0, so it also gets the one_activity layout.
        if(data_activity.get(position).getActivityNum()==1){
            return two_activity;
        }else if (data_activity.get(position).getActivityNum()==0){
            return one_activity;
        }
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // getItemViewType can only return 0 or 1, so one of the two cases always runs and
            // viewHolder is not left null.
            RecyclerView.ViewHolder viewHolder=null;
        View inflate=null;
            switch (viewType){
                case two_activity:
                    // attachToRoot is false, so the row takes its layout params from parent while
                    // RecyclerView does the attaching.
                    inflate = LayoutInflater.from(mContext).inflate(R.layout.home_activty_adapter, parent, false);
                    viewHolder=new TwoViewHolder(inflate);
                    break;
                case one_activity:
                    inflate = LayoutInflater.from(mContext).inflate(R.layout.home_activity2_adapter, parent, false);
                    viewHolder=new OneViewHolder(inflate);
                    break;
            }

            return viewHolder;
        }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The holder's class was fixed by onCreateViewHolder from this position's view type, so
        // the branch always matches the layout that was inflated.
        if(holder instanceof TwoViewHolder) {
            TwoViewHolder viewHolder=(TwoViewHolder) holder;
            viewHolder.mNickName.setText(data_activity.get(position).getUser().getNickName());
            viewHolder.mActivityName.setText(data_activity.get(position).getActivityName());
            viewHolder.mActivityContent.setText(data_activity.get(position).getActivityContent());
            viewHolder.mActivityLabel.setText(data_activity.get(position).getActivityLabel());
            viewHolder.mPosition.setText("双人活动");
            viewHolder.mActivityTime.setText(data_activity.get(position).getActivityTime());
            // Glide loads the user's icon from its URL into mImage asynchronously, tied to this
            // adapter's Context.
            Glide.with(mContext).load(data_activity.get(position).getUser().getUserIconUrl()).into(viewHolder.mImage);

        }else if(holder instanceof OneViewHolder){
            OneViewHolder viewHolder=(OneViewHolder) holder;
            viewHolder.mNickName.setText(data_activity.get(position).getUser().getNickName());
            viewHolder.mActivityName.setText(data_activity.get(position).getActivityName());
            viewHolder.mActivityContent.setText(data_activity.get(position).getActivityContent());
            viewHolder.mActivityLabel.setText(data_activity.get(position).getActivityLabel());
            viewHolder.mPosition.setText("单人活动");
            viewHolder.mActivityTime.setText(data_activity.get(position).getActivityTime());
            Glide.with(mContext).load(data_activity.get(position).getUser().getUserIconUrl()).into(viewHolder.mImage);
        }
    }

    @Override
    public int getItemCount() {
        return data_activity.size();
    }


  /**
   * Looks up each child view once when the row is created, so binding only sets values.
   * mActivityName is private but still reachable from the enclosing adapter because this is a
   * nested class.
   */
  static  public class TwoViewHolder extends RecyclerView.ViewHolder{
        public  View rootView;
        public ImageView mImage;
        public TextView mNickName;
        public TextView mActivityContent;
        public TextView mActivityLabel;
        public TextView mPosition;
      private TextView mActivityName;
      public TextView mActivityTime;
        public TwoViewHolder( View itemView) {

            super(itemView);
            rootView= itemView;
            this.mImage=(ImageView)rootView.findViewById(R.id.mImage);
            this.mNickName=(TextView)rootView.findViewById(R.id.mNickName);
            this.mActivityContent=(TextView)rootView.findViewById(R.id.mActivityContent);
            this.mPosition=(TextView)rootView.findViewById(R.id.mPosition);
            this.mActivityTime=(TextView)rootView.findViewById(R.id.mActivityTime);
            this.mActivityLabel=(TextView)rootView.findViewById(R.id.mActivityLabel) ;
            this.mActivityName=(TextView)rootView.findViewById(R.id.mActivityName);

        }

    }




  /**
   * Makes the same seven lookups as TwoViewHolder, but on the one_activity layout. That layout
   * needs all seven ids, or binding fails on a null view.
   */
  static   public   class OneViewHolder extends RecyclerView.ViewHolder{
        public  View rootView;
        public ImageView mImage;
        public TextView mNickName;
        public TextView mActivityContent;
        public TextView mActivityLabel;
        public TextView mPosition;
      public TextView mActivityTime;
      private TextView mActivityName;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            this.mImage=(ImageView)rootView.findViewById(R.id.mImage);
            this.mNickName=(TextView)rootView.findViewById(R.id.mNickName);
            this.mActivityContent=(TextView)rootView.findViewById(R.id.mActivityContent);
            this.mPosition=(TextView)rootView.findViewById(R.id.mPosition);
            this.mActivityTime=(TextView)rootView.findViewById(R.id.mActivityTime);
            this.mActivityLabel=(TextView)rootView.findViewById(R.id.mActivityLabel) ;
            this.mActivityName=(TextView)rootView.findViewById(R.id.mActivityName);

        }


    }



}
