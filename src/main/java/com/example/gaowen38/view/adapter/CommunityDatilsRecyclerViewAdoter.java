/*
 * Shows a community detail page as one list: a header row at adapter position 0, followed by one
 * row per post in dataBean's member activity list. Adapter position p of 1 or more maps to list
 * index p - 1, and getItemCount adds one for the header. Clicks go out through the Onclicke
 * listener given to setOnclicke. A tap on a row's delete icon stores that row's adapter position
 * in the shared position field, so a later deletePosition() call removes that post from the list
 * and animates the removal. The header also builds a nested grid of member avatars, and that
 * grid's clicks go to the context cast to SocietyDetailsPageActivity.
 */
package com.example.gaowen38.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CommnityDatilsBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.image.MultiImageView;
import com.example.gaowen38.ui.activity.SocietyDetailsPageActivity;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MyView.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommunityDatilsRecyclerViewAdoter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * The header and the rows both read this object, and deletePosition changes its member
     * activity list in place, so the list must be one that supports remove.
     */
    private CommnityDatilsBean.DataBean dataBean;

    private Context context;
    public void setOnclicke(Onclicke onclicke) {
        this.onclicke = onclicke;
    }

    /**
     * The join button, avatar and row listeners check this for null. The image, like, more-members
     * and delete listeners call it directly, so it must be set before those views can be tapped.
     */
    public Onclicke onclicke;


    /**
     * Holds the adapter position, header included, of the last row whose delete icon was tapped.
     * It starts at 0, which deletePosition treats as nothing to remove.
     */
    private int position;

    public CommunityDatilsRecyclerViewAdoter(CommnityDatilsBean.DataBean dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header. Every other position gets the default type 0 from super, so
        // onCreateViewHolder builds a post row for it.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(App.mContext).inflate(R.layout.community_details_header, null);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(App.mContext).inflate(R.layout.community_datils_item, viewGroup, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A holder matches at most one of the two instanceof checks, so exactly one setData runs.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).setData();
        }
        if (viewHolder instanceof  MyViewHolder) {

            ((MyViewHolder) viewHolder).setData(dataBean.getMemberUserActivityList().get(position - 1),position);

        }


    }

    @Override
    public int getItemCount() {
        // For example, 3 posts give 4 items. An empty list still gives 1, which is the header
        // alone.
        return dataBean.getMemberUserActivityList().size() + 1;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        private ImageView community_details_header_backgrund;
        private TextView community_header_name;
        private TextView community_header_join;
        private TextView community_header_number_of_people;
        private TextView community_datils_announcement_massge;
        private TextView more_chengyuan;
        private RecyclerView community_datils_headerrecycler_view;
        private final ImageView community_details_header_icon;
        private final TextView community_header_chat;


        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            community_details_header_backgrund = itemView.findViewById(R.id.university_association_header_backgrund);
            community_header_name = itemView.findViewById(R.id.university_association_header_name);
            community_header_join = itemView.findViewById(R.id.community_header_join);
            community_header_number_of_people = itemView.findViewById(R.id.university_association_header_number_of_people);
            community_datils_announcement_massge = itemView.findViewById(R.id.community_datils_announcement_massge);
            more_chengyuan = itemView.findViewById(R.id.more_chengyuan);
            community_datils_headerrecycler_view = itemView.findViewById(R.id.community_datils_headerrecycler_view);
            community_details_header_icon = itemView.findViewById(R.id.university_association_header_icon);
            community_header_chat = itemView.findViewById(R.id.university_association_header_chat);
        }

        public void setData() {
            GlideUtils.setImage(dataBean.getCommunity().getCommunityBackUrl(), community_details_header_backgrund);
            GlideUtils.setImage(dataBean.getCommunity().getCommunityIconUrl(), community_details_header_icon, 10, "#FFFFFF");
            community_header_name.setText(dataBean.getCommunity().getCommunityName());
            // With a role object, status 1 shows the joined text and drawable with no click
            // listener set here, and status 0 hides the button. Any other status, or no role
            // object at all, wires the button to send the community id to setONclicke.
            if(dataBean.getCommunityAndCommunityRole() != null){
                if (dataBean.getCommunityAndCommunityRole().getMemberStatus() == 1) {
                    community_header_join.setText(R.string.yijiaru);
                    community_header_join.setBackground( App.mContext.getResources().getDrawable(R.drawable.yijiaru));

                }else  if(dataBean.getCommunityAndCommunityRole().getMemberStatus() == 0){
                    community_header_join.setVisibility(View.GONE);

                }else{
                    community_header_join.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onclicke!=null){
                                onclicke.setONclicke(dataBean.getCommunity().getId());
                            }
                        }
                    });
                }
            }else {
                community_header_join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onclicke!=null){
                            onclicke.setONclicke(dataBean.getCommunity().getId());
                        }
                    }
                });
            }
            // Counts only entries whose memberStatus is 1; for example, statuses 1, 0, 1 give 2.
            // The chat figure below is the number of posts instead.
            int count = 0;
            //获取已加入人数
            for (CommnityDatilsBean.DataBean.CommunityAndCommunityRoleListBean Bean : dataBean.getCommunityAndCommunityRoleList()) {
                if (Bean.getMemberStatus() == 1) {
                    count++;
                }
            }
            // Html.fromHtml turns the font tag into coloured text, so only the number is shown in
            // that colour.
            community_header_number_of_people.setText(Html.fromHtml("人数 <font color='#84B2F2'>" + count + "</font>"));
            community_header_chat.setText(Html.fromHtml("版聊 <font color='#84B2F2'>"  + dataBean.getMemberUserActivityList().size() + "</font>"));
            community_datils_announcement_massge.setText(dataBean.getCommunity().getCommunityBase());
            // A new member adapter is built on every header bind. It keeps at most nine joined
            // members, and the GridLayoutManager lays them out five to a row.
            CommunityDatilsmemberRecyclerViewAdpter adpter = new CommunityDatilsmemberRecyclerViewAdpter(dataBean.getCommunityAndCommunityRoleList());
            community_datils_headerrecycler_view.setLayoutManager(new GridLayoutManager(App.mContext, 5));
            community_datils_headerrecycler_view.setAdapter(adpter);
            // The cast needs the context given to the constructor to be a
            // SocietyDetailsPageActivity; any other context throws ClassCastException here.
            adpter.setOnClicke((SocietyDetailsPageActivity )context);
            more_chengyuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a role object, the community id and the member status go to the
                    // listener. Without one, only the more_status toast is shown.
                    if(dataBean.getCommunityAndCommunityRole() != null){
                        onclicke.setIntoMoreMemberOnclicke(dataBean.getCommunity().getId(),dataBean.getCommunityAndCommunityRole().getMemberStatus());

                    }else{
                        CommunUtils.toast(App.mContext.getString(R.string.more_status));
                    }


                }
            });
        }
    }

    /**
     * Row for one post. Each bind sets visibility both ways and replaces every listener, so a
     * recycled view carries nothing over from its previous post.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView mImage;
        private TextView mNickName;
        private ImageView mImg;
        private TextView mPosition;
        private Button mActivityLabel;
        private ExpandableTextView mContent;
        private MultiImageView multi_image;
        private TextView mActivityTime;
        private ImageView mMessage_Image;
        private TextView mMessage_Text;
        private ImageView mLike_Image;
        private TextView mLike_Text;
        private LinearLayout mLayout;
        private ImageView imageDelete;


        public MyViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            mImage = (ImageView) rootView.findViewById(R.id.mImage);
            mNickName = rootView.findViewById(R.id.mNickName);
            mImg = rootView.findViewById(R.id.mImg);
            mPosition = rootView.findViewById(R.id.mPosition);
            mActivityLabel = rootView.findViewById(R.id.mActivityLabel);
            mContent = rootView.findViewById(R.id.mContent);
            multi_image = rootView.findViewById(R.id.multi_image);
            mActivityTime = rootView.findViewById(R.id.mActivityTime);
            mMessage_Image = rootView.findViewById(R.id.mMessage_Image);
            mMessage_Text = rootView.findViewById(R.id.mMessage_Text);
            mLike_Image = rootView.findViewById(R.id.mLike_Image);
            mLike_Text = rootView.findViewById(R.id.mLike_Text);
            mLayout = rootView.findViewById(R.id.mLayout);
            imageDelete = rootView.findViewById(R.id.mDelease_delet);
        }

        /**
         * The position argument is the adapter position, header included; the delete click stores
         * the row's current adapter position for deletePosition().
         */
        public void setData(CommnityDatilsBean.DataBean.MemberUserActivityListBean memberUserActivityListBean,int position) {
            GlideUtils.setImage(memberUserActivityListBean.getUserIconUrl(),mImage,10);
            // The avatar has its own listener, so a tap on it reports the poster's user id and
            // does not fall through to the row listener below.
            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onclicke!=null){
                        onclicke.onIconOnClicke(memberUserActivityListBean.getUserId());
                    }
                }
            });
            // Taps on the row outside the views that have their own listeners send the post id and
            // the poster's user id.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onclicke!=null){
                        onclicke.onVersionChatOnclick(memberUserActivityListBean.getId(),memberUserActivityListBean.getUserId());
                    }
                }
            });
            mNickName.setText(memberUserActivityListBean.getNickName());
            mPosition.setText(memberUserActivityListBean.getContentPosition());
            //发布的内容为空是就隐藏内容的编辑框
            if(memberUserActivityListBean.getContent()== null || memberUserActivityListBean.getContent().isEmpty()){
                // Hides the text only; the other branch shows it again when the recycled view is
                // bound to content.
                mContent.setVisibility(View.GONE);
            }else {
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(memberUserActivityListBean.getContent());
            }
            // contentUrl holds image URLs joined by ";"; for example, "a.jpg;b.jpg" gives a
            // two-entry list. A null value hides the image view. An empty string is not null, so
            // it shows the view with one empty entry.
            if(memberUserActivityListBean.getContentUrl() != null){
                multi_image.setVisibility(View.VISIBLE);
                String str = memberUserActivityListBean.getContentUrl();
                String[] split = str.split(";");
                final List<String> strings = new ArrayList<>();
                for (String string : split) {
                    strings.add(string);
                }
                multi_image.setList(strings);
                // The same list given to the image view goes to onImagesOnClicke with the tapped
                // index, so the index matches the list the caller receives.
                multi_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        onclicke.onImagesOnClicke(strings,position);
                    }
                });
            }else {
                multi_image.setVisibility(View.GONE);
            }
            mActivityTime.setText(CommunUtils.getImte(memberUserActivityListBean.getContentDate()));
            // The like and comment counts are shown as the plain numbers from the post.
            mLike_Text.setText(String.valueOf(memberUserActivityListBean.getUserPraiseCount()));
            mMessage_Text.setText(String.valueOf(memberUserActivityListBean.getUserCommentCount()));
            mLike_Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclicke.onPraise(memberUserActivityListBean.getId());
                }
            });
            //只有自己发布的版聊才显示删除控件
            String[] ids = SPUtils.getUserIds(App.mContext);
            if(memberUserActivityListBean.getUserId() != Integer.valueOf(ids[1])){
                // As with the text view, the icon is hidden here and shown again when the recycled
                // view is bound to the user's own post.
                imageDelete.setVisibility(View.GONE);
            }else {
                imageDelete.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the icon is hidden. onImageDelete runs before the
            // position is stored, so deletePosition must be called after this handler returns for
            // it to remove this row.
            imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclicke.onImageDelete(memberUserActivityListBean.getId(),imageDelete);
                    // getAdapterPosition gives the row's position at tap time, not at bind time,
                    // so the right post is still found after earlier removals have shifted the
                    // rows.
                    CommunityDatilsRecyclerViewAdoter.this.position = getAdapterPosition();
                }
            });


        }
    }
    //从新设置删除进行刷新页面
    public void deletePosition(){
        //position 含头部，列表下标需减一
        if (position < 1) {
            return;
        }
        // For example, a stored position of 3 removes list index 2, the third post, and animates
        // adapter item 3. The field is not reset, so each call should follow a new delete tap.
        dataBean.getMemberUserActivityList().remove(position - 1);
        notifyItemRemoved(position);

    }

    /**
     * Callbacks from the header and the post rows to the screen that hosts the list.
     */
    public interface Onclicke {
        void onIconOnClicke(int userId); //点击用户头像的逻辑

        void onPraise(int id);   //点赞逻辑处理

        void onImagesOnClicke(List<String> strings, int position);   //点击图片的逻辑处理

        void onVersionChatOnclick(int id,int userId); //点击版聊条目

        void setONclicke(int id); //点击加入按钮触发的点击事件
        /**
         * The value passed as communityRoleId is the member status taken from the header's role
         * object.
         */
        void setIntoMoreMemberOnclicke(int communityId,int communityRoleId); //设置进入更多会员界面的监听

        void onImageDelete(int id, View imageDelete); //删除选中的版聊信息
    }

}
