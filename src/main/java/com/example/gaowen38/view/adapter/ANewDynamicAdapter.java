/*
 * Backs a scrolling list of posts. Each row shows an avatar, nickname, position text, message and
 * like counts, an optional image grid, a formatted time and optional text. Data arrives through
 * setRefresh (append and redraw), setListData (replace and redraw) or setData (replace only).
 * onBindViewHolder reads the bean at the row's position and wires five tap targets to one
 * OnItemClickListener, which is looked up when the tap happens.
 */
package com.example.gaowen38.view.adapter;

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

public class ANewDynamicAdapter extends RecyclerView.Adapter<ANewDynamicAdapter.ViewHolder> {
    /**
     * Starts as an empty ArrayList. setListData and setData swap in the caller's own list object,
     * so a later setRefresh appends into that caller-owned list.
     */
    private List<HomeTrendsBean.DataBean> list;
    private Context context;
    private OnItemClickListener clickListener;
    private View view;
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public ANewDynamicAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Appends and redraws only when the page is non-null and has at least one entry. A null or
     * empty page leaves the list and the display unchanged.
     */
    public void setRefresh(List<HomeTrendsBean.DataBean> list) {
        boolean flag = (list != null) && (list.size() > 0);
        if (flag) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * Replaces the list reference and redraws. A null argument would make getItemCount throw
     * NullPointerException.
     */
    public void setListData(List<HomeTrendsBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.dynamiccondition_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is final so the anonymous listeners below can capture it. Each listener reports
        // the position the row had at bind time.
        final HomeTrendsBean.DataBean bean = list.get(position);
        GlideUtils.setImage(bean.getUserIconUrl(),holder.mImage,10);
        holder.mNickName.setText(bean.getNickName());
        holder.mPosition.setText(bean.getContentPosition());
        holder.mMessageText.setText(bean.getUserCommentCount()+"");  //评论
        holder.mLikeText.setText(bean.getUserPraiseCount()+"");
        List<String> imgsList = new ArrayList<>();
        if (bean.getContentUrl()!=null){
            holder.multiImage.setVisibility(View.VISIBLE);
            // String.split drops trailing empty pieces. "a;b;" gives two URLs, while ";" gives an
            // empty array, which the size check below skips.
            String[] split = bean.getContentUrl().split(";");
            for (int i = 0; i < split.length; i++) {
                imgsList.add(split[i]);
            }
            if (imgsList.size() > 0) {
                holder.multiImage.setList(imgsList);
            }
            // The inner position is the index of the tapped image within imgsList and shadows the
            // row position. The callback receives the same list object that was handed to the
            // grid.
            holder.multiImage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (clickListener != null) {
                        clickListener.onImagesOnClicke(imgsList,position);
                    }
                }
            });
        }else {
            // Views are recycled, so the image view hidden here is made visible again above when
            // a later row bound to this holder has images; the content text below behaves the
            // same way.
            holder.multiImage.setVisibility(View.GONE);
        }
        String time = bean.getContentDate() ;
        holder.mActivityTime.setText(format(time));
        // Null and "" both hide the text view. Any other content makes it visible again, which
        // matters when a holder that hid it is reused.
        if (bean.getContent()==null||bean.getContent().isEmpty()){
            holder.mContent.setVisibility(View.GONE);
        }else {
            holder.mContent.setVisibility(View.VISIBLE);
            holder.mContent.setText(bean.getContent());
        }
        // The four view handlers pass the adapter's current list along with the bound position, so
        // the listener can fetch the tapped bean itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position, list);
                }
            }
        });
        holder.mMessageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickListener != null) {

                    clickListener.onPingLun(v, position, list);
                }

            }
        });
        holder.mLikeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {

                    clickListener.onDianZan(v, position, list);

                }
            }
        });

        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTouXinag(v, position, list);
                }
            }
        });

    }
    /**
     * Unlike setListData, this does not call notifyDataSetChanged, so the screen keeps showing old
     * rows until the adapter is notified.
     */
    public void setData(List<HomeTrendsBean.DataBean> list) {
        this.list = list;
    }
    /**
     * One callback per tap target: onItemClick for the whole row, onPingLun for mMessageImage,
     * onDianZan for mLikeImage, onTouXinag for the avatar mImage, and onImagesOnClicke for an
     * image inside the grid.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, List<HomeTrendsBean.DataBean> list);
        void onPingLun(View v, int position, List<HomeTrendsBean.DataBean> list);
        void onDianZan(View v, int position, List<HomeTrendsBean.DataBean> list);
        void onTouXinag(View v,int position,List<HomeTrendsBean.DataBean>list);
        void onImagesOnClicke(List<String>imgsList,int position);
    }
    /**
     * Slices fixed positions of the first fourteen characters, so "12345678901234" becomes
     * "1234-56-78 90:12:34" and any characters after the fourteenth are dropped. A shorter string
     * makes substring throw StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public String format(String time) {
        String temp = time.substring(0, 14);
        String year = temp.substring(0, 4);
        String mouth = temp.substring(4, 6);
        String day = temp.substring(6, 8);
        String hour = temp.substring(8, 10);
        String min = temp.substring(10, 12);
        // temp is exactly fourteen characters long, so substring(12) yields its last two.
        String sec = temp.substring(12);
        return (year + "-" + mouth + "-" + day + " " + hour +
                ":" + min + ":" + sec);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {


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


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates ANewDynamicAdapter$ViewHolder_ViewBinding and fills every
            // annotated field before onBindViewHolder reads them.
            ButterKnife.bind(this,view);


        }
    }

}
