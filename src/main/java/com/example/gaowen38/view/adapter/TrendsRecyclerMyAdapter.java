/*
 * Shows one user's posts in a RecyclerView. Each row gets an avatar, nickname, like and comment
 * counts, a video player or an image grid, a formatted time and optional text, and every tap goes
 * to an OnItemClickListener with the row's current position. Data arrives through setList or is
 * trimmed through deletePosition, and both notify the view. likebeans sets the shared items flag
 * and isPosition, which onBindViewHolder reads so that only the row at isPosition shows
 * R.drawable.aixin and a count raised by one. The listener is read at tap time, so it can be set
 * before or after rows are bound.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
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

public class TrendsRecyclerMyAdapter extends RecyclerView.Adapter<TrendsRecyclerMyAdapter.ViewHolder> {
    private OnItemClickListener clickListener;
    private Context context;
    private View view;
    /**
     * Set by likebeans from the response message. It changes a row's display only together with
     * isPosition, in onBindViewHolder.
     */
    private boolean items = false;
    /**
     * Row index last passed to likebeans. Its start value of -1 matches no row, so before any call
     * every row shows the plain icon and stored count.
     */
    private int isPosition = -1;
    private List<SelectOneUserBean.DataBean> list = new ArrayList<>();

    public TrendsRecyclerMyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the given reference rather than a copy and redraws every row. A null list shows zero
     * rows through getItemCount.
     */
    public void setList(List<SelectOneUserBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * position must be within the list or List.remove throws. notifyItemRemoved does not rebind
     * the rows after it, which is why the click listeners read getAdapterPosition instead of the
     * bound index.
     */
    public void deletePosition(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A message equal to the first literal sets items true and one equal to the second sets it
     * false. Any other message leaves items as it was but still moves isPosition to Posi. The full
     * rebind then moves the state off whichever row held it before.
     */
    public void likebeans(EasyLikeBean beans, int Posi) {
        if (beans.getMessage().equals("点赞成功")) {
            items = true;
        } else if (beans.getMessage().equals("取消点赞成功")) {
            items = false;
        }
        isPosition = Posi;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.dynamicondition_item_my, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        final SelectOneUserBean.DataBean bean = list.get(i);
        GlideUtils.setImage(bean.getUserIconUrl(), holder.mImagemy, 10);
        holder.mNickNamemy.setText(bean.getNickName());
        holder.mLikeImagemy.setImageResource(R.drawable.dianzan);
        // Example: with items true, isPosition 2 and a praise count of 5, row 2 shows
        // R.drawable.aixin and "6", while every other row shows its stored count.
        if (items == true && isPosition == i) {
            holder.mLikeImagemy.setImageResource(R.drawable.aixin);
            holder.mLikeTextmy.setText(bean.getUserPraiseCount() + 1 + "");
        } else {
            holder.mLikeImagemy.setImageResource(R.drawable.dianzan);
            holder.mLikeTextmy.setText(bean.getUserPraiseCount() + "");
        }
        holder.mPositionmy.setText(bean.getContentPosition());
        holder.mMessageTextmy.setText(bean.getUserCommentCount() + "");

        // Content type 1 is played as video from getContentUrl. Any other type treats the same
        // field as a list of image URLs.
        if (bean.getContentType() == 1) {
            //进行视频的判断
            if (bean.getContentUrl() != null) {
                //对后台的地址进行判断
                holder.multiImagemy.setVisibility(View.GONE);
                holder.jiecaoJCVideoPlayerStandard.setVisibility(View.VISIBLE);
                holder.jiecaoJCVideoPlayerStandard.setUp(bean.getContentUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                // RequestOptions.frame takes microseconds, so the thumbnail is the video frame at
                // one second, center-cropped into the player's thumbImageView.
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop()).load(bean.getContentUrl()).into(holder.jiecaoJCVideoPlayerStandard.thumbImageView);
            }
        } else {
            //由后台返回来的数据控制的,如果有链接显示的,没有就是不显示
            if (bean.getContentUrl() != null) {
                holder.jiecaoJCVideoPlayerStandard.setVisibility(View.GONE);
                holder.multiImagemy.setVisibility(View.VISIBLE);
                // A value holding two URLs separated by ';' yields a two-entry imgsList. A
                // non-null value without "http" hides the grid instead.
                if (bean.getContentUrl().contains("http")) {
                    holder.multiImagemy.setVisibility(View.VISIBLE);
                    String[] split = bean.getContentUrl().split(";");
                    //让这个list的数据与图片集合转换一下,这样才能显示出来
                    final List<String> imgsList = new ArrayList<>();
                    for (int j = 0; j < split.length; j++) {
                        imgsList.add(split[j]);
                    }
                    if (imgsList.size() > 0) {
                        holder.multiImagemy.setList(imgsList);
                    }
                    // imgsList is captured per bind, so a recycled holder's grid listener reports
                    // the images of its latest bind, with position indexing into that same list.
                    holder.multiImagemy.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (clickListener != null) {
                                clickListener.onImagesOnClicke(imgsList, position);
                            }
                        }
                    });
                } else {
                    holder.multiImagemy.setVisibility(View.GONE);
                }
            } else {
                holder.jiecaoJCVideoPlayerStandard.setVisibility(View.GONE);
                holder.multiImagemy.setVisibility(View.GONE);
            }
        }
        //设置时间的格式
        String format = format(bean.getContentDate());
        holder.mActivityTimemy.setText(format);

        //定义文字的显示与隐藏
        if (bean.getContent() == null || bean.getContent().isEmpty()) {
            holder.mContentmy.setVisibility(View.GONE);
        } else {
            holder.mContentmy.setVisibility(View.VISIBLE);
            holder.mContentmy.setText(bean.getContent());
        }

        // The listeners read the holder's current adapter position at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION comes back while the holder is being removed or before a pending
                // layout gives it a position. Such taps are dropped, so list is never indexed with
                // -1.
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(v, pos, list);
                }
            }
        });

        //点击评论
        holder.mMessageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onPingLun(v, pos, list);
                }
            }
        });

        //点击点赞
        holder.mLikeImagemy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onDianZan(v, pos, list);
                }
            }
        });
        //点击头像
        holder.mImagemy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onTouXinag(v, pos);
                }
            }
        });
        //删除功能
        holder.mDeleaseMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onmDelete(v, pos, list);
                }
            }
        });
    }

    //使用String 的截取实现显示字符串格式一致的情况
    public String format(String time) {
        // Needs at least 14 characters, split as 4-2-2 for the date part and 2-2-2 for the time
        // part. Anything after the 14th character is dropped, a shorter string throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException. Example:
        // "abcdefghijklmnXYZ" becomes "abcd-ef-gh ij:kl:mn".
        String substring = time.substring(0, 14);
        String s = substring.substring(0, 4) + "-" + substring.substring(4, 6) + "-" + substring.substring(6, 8) + " " + substring.substring(8, 10) + ":" + substring.substring(10, 12) + ":" + substring.substring(12);
        return s;
    }

    @Override
    public int getItemCount() {
        //如果装的集合是否为空
        return list == null ? 0 : list.size();
    }

    /**
     * The four callbacks that pass the whole list let the receiver read list.get(i) itself.
     * onTouXinag gets only the position, and onImagesOnClicke gets one post's image URLs plus the
     * tapped index within them.
     */
    public interface OnItemClickListener {
        void onImagesOnClicke(List<String> list, int i);

        void onTouXinag(View view, int i);

        void onItemClick(View view, int i, List<SelectOneUserBean.DataBean> list);

        void onPingLun(View view, int i, List<SelectOneUserBean.DataBean> list);

        void onDianZan(View view, int i, List<SelectOneUserBean.DataBean> list);

        void onmDelete(View v, int i, List<SelectOneUserBean.DataBean> list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dynamic_icon_image_my)
        ImageView mImagemy;
        @BindView(R.id.mNickName_my)
        TextView mNickNamemy;
        @BindView(R.id.mPosition_my)
        TextView mPositionmy;
        @BindView(R.id.multi_image_my)
        MultiImageView multiImagemy;
        @BindView(R.id.mActivityTime_my)
        TextView mActivityTimemy;
        @BindView(R.id.mMessage_Image_my)
        ImageView mMessageImage;
        @BindView(R.id.mMessage_Text_my)
        TextView mMessageTextmy;
        @BindView(R.id.mLike_Image_my)
        ImageView mLikeImagemy;
        @BindView(R.id.mLike_Text_my)
        TextView mLikeTextmy;
        @BindView(R.id.dynamic_cotent_my)
        ExpandableTextView mContentmy;
        @BindView(R.id.mDelease_my)
        ImageView mDeleaseMy;
        @BindView(R.id.jiecao_JCVideoPlayerStandard)
        JCVideoPlayerStandard jiecaoJCVideoPlayerStandard;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
