/*
 * RecyclerView adapter with a caller-supplied header view at position 0, followed by rows in one
 * of two modes chosen by itemStaus. In the default mode, rows come from actListBeans. setList
 * builds that list from the last page's ActList plus an optional entry made from the first page's
 * AdShop. In the other mode, rows come from dataBeans, set through setDataBeans. Both modes use
 * one row layout, and binding shows either its shang_quan part or its dynamic_condition part. Row
 * position p reads data index p - 1, and taps go to OnItemClickListener or OnItemClickListeners
 * depending on the mode.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.BusinessBean;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.image.MultiImageView;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈的适配器
 */
public class BusinessDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<BusinessBean.DataBean> list;
    /**
     * Rows for the default mode; it grows across setList calls unless the caller asks for a reset.
     */
    private List<BusinessBean.DataBean.ActListBean> actListBeans = new ArrayList<>();
    private Context context;
    private OnItemClickListener clickListener;
    /**
     * Header view from the caller; it must be set before the first layout, since
     * onCreateViewHolder wraps it as it is.
     */
    private View  heade;
    /**
     * true shows activity rows from actListBeans, false shows dataBeans rows; getItemCount and
     * onBindViewHolder both branch on it, so the adapter must be notified after changing it.
     */
    private boolean itemStaus = true;
    /**
     * Must be non-null whenever itemStaus is false, because getItemCount then reads its size.
     */
    private List<HomeTrendsBean.DataBean> dataBeans;
    private BusinessBean.DataBean.ActListBean actListBean;
    private BusinessBean.DataBean.AdShopBean adShop;
    private OnItemClickListeners clickListeners;


    public BusinessDistrictAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeans(List<HomeTrendsBean.DataBean> dataBeans) {

        this.dataBeans = dataBeans;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setItemStaus(boolean itemStaus) {
        this.itemStaus = itemStaus;
    }

    public void setHeade(View heade) {
        this.heade = heade;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears actListBeans first only when notifyDataSetChanged is true, then appends the ActList
     * of the last element of list. For example, a reset call whose last page holds 5 activities
     * gives 5 rows, and a later call without reset bringing 3 more gives 8. list must not be null.
     */
    public void setList(List<BusinessBean.DataBean> list, boolean notifyDataSetChanged) {

        if (notifyDataSetChanged) { actListBeans.clear(); }
        if(list.size()>0)
        {
            actListBeans.addAll(list.get(list.size()-1).getActList());
        }
        this.list = list;
         // setData reads list.get(0), so it runs only for a non-empty list; an empty list with
         // reset leaves no rows, and without reset it leaves the earlier rows.
         if(this.list.size()>0)
        {
            setData();
        }

        // The whole list is notified, because rows may have been added or removed.
        notifyDataSetChanged();
    }
    /**
     * Position 0 is the header and gets type 1; every other position gets RecyclerView.Adapter's
     * default type 0, which onCreateViewHolder turns into a data row.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0)
        {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every header holder wraps the same heade instance, so heade must be non-null and must
        // not already have a parent when the RecyclerView attaches it.
        if(viewType==1)
        {
            return new HeadeView(heade);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.home_recycler_item,parent,false);

        return new  ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only data rows are bound; the header shows whatever the caller put into heade.
        if(holder instanceof ViewHolder) {
            final ViewHolder holder1 = (ViewHolder) holder;

            if (itemStaus) {
                // Position 0 is the header, so position 3 shows actListBeans.get(2).
                GlideUtils.setImage(actListBeans.get(position - 1).getActivityPhoto(), holder1.bussinessdistrict_headportrait);
                holder1.bussinessdistrict_time.setText(actListBeans.get(position - 1).getActivityTime());
                holder1.bussinessdistrict_Name.setText(actListBeans.get(position - 1).getActivityName());
                holder1.bussinessdistrict_partition.setText(actListBeans.get(position - 1).getActivityAddress());
                // A new click listener replaces the previous one on each bind; it forwards the
                // entry's recommendation URL only while a listener is set and itemStaus is still
                // true at click time.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (clickListener != null && itemStaus) {

                            clickListener.onItemClick(v, actListBeans.get(position - 1).getRecommendationUrl());

                        }
                    }
                });
                // This mode shows the shang_quan part of the shared layout and hides
                // dynamic_condition; the dataBeans branch does the reverse, so a recycled row
                // always ends in the right state.
                holder1.shang_quan.setVisibility(View.VISIBLE);
                holder1.dynamic_condition.setVisibility(View.GONE);

            } else {

                // Index position - 1 again skips the header row.
                HomeTrendsBean.DataBean dataBean = dataBeans.get(position - 1);
                GlideUtils.setImage(dataBean.getUserIconUrl(), holder1.mImage, 10);
                holder1.mNickName.setText(dataBean.getNickName());
                holder1.mPosition.setText(dataBean.getContentPosition());
                // Concatenating with an empty string passes each count to setText as text.
                holder1.mMessage_Text.setText("" + dataBean.getUserCommentCount());
                holder1.mLike_Text.setText("" + dataBean.getUserPraiseCount());

                // Images are shown only when getContentUrl contains "http". The value is split on
                // semicolons into one entry per piece, so a value of the form u1;u2;u3 yields
                // three images.
                if (dataBean.getContentUrl() != null && dataBean.getContentUrl().contains("http")) {
                    String[] split = dataBean.getContentUrl().split(";");
                    final List<String> imgsList = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        imgsList.add(split[i]);
                    }
                    if (imgsList.size() > 0) {

                        holder1.multi_image.setVisibility(View.VISIBLE);
                        holder1.multi_image.setList(imgsList);

                    } else {
                        holder1.multi_image.setVisibility(View.GONE);
                    }

                    // The inner position is the tapped image's index within MultiImageView, not
                    // the row position; the whole URL list travels with it.
                    holder1.multi_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            clickListeners.onStartIntentImages(imgsList,position);
                        }
                    });
                } else {
                    holder1.multi_image.setVisibility(View.GONE);
                }

                // With a null date the time view is left unchanged; otherwise CommunUtils.getImte
                // formats the date.
                if (dataBean.getContentDate() != null) {
                    String imte = CommunUtils.getImte(dataBean.getContentDate());
                    holder1.mActivityTime.setText(imte);
                }

                // Null or empty content hides the text view instead of leaving a blank line; both
                // branches set visibility because rows are recycled.
                if (dataBean.getContent() == null || dataBean.getContent().isEmpty()) {

                    holder1.mContent.setVisibility(View.GONE);
                } else {

                    holder1.mContent.setVisibility(View.VISIBLE);
                    holder1.mContent.setText(dataBean.getContent());
                }

                // Row, comment-icon, like-icon and avatar taps each report position - 1, the
                // dataBeans index, and do nothing while no OnItemClickListeners is set.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (clickListeners != null) {
                            clickListeners.onItemClick(v, (position - 1));
                        }
                    }
                });

                holder1.mMessage_Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (clickListeners != null) {
                            clickListeners.onPingLun(v, (position - 1));
                        }
                    }
                });

                holder1.mLike_Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListeners != null) {
                            clickListeners.onDianZan(v, (position - 1));
                        }
                    }
                });
                holder1.mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListeners!=null)
                        {
                            clickListeners.onTouXinag(v,position-1);
                        }
                    }
                });
                holder1.shang_quan.setVisibility(View.GONE);
                holder1.dynamic_condition.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * One more than the active list's size, to make room for the header: 4 activities give 5
     * positions, and with no data only the header is shown.
     */
    @Override
    public int getItemCount() {

        int size = 0;
        if (itemStaus) {
            size = actListBeans.size();

        }else
        {
            size = dataBeans.size();
        }

        return size+1;
    }


    /**
     * Turns the first page's AdShop into an extra activity entry, copying its id, address, name,
     * photo and URL, and appends it after that call's activities. Nothing is added when AdShop is
     * null or getJcunitedShopassistant returns -1.
     */
    public void setData()
    {
        BusinessBean.DataBean.ActListBean actListBean = new BusinessBean.DataBean.ActListBean();
        BusinessBean.DataBean.AdShopBean adShop = list.get(0).getAdShop();

        if(adShop!=null&&adShop.getJcunitedShopassistant()!=-1) {
            actListBean.setId(adShop.getId());
            actListBean.setActivityAddress(adShop.getShopAddress());
            actListBean.setActivityName(adShop.getShopName());
            actListBean.setActivityPhoto(adShop.getShopPhotoUrl());
            actListBean.setRecommendationUrl(adShop.getShopUrl());

            actListBeans.add(actListBean);
        }

    }

    /**
     * Looks up the views of both modes from the one home_recycler_item layout; findViewById
     * returns null for an id not present, and such a field fails only when a bind uses it.
     */
    private class ViewHolder extends RecyclerView.ViewHolder
    {
        public View rootView;
        public ImageView bussinessdistrict_headportrait;
        public TextView bussinessdistrict_Name;
        public TextView bussinessdistrict_partition;
        public TextView bussinessdistrict_time;
        public TextView bussinessdistrict_distance;



        public ImageView mImage;
        public TextView mNickName;
        public TextView mPosition;
        public Button mActivityLabel;
        public LinearLayout mLayout;
        public TextView mContent;
        public MultiImageView multi_image;
        public TextView mActivityTime;
        public ImageView mMessage_Image;
        public TextView mMessage_Text;
        public ImageView mLike_Image;
        public TextView mLike_Text;
        private View shang_quan;
        private View dynamic_condition;


        public ViewHolder(View inflate) {

            super(inflate);
            rootView = inflate;

            bussinessdistrict_headportrait = inflate.findViewById(R.id.bussinessdistrict_headportrait);
            bussinessdistrict_Name = inflate.findViewById(R.id.bussinessdistrict_Name);
            bussinessdistrict_partition = inflate.findViewById(R.id.bussinessdistrict_partition);
            bussinessdistrict_time = inflate.findViewById(R.id.bussinessdistrict_time);
            bussinessdistrict_distance = inflate.findViewById(R.id.bussinessdistrict_distance);


            mImage =inflate.findViewById(R.id.dynamic_icon_image);

            mNickName =inflate.findViewById(R.id.mNickName);
            mPosition = inflate.findViewById(R.id.mPosition);
            mActivityLabel =inflate.findViewById(R.id.mActivityLabel);

            mContent = inflate.findViewById(R.id.dynamic_cotent);
            multi_image =inflate.findViewById(R.id.multi_image);
            mActivityTime =inflate.findViewById(R.id.mActivityTime);

            mMessage_Image =inflate.findViewById(R.id.mMessage_Image);
            mMessage_Text = inflate.findViewById(R.id.mMessage_Text);

            mLike_Image =inflate.findViewById(R.id.mLike_Image);
            mLike_Text = inflate.findViewById(R.id.mLike_Text);

            mLayout =inflate.findViewById(R.id.mLayout);
            shang_quan = inflate.findViewById(R.id.shang_quan);
            dynamic_condition = inflate.findViewById(R.id.dynamic_condition);
        }
    }

    /**
     * Default-mode callback that receives the tapped row's view and the recommendation URL of its
     * activity or AdShop entry.
     */
    public interface  OnItemClickListener
    {
        void onItemClick(View view,String string);

    }

    /**
     * Plain holder around the caller's header view; nothing is bound into it.
     */
    public class HeadeView extends  RecyclerView.ViewHolder
    {
        private  View itemView;
        public HeadeView(@NonNull View itemView) {

            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Overload for the dataBeans mode; the listener type at the call site decides which field is
     * set.
     */
    public void setOnItemClickListener(OnItemClickListeners clickListeners) {
        this.clickListeners = clickListeners;
    }

    /**
     * Callbacks for dataBeans rows; every method except onStartIntentImages receives the dataBeans
     * index, position - 1.
     */
    public interface OnItemClickListeners
    {

        void onStartIntentImages(List<String> mlist,int position);

        void onItemClick(View view, int position);

        void onPingLun(View view, int position);

        void onDianZan(View view, int position);

        void onTouXinag(View view, int position);
    }

}
