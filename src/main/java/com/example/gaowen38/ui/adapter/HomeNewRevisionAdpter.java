/*
 * Feeds a RecyclerView with a mixed list of MyHomeNewRevisionBean entries and draws each one with
 * one of two holder types. Each bean's isUerActivity flag picks the type: flagged entries become a
 * block of four article tiles plus one shop tile, and the rest become a post card with author,
 * video or image carousel, location, follow and like state, and up to two comment previews. The
 * adapter keeps no click logic of its own. Every tap goes to an optional MyOnClicke listener set
 * through setMyOnClicke, and each tap is skipped while no listener is set. Binding records the
 * last bound position in itenNumber, and setUserActivityListBeans reads it to limit how much it
 * refreshes.
 */
package com.example.gaowen38.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeNewRevisionBean;
import com.example.gaowen38.data.bean.MyHomeNewRevisionBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.MyGlideLoader;
import com.example.gaowen38.view.MyView.ExpandableTextView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter works with the generic RecyclerView.ViewHolder, so onBindViewHolder has to check the
 * concrete holder class with instanceof before it calls the matching setData.
 */
public class HomeNewRevisionAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts out empty, so the adapter can be attached before any data arrives. The
     * setter replaces this reference, and getItemCount guards against it becoming null.
     */
    private List<MyHomeNewRevisionBean> userActivityListBeans = new ArrayList<>();
    /**
     * This listener is read at click time, not at bind time. A listener set after rows are already
     * bound still receives their taps.
     */
    private MyOnClicke myOnClicke;


    /**
     * Replaces the list reference instead of copying it, so later changes the caller makes to the
     * same list show up here. When f is true, only the items after the most recently bound
     * position are reported as changed, up to the end of the list. For example, if position 9 was
     * bound last and the list now holds 20 items, the range starts at 10 and covers 10 items. When
     * f is false, the whole list is rebound.
     */
    public void setUserActivityListBeans(List<MyHomeNewRevisionBean> userActivityListBeans, boolean f) {
        this.userActivityListBeans = userActivityListBeans;
        if (f) {
            // This takes the range path. If position 19 was bound last and the list holds 20
            // items, the range starts at 20 with a count of 0.
            notifyItemRangeChanged(itenNumber + 1, userActivityListBeans.size() - itenNumber - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The value 1 stays clear of the default type 0, which RecyclerView.Adapter.getItemViewType
     * returns. Type 1 can then mean the article-and-shop block and everything else a post card.
     */
    private final int ITEMTYPE = 1;
        /**
         * This count is added to the list size in getItemCount. It starts at 0, so at first the
         * count equals the list size.
         */
        private int length = 0;
        /**
         * Each bind overwrites this with the position just bound. After scrolling back up it can
         * hold a lower position than the furthest row ever shown.
         */
        private int itenNumber = 0;

        @Override
        public int getItemViewType(int position) {
            // A flagged entry returns ITEMTYPE. Any other entry falls back to the default type, so
            // onCreateViewHolder needs only a two-way branch.
            if (userActivityListBeans.get(position).isUerActivity()) {
                return ITEMTYPE;
            } else {
                return super.getItemViewType(position);
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 inflates the block layout into a ViewHolder, and any other type inflates the
            // post-card layout into a Holder. Passing false for attachToRoot leaves the
            // RecyclerView to add the view itself.
            if (viewType == ITEMTYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zonhe_fragment, parent, false);
                return new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_new_vision_recycler_item, parent, false);
                return new Holder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position is stored before the holder is filled, so itenNumber is already updated
            // even if setData throws on bad data.
            this.itenNumber = position;
            // Both checks are plain ifs, and each holder class matches only one of them. A block
            // row receives both lists from the same bean at this position.
            if (holder instanceof Holder) {
                ((Holder) holder).setData(userActivityListBeans.get(position), position);
            }
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).setData(userActivityListBeans.get(position).getUserActivityList(), userActivityListBeans.get(position).getShopList());
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows. Otherwise the count is the list size plus length,
            // for example 12 beans and length 0 give 12 rows.
            return userActivityListBeans == null ? 0 : userActivityListBeans.size() + length;
        }


        /**
         * This is the post-card holder. Its fields are looked up once per inflated view and reused
         * each time RecyclerView recycles the holder for another position.
         */
        public class Holder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView home_new_vision_recycler_item_icon;
            public TextView home_new_vision_recycler_item_name;
            public TextView home_new_recycler_item_attention;
            public Banner home_new_vision_recycler_item_banner;
            public JCVideoPlayerStandard home_new_vision_iten_JCVideoPlayerStandard;
            public TextView home_new_vision_recycler_item_lable;
            public TextView home_new_vision_recycler_item_map;
            public ExpandableTextView home_new_vision_recycler_item_icon_content;
            public CheckBox home_new_vision_recycler_item_like;
            public ImageView home_new_vision_recycler_item_coment;
            public TextView home_new_vision_recycler_item_coment_number;
            public TextView home_new_vision_recycler_item_ilike_number;
            public TextView textView55;
            public TextView home_new_vision_recycler_item_comment_one_name;
            public TextView home_new_vision_recycler_item_comment_two_name;
            public TextView home_new_vision_recycler_item_comment_one_content;
            public TextView home_new_vision_recycler_item_comment_two_content;

            /**
             * Every view lookup runs in the constructor, so binding only sets data and never
             * searches the view tree again.
             */
            public Holder(@NonNull View itemView) {
                super(itemView);
                rootView = itemView;
                this.home_new_vision_recycler_item_icon = rootView.findViewById(R.id.home_new_vision_recycler_item_icon);
                this.home_new_vision_recycler_item_name = rootView.findViewById(R.id.home_new_vision_recycler_item_name);
                this.home_new_recycler_item_attention = rootView.findViewById(R.id.home_new_recycler_item_attention);
                this.home_new_vision_recycler_item_banner = rootView.findViewById(R.id.home_new_vision_recycler_item_banner);
                this.home_new_vision_iten_JCVideoPlayerStandard = rootView.findViewById(R.id.home_new_vision_iten_JCVideoPlayerStandard);
                this.home_new_vision_recycler_item_lable = rootView.findViewById(R.id.home_new_vision_recycler_item_lable);
                this.home_new_vision_recycler_item_map = rootView.findViewById(R.id.home_new_vision_recycler_item_map);
                this.home_new_vision_recycler_item_icon_content = rootView.findViewById(R.id.home_new_vision_recycler_item_icon_content);
                this.home_new_vision_recycler_item_like = rootView.findViewById(R.id.home_new_vision_recycler_item_like);
                this.home_new_vision_recycler_item_coment = rootView.findViewById(R.id.home_new_vision_recycler_item_coment);
                this.home_new_vision_recycler_item_coment_number = rootView.findViewById(R.id.home_new_vision_recycler_item_coment_number);
                this.home_new_vision_recycler_item_ilike_number = rootView.findViewById(R.id.home_new_vision_recycler_item_ilike_number);
                this.textView55 = rootView.findViewById(R.id.textView55);
                this.home_new_vision_recycler_item_comment_one_name = rootView.findViewById(R.id.home_new_vision_recycler_item_comment_one_name);
                this.home_new_vision_recycler_item_comment_two_name = rootView.findViewById(R.id.home_new_vision_recycler_item_comment_two_name);
                this.home_new_vision_recycler_item_comment_one_content = rootView.findViewById(R.id.home_new_vision_recycler_item_comment_one_content);
                this.home_new_vision_recycler_item_comment_two_content = rootView.findViewById(R.id.home_new_vision_recycler_item_comment_two_content);
            }

            /**
             * Every view is set on every bind, whether shown or hidden. This matters because a
             * recycled holder still shows the previous post until each branch below overwrites it.
             * The listeners are also recreated here so that they capture this bean and position.
             */
            public void setData(final MyHomeNewRevisionBean userActivityListBean, final int position) {
                // The third argument is passed through to GlideUtils as given.
                GlideUtils.setImage(userActivityListBean.getUserIconUrl(), home_new_vision_recycler_item_icon, 10);
                home_new_vision_recycler_item_name.setText(userActivityListBean.getNickName());
                // getContentUrl must be non-null here, because split is called on it directly. For
                // example, "a.jpg;b.jpg" splits into two entries, and with a content type other
                // than 1 they become two carousel images.
                setVideoOrBanner(userActivityListBean.getContentUrl().split(";"), userActivityListBean.getContentType());
                // Only null hides the location. An empty string still leaves the view visible with
                // no text.
                if (userActivityListBean.getTrapeze() != null) {
                    home_new_vision_recycler_item_map.setText(userActivityListBean.getTrapeze());
                    home_new_vision_recycler_item_map.setVisibility(View.VISIBLE);
                } else {
                    home_new_vision_recycler_item_map.setVisibility(View.GONE);
                }
                // An isFollow of 0 shows the first label with the gray drawable. Any other value
                // shows the second label with the attention drawable.
                if (userActivityListBean.getIsFollow() == 0) {
                    home_new_recycler_item_attention.setText("已关注");
                    home_new_recycler_item_attention.setBackground(App.mContext.getDrawable(R.drawable.grayattention));
                } else {
                    home_new_recycler_item_attention.setText("关注");
                    home_new_recycler_item_attention.setBackground(App.mContext.getDrawable(R.drawable.home_new_vision_item_attention));
                }
                // Only 0 and 1 set the like box. Any other value leaves it as this recycled holder
                // last had it.
                if (userActivityListBean.getIsPraise() == 0) home_new_vision_recycler_item_like.setChecked(true);
                if (userActivityListBean.getIsPraise() == 1) home_new_vision_recycler_item_like.setChecked(false);
                // The counts are turned into strings because setText with a bare int would be read
                // as a string resource id.
                this.home_new_vision_recycler_item_ilike_number.setText(String.valueOf(userActivityListBean.getCountPraise()));
                this.home_new_vision_recycler_item_coment_number.setText(String.valueOf(userActivityListBean.getCountComment()));
                // The expandable content view is shown only for text that is neither null nor
                // empty. In every other case it is set to GONE.
                if (userActivityListBean.getContent() != null && !userActivityListBean.getContent().isEmpty()) {
                    this.home_new_vision_recycler_item_coment_number.setMaxLines(2);
                    this.home_new_vision_recycler_item_icon_content.setText(userActivityListBean.getContent());
                    this.home_new_vision_recycler_item_icon_content.setVisibility(View.VISIBLE);
                } else {
                    this.home_new_vision_recycler_item_icon_content.setVisibility(View.GONE);
                }
                // A null list and an empty list both hide the header and both comment rows. A list
                // with one entry shows only the first row.
                List<HomeNewRevisionBean.DataBean.UserActivityListBean.CommentListBean> commentList = userActivityListBean.getCommentList();
                if (commentList != null) {
                    if (commentList.size() == 0) {
                        this.textView55.setVisibility(View.GONE);
                        this.home_new_vision_recycler_item_comment_one_content.setVisibility(View.GONE);
                        this.home_new_vision_recycler_item_comment_one_name.setVisibility(View.GONE);
                        this.home_new_vision_recycler_item_comment_two_content.setVisibility(View.GONE);
                        this.home_new_vision_recycler_item_comment_two_name.setVisibility(View.GONE);
                    } else {
                        this.textView55.setVisibility(View.VISIBLE);
                        this.home_new_vision_recycler_item_comment_one_content.setVisibility(View.VISIBLE);
                        this.home_new_vision_recycler_item_comment_one_name.setVisibility(View.VISIBLE);
                        this.home_new_vision_recycler_item_comment_one_name.setText(commentList.get(0).getNickName());
                        this.home_new_vision_recycler_item_comment_one_content.setText(commentList.get(0).getContent());
                        // The second row appears only when the size is exactly 2. A list of three
                        // or more comments shows just the first entry.
                        if (commentList.size() == 2) {
                            this.home_new_vision_recycler_item_comment_two_content.setVisibility(View.VISIBLE);
                            this.home_new_vision_recycler_item_comment_two_name.setVisibility(View.VISIBLE);
                            this.home_new_vision_recycler_item_comment_two_name.setText(commentList.get(1).getNickName());
                            this.home_new_vision_recycler_item_comment_two_content.setText(commentList.get(1).getContent());
                        } else {
                            this.home_new_vision_recycler_item_comment_two_content.setVisibility(View.GONE);
                            this.home_new_vision_recycler_item_comment_two_name.setVisibility(View.GONE);
                        }
                    }
                } else {
                    this.textView55.setVisibility(View.GONE);
                    this.home_new_vision_recycler_item_comment_one_content.setVisibility(View.GONE);
                    this.home_new_vision_recycler_item_comment_one_name.setVisibility(View.GONE);
                    this.home_new_vision_recycler_item_comment_two_content.setVisibility(View.GONE);
                    this.home_new_vision_recycler_item_comment_two_name.setVisibility(View.GONE);
                }

                // A tap on the avatar passes the follow button along, so the receiver can update
                // its text after it opens the profile.
                home_new_vision_recycler_item_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.personalDatils(userActivityListBean.getUserId(), home_new_recycler_item_attention);
                        }
                    }
                });
                // A tap on the whole card sends the post id, the author id, the content type, the
                // follow and like flags, and the like box and both counters. The receiver can then
                // refresh this card after the detail screen changes them.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            //activityId 跳入动态类型  postusUserId 发动者 contentType
                            myOnClicke.dynamicDatils(userActivityListBean.getActId(), userActivityListBean.getUserId(), userActivityListBean.getContentType(), userActivityListBean.getIsFollow(), userActivityListBean.getIsPraise(), home_new_vision_recycler_item_like, home_new_vision_recycler_item_ilike_number, home_new_vision_recycler_item_coment_number);
                        }
                    }
                });
                // The like box is handed over together with its counter and the bind-time
                // position, so the receiver can adjust the number after toggling.
                home_new_vision_recycler_item_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.isLike(home_new_vision_recycler_item_like, userActivityListBean.getActId(), home_new_vision_recycler_item_ilike_number, position);
                        }
                    }
                });
                // The follow button passes the bean itself, so the receiver can update its
                // isFollow state as well as the button label.
                home_new_recycler_item_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.attention(userActivityListBean.getUserId(), home_new_recycler_item_attention, userActivityListBean);
                        }
                    }
                });
                // Taps on a comment name pass null for the follow view, so the receiver must
                // accept a missing TextView here.
                home_new_vision_recycler_item_comment_one_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.personalDatils(userActivityListBean.getUserId(), null);
                        }
                    }
                });
                home_new_vision_recycler_item_comment_two_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.personalDatils(userActivityListBean.getUserId(), null);
                        }
                    }
                });
                // Taps on either comment's text open the same post detail as a tap on the whole
                // card, with identical arguments.
                home_new_vision_recycler_item_comment_one_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.dynamicDatils(userActivityListBean.getActId(), userActivityListBean.getUserId(), userActivityListBean.getContentType(), userActivityListBean.getIsFollow(), userActivityListBean.getIsPraise(), home_new_vision_recycler_item_like, home_new_vision_recycler_item_ilike_number, home_new_vision_recycler_item_coment_number);
                        }
                    }
                });
                home_new_vision_recycler_item_comment_two_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.dynamicDatils(userActivityListBean.getActId(), userActivityListBean.getUserId(), userActivityListBean.getContentType(), userActivityListBean.getIsFollow(), userActivityListBean.getIsPraise(), home_new_vision_recycler_item_like, home_new_vision_recycler_item_ilike_number, home_new_vision_recycler_item_coment_number);
                        }
                    }
                });
            }

            /**
             * The video player and the carousel are shown one at a time. Whichever is not used is
             * set to GONE, so a recycled card never shows both.
             */
            public void setVideoOrBanner(String[] contentUrl, int contentType) {
                if (contentUrl.length > -1) {
                    // Content type 1 plays only the first split entry as video. Any other type
                    // treats every entry as an image.
                    if (contentType == 1) {
                        this.home_new_vision_iten_JCVideoPlayerStandard.setVisibility(View.VISIBLE);
                        this.home_new_vision_recycler_item_banner.setVisibility(View.GONE);
                        setVideo(contentUrl[0]);
                    } else {
                        // The array is copied into a List because the carousel's setImages and the
                        // click callback both take a List.
                        List<String> list = new ArrayList<>();
                        for (String s : contentUrl) {
                            list.add(s);
                        }
                        this.home_new_vision_iten_JCVideoPlayerStandard.setVisibility(View.GONE);
                        this.home_new_vision_recycler_item_banner.setVisibility(View.VISIBLE);
                        setBanner(list);
                    }
                } else {
                    this.home_new_vision_iten_JCVideoPlayerStandard.setVisibility(View.GONE);
                    this.home_new_vision_recycler_item_banner.setVisibility(View.GONE);
                }
            }

            /**
             * The player and its thumbnail are set up from the same url, so the preview frame
             * comes from the video that will play.
             */
            public void setVideo(String url) {
                home_new_vision_iten_JCVideoPlayerStandard.setUp(url, 0, "");
                // Glide's frame option is given in microseconds, so 1000000L takes the thumbnail
                // from the frame at one second, center-cropped into the player's thumb view.
                Glide.with(App.mContext).setDefaultRequestOptions(new RequestOptions()
                        .frame(1000000L)
                        .centerCrop())
                        .load(url)
                        .into(home_new_vision_iten_JCVideoPlayerStandard.thumbImageView);
            }

            /**
             * Every option is applied before start at the end of the chain. The carousel reads its
             * configuration when it starts, and that configuration includes the image loader that
             * MyGlideLoader provides for the urls.
             */
            public void setBanner(List<String> list) {
                home_new_vision_recycler_item_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                home_new_vision_recycler_item_banner.setImageLoader(new MyGlideLoader());
                home_new_vision_recycler_item_banner.setImages(list);
                home_new_vision_recycler_item_banner.setBannerAnimation(Transformer.BackgroundToForeground);
                // The delay is in milliseconds, so with autoplay on the carousel moves to the next
                // image every 3 seconds.
                home_new_vision_recycler_item_banner.setDelayTime(3000);
                home_new_vision_recycler_item_banner.isAutoPlay(true);
                home_new_vision_recycler_item_banner.setIndicatorGravity(BannerConfig.CENTER);
                // The click callback captures this bind's list, so a tap reports the full image
                // list and the tapped index, for example index 2 of three images.
                home_new_vision_recycler_item_banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (myOnClicke != null) {
                            myOnClicke.pothtoDatils(list, position);
                        }
                    }
                })
                        .start();
            }

        }

        /**
         * This holder draws the combined block. It fills the article tiles from the first four
         * user-activity entries and the shop tile from the first shop entry.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            public View rootView;
            public ImageView tweet_img1;
            public TextView tweet_text1;
            public TextView tweet_text3;
            public ImageView tweet_img2;
            public TextView tweet_text2;
            public ImageView tweet_img4;
            public TextView tweet_text4;
            public ImageView tweet_img6;
            public TextView tweet_text6;
            public ImageView tweet_img7;
            public TextView tweet_text7;
            public TextView tweet_text5;
            public TextView fragment_home_new_tuiguang_one;
            public TextView fragment_home_new_tuiguang_two;

            /**
             * Only the tile views used by setData are looked up, plus the two badge text views.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                rootView = itemView;
                this.tweet_img1 = rootView.findViewById(R.id.tweet_img1);
                this.tweet_text1 = rootView.findViewById(R.id.tweet_text1);
                this.tweet_text3 = rootView.findViewById(R.id.tweet_text3);
                this.tweet_img2 = rootView.findViewById(R.id.tweet_img2);
                this.tweet_text2 = rootView.findViewById(R.id.tweet_text2);
                this.tweet_img4 = rootView.findViewById(R.id.tweet_img4);
                this.tweet_text4 = rootView.findViewById(R.id.tweet_text4);
                this.tweet_img6 = rootView.findViewById(R.id.tweet_img6);
                this.tweet_text6 = rootView.findViewById(R.id.tweet_text6);
                this.tweet_img7 = rootView.findViewById(R.id.tweet_img7);
                this.tweet_text7 = rootView.findViewById(R.id.tweet_text7);
                this.fragment_home_new_tuiguang_one = rootView.findViewById(R.id.fragment_home_new_tuiguang_one);
                this.fragment_home_new_tuiguang_two = rootView.findViewById(R.id.fragment_home_new_tuiguang_two);
            }

            /**
             * There must be at least four user-activity entries and at least one shop entry. Both
             * lists are read by fixed index with no size check, so a shorter list throws
             * IndexOutOfBoundsException during bind.
             */
            public void setData(final List<MyHomeNewRevisionBean.MyUserActivityListBean> myUserActivityListBeans, final List<MyHomeNewRevisionBean.MyShopListBean> myShopListBeans) {

                // Entries 0 to 3 go to images 1, 2, 4 and 6 in that order, and the click handlers
                // below use the same index for each image.
                GlideUtils.setImage(myUserActivityListBeans.get(0).getEssayPhotoUrl(), this.tweet_img1);
                this.tweet_text1.setText(myUserActivityListBeans.get(0).getTitle());

                GlideUtils.setImage(myUserActivityListBeans.get(1).getEssayPhotoUrl(), this.tweet_img2);
                this.tweet_text2.setText(myUserActivityListBeans.get(1).getTitle());

                GlideUtils.setImage(myUserActivityListBeans.get(2).getEssayPhotoUrl(), this.tweet_img4);
                this.tweet_text4.setText(myUserActivityListBeans.get(2).getTitle());

                GlideUtils.setImage(myUserActivityListBeans.get(3).getEssayPhotoUrl(), this.tweet_img6);
                this.tweet_text6.setText(myUserActivityListBeans.get(3).getTitle());

                // Each tile hands its entry's essay url to the listener, so opening the article is
                // up to the host.
                this.tweet_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.essayOclicke(myUserActivityListBeans.get(0).getEssayUrl());
                        }
                    }
                });
                this.tweet_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.essayOclicke(myUserActivityListBeans.get(1).getEssayUrl());
                        }
                    }
                });
                this.tweet_img6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.essayOclicke(myUserActivityListBeans.get(3).getEssayUrl());
                        }
                    }
                });
                this.tweet_img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.essayOclicke(myUserActivityListBeans.get(2).getEssayUrl());
                        }
                    }
                });

                // A shop assistant flag of exactly 1 shows the second badge. Any other value hides
                // it, and that reset is needed on a recycled block.
                if (myShopListBeans.get(0).getJcunitedShopassistant() == 1) {
                    fragment_home_new_tuiguang_two.setVisibility(View.VISIBLE);
                } else {
                    fragment_home_new_tuiguang_two.setVisibility(View.GONE);
                }

                // shopUrl holds several ';'-separated image urls; the first one is shown
                if (myShopListBeans.get(0).getShopUrl() != null && myShopListBeans.get(0).getShopUrl().length() > 1)
                    GlideUtils.setImage(myShopListBeans.get(0).getShopUrl().split(";")[0], this.tweet_img7);
                // The shop name is set even when the image is skipped. A null or one-character url
                // leaves tweet_img7 with whatever image it had before.
                this.tweet_text7.setText(myShopListBeans.get(0).getShopName());
                // The tap passes the shop's numeric id, not its url, to the listener.
                this.tweet_img7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClicke != null) {
                            myOnClicke.businessOnlicke(myShopListBeans.get(0).getId());
                        }
                    }
                });
            }
        }

        /**
         * Setting null is allowed. Every click handler checks for it, so taps simply do nothing
         * until a listener is set.
         */
        public void setMyOnClicke(MyOnClicke myOnClicke) {
            this.myOnClicke = myOnClicke;
        }


        /**
         * The host implements these callbacks. Several of them receive live views from the bound
         * row so the host can update that row directly instead of rebinding it.
         */
        public interface MyOnClicke {
            /**
             * The TextView is the follow button when the avatar is tapped and null when a comment
             * name is tapped.
             */
            void personalDatils(int userId, TextView isAttention);

            /**
             * The CheckBox and the two TextViews are the card's like box, like counter and comment
             * counter.
             */
            void dynamicDatils(int activityId, int postusUserId, int contentType, int isAttention, int isLike, CheckBox checkBox, TextView like, TextView comment);

            /**
             * The position is the one captured when the row was bound, not a value looked up at
             * click time.
             */
            void isLike(CheckBox checkBox, int activityId, TextView like, int position);

            /**
             * This receives all image urls of the carousel and the index of the tapped image.
             */
            void pothtoDatils(List<String> list, int postion);

            /**
             * The first argument receives the author's user id, and the TextView is the follow
             * button to relabel.
             */
            void attention(int pagerNumber, TextView textView, MyHomeNewRevisionBean revisionBean);

            /**
             * This receives the id of the first shop entry.
             */
            void businessOnlicke(int id);
            void onVideoItemClick(int position);
            /**
             * This receives the essay url of the tapped article tile.
             */
            void essayOclicke(String url);
        }
}
