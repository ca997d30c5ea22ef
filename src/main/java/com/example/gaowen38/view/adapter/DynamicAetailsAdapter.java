/*
 * Shows a comment list below a single header view: adapter position 0 holds the header supplied
 * through setHerdeview, and each later position holds one comment. getItemViewType picks the row
 * type. onCreateViewHolder either wraps the stored header view or inflates a comment row.
 * onBindViewHolder fills only comment rows, mapping position p to list index p minus the header
 * count. Comment rows show an avatar, nickname, optional reply nickname, optional content and a
 * formatted time, and avatar and row taps reach the listener with the list index.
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

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.DetailsAboutThePicturesBean;
import com.example.gaowen38.utils.GlideUtils;

import java.util.List;

public class DynamicAetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_CUNTENT = 1;
    /**
     * Every content position is offset by this value, both for list lookups and for the index
     * handed to the listener.
     */
    private int mHeader = 1 ;//头部个数



    /**
     * Overwritten with the most recently inflated comment row each time onCreateViewHolder creates
     * one.
     */
    private View view;
    private Context context;
    private OnItemClickListener clickListener;
    /**
     * Given in the constructor and kept by reference; with a null list the header row is still
     * shown.
     */
    private List<DetailsAboutThePicturesBean.DataBean.UserCommentListBean> list;

    private View herdeview;

    public DynamicAetailsAdapter(Context context, List<DetailsAboutThePicturesBean.DataBean.UserCommentListBean> list) {
        this.context = context;
        this.list = list;
    }


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Must be called before the header row is created, because RecyclerView.ViewHolder rejects a
     * null itemView.
     */
    public void setHerdeview(View header) {
        herdeview = header;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == ITEM_HEADER) {
            // The same header view instance is wrapped each time a header holder is created.
            return new DynamicAetailsHeadeViewS(herdeview);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicdetailspinlun_item, parent, false);
            return new ItemContenViewHolder(view);

        }


    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Header holders fall through without binding, so the header keeps whatever content its
        // caller put into it.
        if (holder instanceof ItemContenViewHolder) {

            // With one header, adapter position 3 reads list index 2.
            DetailsAboutThePicturesBean.DataBean.UserCommentListBean.ReceivedUserIconBean receivedUserIcon = list.get(position - mHeader).getReceivedUserIcon();
            DetailsAboutThePicturesBean.DataBean.UserCommentListBean userCommentListBean =  list.get(position - mHeader);

            // Reply views are shown only for comments with a reply target and hidden otherwise.
            if (receivedUserIcon!=null){
                ((ItemContenViewHolder) holder).dnamicdetailspinglunhuifutext.setVisibility(View.VISIBLE);
                ((ItemContenViewHolder) holder).dnamicdetailspinglunhuifunicknametext.setVisibility(View.VISIBLE);

                ((ItemContenViewHolder) holder).dnamicdetailspinglunhuifunicknametext.setText(receivedUserIcon.getUserNickname());
            }else {
                ((ItemContenViewHolder) holder).dnamicdetailspinglunhuifutext.setVisibility(View.GONE);
                ((ItemContenViewHolder) holder).dnamicdetailspinglunhuifunicknametext.setVisibility(View.GONE);
            }

            String imgurl = userCommentListBean.getUserIconUrl();

              GlideUtils.setImage( imgurl, ((ItemContenViewHolder) holder).dnamicdetailspinglunimage1,10);

            ((ItemContenViewHolder) holder).dnamicdetailspinglunimage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The listener receives the list index, not the adapter position.
                        clickListener.onItemHeadPortrait(view, position - mHeader );
                    }

                }
            });




            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemView(DynamicAetailsAdapter.this.view, position - mHeader );
                    }

                }
            });


            ((ItemContenViewHolder) holder).dnamicdetailspinglunnikenametext.setText(userCommentListBean.getNickName());


            // The content view is hidden for empty content and shown again when content exists.
            if (userCommentListBean.getContent()!=null && !userCommentListBean.getContent().isEmpty()){
                ((ItemContenViewHolder) holder).dnamicdetailspingluncontexttext.setVisibility(View.VISIBLE);
                ((ItemContenViewHolder) holder).dnamicdetailspingluncontexttext.setText(userCommentListBean.getContent());
            }else {
                ((ItemContenViewHolder) holder).dnamicdetailspingluncontexttext.setVisibility(View.GONE);
            }


            String time = format(userCommentListBean.getCommentTime());

            ((ItemContenViewHolder) holder).dnamicdetailspingluntimetext.setText(time);



        }
    }

    /**
     * Turns a yyyyMMddHHmmss string into yyyy-MM-dd HH:mm:ss by cutting fixed character ranges.
     * Characters after the fourteenth are dropped, and a null argument or one shorter than 14
     * characters throws.
     */
    public String format(String timeStamp) {
        String date = "";
        timeStamp = timeStamp.substring(0, 14);
        String yearS = timeStamp.substring(0, 4);
        String mouthS = timeStamp.substring(4, 6);
        String dayS = timeStamp.substring(6, 8);
        String hourS = timeStamp.substring(8, 10);
        String minS = timeStamp.substring(10, 12);
        String secS = timeStamp.substring(12, 14);
        date = new StringBuilder().append(yearS).append("-").append(mouthS).append("-").
                append(dayS).append(" ").append(hourS).append(":").append(minS).append(":").append(secS).toString();
        return date;
    }




    @Override
    public int getItemViewType(int position) {
        // With mHeader at 1, only position 0 is a header; with mHeader at 0 the second test fails
        // and no header row is produced.
        if (position == 0 && position<mHeader) {
            return ITEM_HEADER;

        } else  {
            return ITEM_CUNTENT;
        }
    }


    @Override
    public int getItemCount() {

        // Adds the header count to the comment count, so an empty or null list still shows one
        // row.
        return list!=null?list.size()+mHeader:mHeader;

    }


    /**
     * Looks up its views once by id in the constructor, so each bind reuses them.
     */
    class ItemContenViewHolder extends RecyclerView.ViewHolder {
        public View itemViews;


        ImageView dnamicdetailspinglunimage1;
        TextView dnamicdetailspinglunnikenametext;
        TextView dnamicdetailspingluntimetext;
        TextView dnamicdetailspingluncontexttext;
        TextView dnamicdetailspinglunhuifutext;
        TextView dnamicdetailspinglunhuifunicknametext;

        public ItemContenViewHolder(View itemView) {
            super(itemView);

            this.dnamicdetailspinglunimage1 =  (ImageView) itemView.findViewById(R.id.dnamicdetailspinglun_image1);
            this.dnamicdetailspinglunnikenametext =  (TextView) itemView.findViewById(R.id.dnamicdetailspinglun_nikename_text);
            this.dnamicdetailspingluntimetext =  (TextView) itemView.findViewById(R.id.dnamicdetailspinglun_time_text);
            this.dnamicdetailspingluncontexttext = (TextView) itemView.findViewById(R.id.dnamicdetailspinglun_context_text);
            this.dnamicdetailspinglunhuifutext =(TextView)itemView.findViewById(R.id.dnamicdetailspinglun_huifu_text);
            this.dnamicdetailspinglunhuifunicknametext =(TextView)itemView.findViewById(R.id.dnamicdetailspinglun_huifunickname_text);
            this.itemViews = itemView;

        }


    }


    /**
     * Wraps the header view passed to setHerdeview and binds nothing itself.
     */
    public class DynamicAetailsHeadeViewS extends RecyclerView.ViewHolder{
        public View itemView;

        public DynamicAetailsHeadeViewS(View header) {
            super(header);

        }

    }

    public interface OnItemClickListener {

        /**
         * Both callbacks get the comment's list index as postion.
         */
        void  onItemView(View view, int postion);
        void  onItemHeadPortrait(View view, int postion);


    }

}
