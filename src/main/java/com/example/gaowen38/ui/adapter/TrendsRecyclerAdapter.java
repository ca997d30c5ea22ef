/*
 * Feeds a RecyclerView with friends' trend posts, one inflated dynamiccondition_item row per
 * DataBean. onCreateViewHolder inflates a row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills in the avatar, name, place, counts, image grid, formatted time and text.
 * Taps on the row, comment icon, like icon and avatar go to a single OnItemClickListener, and each
 * reports the adapter position.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeTrendsBean;
import com.example.gaowen38.image.MultiImageView;
import com.example.gaowen38.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      description:朋友动态列表适配器
 * </pre>
 */

public class TrendsRecyclerAdapter extends RecyclerView.Adapter<TrendsRecyclerAdapter.ViewHolder> {
    private List<HomeTrendsBean.DataBean> list;
    private Context context;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;
    /**
     * May stay null; every click handler checks it before calling it.
     */
    private OnItemClickListener clickListener;
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * One callback per tappable area. onItemClick is the whole row, onPingLun the comment icon,
     * onDianZan the like icon and onTouXinag the avatar.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onPingLun(View view, int position);

        void onDianZan(View view, int position);

        void onTouXinag(View view, int position);
    }
    public TrendsRecyclerAdapter(Context context, List<HomeTrendsBean.DataBean> list) {
        this.context = context;
        // The list is kept by reference, so outside changes to it show up on the next bind or
        // count.
        this.list = list;
    }

    @NonNull
    @Override
    public TrendsRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.dynamiccondition_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeTrendsBean.DataBean dataBean = list.get(position);
        // The third argument is handed to GlideUtils together with the avatar URL and target view.
        GlideUtils.setImage(dataBean.getUserIconUrl(),holder.mImage,10);
        holder.mNickName.setText( dataBean.getNickName());
        holder.mPosition.setText( dataBean.getContentPosition());
        // Appending "" turns the numeric count into a String. Passing an int straight to setText
        // would be read as a resource id.
        holder.mMessageText.setText( dataBean.getUserCommentCount()+"");
        holder.mLikeText.setText(dataBean.getUserPraiseCount()+"");
       // multiImage is hidden unless this item has URLs, so a recycled holder does not keep the
       // previous item's images.
       holder.multiImage.setVisibility(View.GONE);
       if(dataBean.getContentUrl()!=null){
           // A semicolon-separated URL string becomes one entry per URL: "a.jpg;b.jpg" gives two
           // entries. Trailing empty pieces are dropped by split.
           String[] content = dataBean.getContentUrl().split(";");
           List <String>urlList = new ArrayList<>();
           for(int i=0;i<content.length;i++){
               urlList.add(content[(i)]);
           }
           if(urlList.size()>0){
               holder.multiImage.setVisibility(View.VISIBLE);
               holder.multiImage.setList(urlList);
           }
       }
       // getContentDate() must satisfy format()'s length rule, or the bind throws.
       String data= format(dataBean.getContentDate());
        holder.mActivityTime.setText( data);

        // Null and empty content both hide the text view. The else branch resets a recycled holder
        // that showed text before.
        if(dataBean.getContent()!=null&&!dataBean.getContent().isEmpty()){
            holder.mContent.setVisibility(View.VISIBLE);
            holder.mContent.setText(dataBean.getContent());
        }else{
            holder.mContent.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The position is the one captured at bind time.
                    clickListener.onItemClick(view, position);
                }
            }
        });
        holder.mMessageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onPingLun(view, position);
                }
            }
        });
        holder.mLikeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onDianZan(view, position);
                }
            }
        });
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTouXinag(view, position);
                }
            }
        });

    }

    /**
     * Only swaps the reference. The RecyclerView redraws after the caller sends a notify call.
     */
    public void setData(List<HomeTrendsBean.DataBean> list){
        this.list=list;
    };

    @Override
    public int getItemCount() {
        // The list must be non-null, or this throws.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.dynamic_icon_image)
        ImageView mImage;
        @BindView(R.id.mNickName)
        TextView mNickName;
        @BindView(R.id.mPosition)
        TextView mPosition;
        @BindView(R.id.multi_image)
        MultiImageView multiImage;
        @BindView(R.id.mActivityTime)
        TextView mActivityTime;
        @BindView(R.id.mMessage_Image)
        ImageView mMessageImage;
        @BindView(R.id.mMessage_Text)
        TextView mMessageText;
        @BindView(R.id.mLike_Image)
        ImageView mLikeImage;
        @BindView(R.id.mLike_Text)
        TextView mLikeText;
        @BindView(R.id.mLayout)
        LinearLayout mLayout;
        @BindView(R.id.dynamic_cotent)
        TextView mContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the fields below from itemView.
            ButterKnife.bind(this,itemView);
        }
    }

    // Turns a compact timestamp (yyyyMMddHHmmss...) into "yyyy-MM-dd HH:mm:ss"
    public String format(String paraTime){
        // Needs at least 14 characters, otherwise substring throws; anything after the 14th is
        // dropped. Example: "20190305143012" becomes "2019-03-05 14:30:12".
        String timer=paraTime.substring(0,14);
        StringBuilder time = new StringBuilder();
        time.append(timer.substring(0,4)).append("-").append(timer.substring(4,6)).append("-").
                append(timer.substring(6,8)).append(" ").append(timer.substring(8,10)).append(":").
                append(timer.substring(10,12)).append(":").append(timer.substring(12));
        return time.toString();
    }
}
