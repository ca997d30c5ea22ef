/*
 * Lists one user's posts under a header view. Adapter position 0 is the header supplied through
 * setHerdeview, and each later position p shows list entry p - mHeader. Data arrives through
 * setListData, which replaces the list, or setRefresh, which appends to it. Like state is kept for
 * one post at a time: likebeans records a liked flag and a post index, and binding shows that post
 * with the filled icon and its count plus one. Taps on a row, its comment icon, its like icon or
 * an image go to the OnItemClickListener with the post index and the list.
 */
package com.example.gaowen38.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.SelectOneUserBean;
import com.example.gaowen38.image.MultiImageView;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.view.MyView.ExpandableTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class PerSonageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType: ITEM_HEADER only for position 0, ITEM_CUNTENT for
     * every other position.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_CUNTENT = 1;
    /**
     * Number of header rows ahead of the posts. Every list index is computed as adapter position
     * minus mHeader.
     */
    private int mHeader = 1;
    private Context context;
    /**
     * Must be set before the header holder is created, because HeadeViewS passes it to
     * RecyclerView.ViewHolder, which rejects a null itemView.
     */
    private View herdeview;
    private List<SelectOneUserBean.DataBean> list;

    /**
     * items says whether the post at list index isPosition is currently liked. -1 matches no post.
     */
    private boolean items = false;
    private int isPosition = -1;

    public PerSonageAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setHerdeview(View herdeview) {
        this.herdeview = herdeview;
    }

    //点赞
    public void likebeans(EasyLikeBean bean, int isPosition) {
        // A message other than the two known ones leaves items unchanged but still moves
        // isPosition. For example, "点赞成功" with isPosition 3 makes adapter row 4 show the filled
        // heart and count + 1.
        if (bean.getMessage().equals("点赞成功")) {
            items = true;
        } else if (bean.getMessage().equals("取消点赞成功")) {
            items = false;
        }

        this.isPosition = isPosition;
        // Rebinds every row so that the previously highlighted row is also redrawn.
        notifyDataSetChanged();
    }

    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRefresh(List<SelectOneUserBean.DataBean> data2) {
        // A null or empty page is ignored. Otherwise its entries are appended after the current
        // ones and all rows are rebound.
        boolean b = data2 != null && data2.size() > 0;
        if (b) {
            this.list.addAll(data2);
            notifyDataSetChanged();
        }
    }

    public void setListData(List<SelectOneUserBean.DataBean> data1) {
        // Replaces the list reference, so later setRefresh calls append to data1 itself. A null
        // list still yields one row, the header.
        this.list = data1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType yields only these two types, so the trailing return null is not reached.
        if (viewType == ITEM_HEADER) {
            return new HeadeViewS(herdeview);
        } else if (viewType == ITEM_CUNTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_personalpagedynamics_item, parent, false);
            return new ItemContenViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemContenViewHolder) {
            ItemContenViewHolder itemCuntentHeder = (ItemContenViewHolder) holder;
            // Shifts past the header: adapter position 1 reads list index 0.
            final SelectOneUserBean.DataBean dataBean = list.get(position - mHeader);
            //用户头像
            GlideUtils.setImage(dataBean.getUserIconUrl(), itemCuntentHeder.touxiangPersonalpagedynamics, 10);
            //昵称
            itemCuntentHeder.mNickNamePersonalpagedynamics.setText(dataBean.getNickName());
            //点赞状态
            itemCuntentHeder.mLikeImagePersonalpagedynamics.setImageResource(R.drawable.dianzan);
            // Only the post recorded by likebeans can show as liked. Its count is the server's
            // getUserPraiseCount() plus one. For example, a count of 5 at the liked index shows
            // the heart and "6", and every other row shows its own count.
            if (items && isPosition == (position - mHeader)) {
                itemCuntentHeder.mLikeImagePersonalpagedynamics.setImageResource(R.drawable.aixin);
                int i = dataBean.getUserPraiseCount() + 1;
                itemCuntentHeder.mLikeTextPersonalpagedynamics.setText("" + i);
            } else {
                itemCuntentHeder.mLikeImagePersonalpagedynamics.setImageResource(R.drawable.dianzan);
                int i = dataBean.getUserPraiseCount();
                itemCuntentHeder.mLikeTextPersonalpagedynamics.setText("" + i);
            }
            //评论数量
            itemCuntentHeder.mMessageTextPersonalpagedynamics.setText("" + dataBean.getUserCommentCount());
            //图片或者视频
            if (dataBean.getContentType() == 1) {
                if (dataBean.getContentUrl() != null) {
                    itemCuntentHeder.multiImagePersonalpagedynamics.setVisibility(View.GONE);
                    itemCuntentHeder.personalpagedynamicsJCVideoPlayerStandard.setVisibility(View.VISIBLE);
                    // Sets up the player with the content URL. Glide then puts the frame at
                    // 1000000 microseconds (one second), center-cropped, into the player's
                    // thumbImageView.
                    itemCuntentHeder.personalpagedynamicsJCVideoPlayerStandard.setUp(dataBean.getContentUrl(), 0, "");
                    //取视频中的一帧作为缩略图
                    Glide.with(context)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .frame(1000000L)
                                            .centerCrop())
                            .load(dataBean.getContentUrl())
                            .into(itemCuntentHeder.personalpagedynamicsJCVideoPlayerStandard.thumbImageView);
                }

            } else {
                if (dataBean.getContentUrl() != null) {
                    itemCuntentHeder.personalpagedynamicsJCVideoPlayerStandard.setVisibility(View.GONE);
                    itemCuntentHeder.multiImagePersonalpagedynamics.setVisibility(View.VISIBLE);

                    // Image posts hold one or more URLs separated by ";". A value with two such
                    // http URLs yields a two-element imgsList for the grid. A non-null value
                    // without "http" hides the grid.
                    if (dataBean.getContentUrl().contains("http")) {
                        itemCuntentHeder.multiImagePersonalpagedynamics.setVisibility(View.VISIBLE);
                        String[] split = dataBean.getContentUrl().split(";");
                        final List<String> imgsList = new ArrayList<>();
                        for (int index = 0; index < split.length; index++) {
                            imgsList.add(split[index]);
                        }
                        if (imgsList.size() > 0) {
                            itemCuntentHeder.multiImagePersonalpagedynamics.setList(imgsList);
                        }
                        itemCuntentHeder.multiImagePersonalpagedynamics.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Here position is the tapped image's index inside the grid, not
                                // the row position. It is reported together with the full URL
                                // list.
                                clickListener.onImagesOnClicke(imgsList, position);
                            }
                        });
                    } else {
                        itemCuntentHeder.multiImagePersonalpagedynamics.setVisibility(View.GONE);
                    }
                } else {
                    itemCuntentHeder.personalpagedynamicsJCVideoPlayerStandard.setVisibility(View.GONE);
                    itemCuntentHeder.multiImagePersonalpagedynamics.setVisibility(View.GONE);
                }
            }

            //发表时间
            String format = format(dataBean.getContentDate());
            // format() expects the post date as a string of at least 14 digits.
            itemCuntentHeder.mActivityTimePersonalpagedynamics.setText(format);
            //地址
            itemCuntentHeder.mPositionPersonalpagedynamics.setText(dataBean.getContentPosition());
            //内容
            if (dataBean.getContent() != null && !dataBean.getContent().isEmpty()) {
                //设置字体正文颜色
                itemCuntentHeder.dynamicCotentPersonalpagedynamics.getmContentTextView().setTextColor(Color.parseColor("#FFFFFFFF"));
                // The body text colour is forced to opaque white before the text is shown.
                itemCuntentHeder.dynamicCotentPersonalpagedynamics.setVisibility(View.VISIBLE);
                itemCuntentHeder.dynamicCotentPersonalpagedynamics.setText(dataBean.getContent());
            } else {
                itemCuntentHeder.dynamicCotentPersonalpagedynamics.setVisibility(View.GONE);
            }

            // Reports the post index (adapter position minus the header) and the whole list. The
            // position was captured when the row was bound.
            itemCuntentHeder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, position - mHeader, list);
                    }
                }
            });

            itemCuntentHeder.mMessageImagePersonalpagedynamics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onPingLun(v, position - mHeader, list);
                    }
                }
            });

            itemCuntentHeder.mLikeImagePersonalpagedynamics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDianZan(v, position - mHeader, list);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty or null list still gives one row.
        return list != null ? 1 + list.size() : 1;
    }

    //转换时间
    public String format(String formatStr) {
        // Takes the first 14 characters and splits them 4-2-2-2-2-2, so "12345678901234" becomes
        // "1234-56-78 90:12:34". A shorter string throws StringIndexOutOfBoundsException, and
        // characters after the 14th are dropped.
        String substring = formatStr.substring(0, 14);
        String year = substring.substring(0, 4);
        String monty = substring.substring(4, 6);
        String day = substring.substring(6, 8);

        String hour = substring.substring(8, 10);
        String min = substring.substring(10, 12);
        String second = substring.substring(12);
        return year + "-" + monty + "-" + day + " " + hour + ":" + min + ":" + second;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header. All others are post rows.
        if (position == 0) {
            return ITEM_HEADER;
        } else {
            return ITEM_CUNTENT;
        }
    }

    public class HeadeViewS extends RecyclerView.ViewHolder {
        /**
         * This public field hides RecyclerView.ViewHolder.itemView and is not assigned by the
         * constructor. The inherited itemView holds the header view.
         */
        public View itemView;

        public HeadeViewS(@NonNull View itemView) {
            super(itemView);

        }
    }

    class ItemContenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.touxiang_personalpagedynamics)
        ImageView touxiangPersonalpagedynamics;
        @BindView(R.id.mNickName_personalpagedynamics)
        TextView mNickNamePersonalpagedynamics;
        @BindView(R.id.mPosition_personalpagedynamics)
        TextView mPositionPersonalpagedynamics;
        @BindView(R.id.dynamic_cotent_personalpagedynamics)
        ExpandableTextView dynamicCotentPersonalpagedynamics;
        @BindView(R.id.multi_image_personalpagedynamics)
        MultiImageView multiImagePersonalpagedynamics;
        @BindView(R.id.mActivityTime_personalpagedynamics)
        TextView mActivityTimePersonalpagedynamics;
        @BindView(R.id.mMessage_Image_personalpagedynamics)
        ImageView mMessageImagePersonalpagedynamics;
        @BindView(R.id.mMessage_Text_personalpagedynamics)
        TextView mMessageTextPersonalpagedynamics;
        @BindView(R.id.mLike_Image_personalpagedynamics)
        ImageView mLikeImagePersonalpagedynamics;
        @BindView(R.id.mLike_Text_personalpagedynamics)
        TextView mLikeTextPersonalpagedynamics;
        @BindView(R.id.personalpagedynamics_JCVideoPlayerStandard)
        JCVideoPlayerStandard personalpagedynamicsJCVideoPlayerStandard;
        /**
         * Holds the same row view as the inherited itemView.
         */
        public View itemViews;

        public ItemContenViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // PerSonageAdapter$ItemContenViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            itemViews = itemView;
        }
    }


    /**
     * In the first three callbacks, pesition is a list index that already excludes the header.
     * onImagesOnClicke receives a post's image URLs and the tapped image's index.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pesition, List<SelectOneUserBean.DataBean> list);

        void onPingLun(View v, int pesition, List<SelectOneUserBean.DataBean> list);

        void onDianZan(View v, int pesition, List<SelectOneUserBean.DataBean> list);

        void onImagesOnClicke(List<String> mimage, int position);
    }
}
