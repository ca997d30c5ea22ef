/*
 * Shows one posted activity, either a video or an image post, with its author header, a strip of
 * praise entries and a comment list. It lets the viewer follow the author, like the post, comment
 * on it or reply to a comment. onCreate wires the views and starts the detail request in
 * Thedetailsshow; each result arrives on the main thread in setDynamicAetails, which refills the
 * lists shared with three RecyclerView adapters. The header views live in a separately inflated
 * layout that the comment adapter shows as its header. Comment, like and follow requests share one
 * RxJava pattern: a response with state 0 that meets a per-call data rule is kept, anything else
 * becomes an error, and comment and like successes reload the details.
 */
package com.example.gaowen38.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.CommentBackBean;
import com.example.gaowen38.data.bean.DetailsAboutThePicturesBean;
import com.example.gaowen38.data.bean.EasyLikeBean;
import com.example.gaowen38.data.bean.FocusOnSuccessBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.data.remote.retrofit.WARetrofitService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.ui.adapter.DynamicAetailsImageAdapter;
import com.example.gaowen38.ui.adapter.DynamicAetailsdianzanAdapter;
import com.example.gaowen38.utils.CommunUtils;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.PopWindowPagerUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.MyView.ExpandableTextView;
import com.example.gaowen38.view.adapter.DynamicAetailsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicAetailsActivity extends MyBaseActivity {

    /**
     * Header widgets are looked up in the layout inflated in initView, not bound by ButterKnife,
     * because that layout is not part of the activity's content view when bind runs.
     */
    private ImageView dynamicAetailsIcon;
    private TextView dynamicAetailsHeardName;
    private TextView dynamicAetailsHeardLocation;
    private TextView dynamicAetailsHeardAttention;
    private RecyclerView dynamicAetailsHeardDuotuRecycler;
    private JCVideoPlayerStandard dynamicAetailsHeardJCVideoPlayerStandard;
    private ExpandableTextView dynamicAetailsHeardContent;
    private ImageView dynamicAetailsHeardImgLike;
    private TextView dynamicAetailsHeardLikeNumber;
    private TextView dynamicAetailsHeardContentNumber;
    private RecyclerView dynamicAetailsHeardLikeTongxiangRecycler;
    /**
     * Strings for the horizontal praise strip; the same list object is held by
     * DynamicAetailsdianzanAdapter, so it is cleared and refilled in place, never replaced.
     */
    private List<String> praiseIcon;
    private DynamicAetailsdianzanAdapter dynamicAetailsdianzanAdapter;
    private DynamicAetailsImageAdapter dynamicAetailsImageAdapter;
    /**
     * Backs the image grid; setDynamicAetails puts at most one element in it, the whole activity
     * bean.
     */
    private List<DetailsAboutThePicturesBean.DataBean.UserActivityBean> listimage;
    /**
     * A value of 0 selects the already-following label and background; any other value, including
     * the -1 default for a missing extra, selects the follow style. It is read only in onCreate;
     * later changes go straight to the button.
     */
    private int isFollow;
    /**
     * A value of 0 selects the aixin image, anything else the dianzan image; read only in
     * onCreate.
     */
    private int isPraise;
    /**
     * Comment rows shared with DynamicAetailsAdapter; click positions index straight into this
     * list, so it must hold exactly what the adapter shows.
     */
    private List<DetailsAboutThePicturesBean.DataBean.UserCommentListBean> listcontont;
    private DynamicAetailsAdapter dynamicAetailsAdapter;
    @BindView(R.id.dynsmic_from_writing_text_xq)
    TextView dynsmicFromWritingTextXq;
    @BindView(R.id.dynsmic_from_writing_view_v1)
    View dynsmicFromWritingViewV1;
    @BindView(R.id.dynsmic_from_writing_edit_shuru)
    EditText dynsmicFromWritingEditShuru;
    @BindView(R.id.dynsmic_from_writing_btn_fasong)
    Button dynsmicFromWritingBtnFasong;
    @BindView(R.id.dynsmic_from_writing_recycler_rec)
    RecyclerView dynsmicFromWritingRecyclerRec;
    @BindView(R.id.dynsmic_from_writing_img_fh)
    ImageView dynsmicFromWritingImgFh;
    @BindView(R.id.dynsmic_from_writing_smartrefresh_smart)
    SmartRefreshLayout dynsmicFromWritingSmartrefreshSmart;
    /**
     * Server id of the activity from the last detail response, sent as replyContentId for comments
     * and typeId for likes; it stays 0 until the first response arrives.
     */
    private int id;
    /**
     * The token string split on ':'; index 1 is the value sent as "token", so the stored string
     * must contain a colon with a value after it or indexing throws.
     */
    private String[] split;
    private String dynsmicFromWritingEditShuru1;
    /**
     * Author id from the last response, sent as followedUser when following.
     */
    private int userid;
    /**
     * True makes the next send a plain comment on the post; tapping another user's comment sets it
     * false so the next send is a reply to replyFromUser, and commentback sets it back to true
     * once that reply request is built.
     */
    private boolean conmment = true;
    private List<DetailsAboutThePicturesBean.DataBean.UserCommentListBean> userCommentListBeans;
    private View dyNamicaetailsHeardDianzanView;
    private View dyNamicaetailsHeardViewTwo;
    /**
     * Author of the comment last tapped for replying; read by commentback as receivedUserId.
     */
    private int replyFromUser;
    /**
     * Same author id as userid, used by the header avatar click to open the author's profile.
     */
    private int userId;
    /**
     * The stored user id split on ':'; index 1, parsed as an int, is the viewer's own id in every
     * self-check here.
     */
    private String[] split1;
    /**
     * Id from the "userid" extra; it is sent as userActivityId and compared with the viewer's own
     * id to hide the follow button.
     */
    private int userids;

    /**
     * Reads the follow and like flags from the intent, binds views, starts the first load, sets
     * the initial button states and configures pull-to-refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_aetails2);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        isFollow = intent.getIntExtra("isFollow", -1);
        isPraise = intent.getIntExtra("isPraise", -1);
        praiseIcon = new ArrayList<>();
        listimage = new ArrayList<>();
        listcontont = new ArrayList<>();
        // The request starts before initView and before split1 is set, but its result is observed
        // on the main thread, which cannot deliver it until onCreate returns, so the header views
        // and split1 exist by the time setDynamicAetails uses them.
        Thedetailsshow();
        split = SPUtils.getToken(this).split(":");
        split1 = SPUtils.getUserId(this).split(":");
        initView();
        initData();
        if (isFollow == 0) {
            dynamicAetailsHeardAttention.setBackground(App.mContext.getDrawable(R.drawable.dynamic_aetails_heard_weiguan));
            dynamicAetailsHeardAttention.setText("已关注");
        } else {
            dynamicAetailsHeardAttention.setBackground(App.mContext.getDrawable(R.drawable.dynamic_aetails_heard_guan));
            dynamicAetailsHeardAttention.setText("关注");
        }
        if (isPraise == 0) {
            dynamicAetailsHeardImgLike.setImageResource(R.drawable.aixin);
        } else {
            dynamicAetailsHeardImgLike.setImageResource(R.drawable.dianzan);
        }
        dynsmicFromWritingSmartrefreshSmart.setRefreshHeader(new ClassicsHeader(this));
        dynsmicFromWritingSmartrefreshSmart.setEnableRefresh(true);
        // Only pull-to-refresh is active; a footer is set, but load-more is turned off.
        dynsmicFromWritingSmartrefreshSmart.setEnableLoadMore(false);
        dynsmicFromWritingSmartrefreshSmart.setRefreshFooter(new ClassicsFooter(this));
        dynsmicFromWritingSmartrefreshSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh is called right away, so the spinner stops before the reload's
                // response arrives.
                Thedetailsshow();
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initView() {
        dynamicAetailsAdapter = new DynamicAetailsAdapter(this, listcontont);
        dynamicAetailsAdapter.setOnItemClickListener(new DynamicAetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemHeadPortrait(View view, int position) {
                Intent intent = new Intent(DynamicAetailsActivity.this, PersonalDetailsActivity.class);
                intent.putExtra("userid", listcontont.get(position).getReplyFromUser());
                // Compares the comment author with the viewer's own id; tapping your own avatar
                // only shows a toast instead of opening your profile.
                if (listcontont.get(position).getReplyFromUser() == Integer.valueOf(split1[1])) {
                    Toast.makeText(DynamicAetailsActivity.this, "您点击了自己！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }

            }

            @Override
            public void onItemView(View view, int position) {
                // Remembered for commentback, which sends it as receivedUserId when the next send
                // is a reply.
                replyFromUser = listcontont.get(position).getReplyFromUser();
                if (Integer.valueOf(split1[1]) == replyFromUser) {
                    Toast.makeText(DynamicAetailsActivity.this, "您不能回复自己的评论！", Toast.LENGTH_SHORT).show();
                } else {
                    conmment = false;
                    // Only focuses the input box and raises the keyboard; the reply goes out when
                    // the send button is pressed.
                    showInput(dynsmicFromWritingEditShuru);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dynsmicFromWritingRecyclerRec.setLayoutManager(linearLayoutManager);
        dynsmicFromWritingRecyclerRec.setAdapter(dynamicAetailsAdapter);
        // Inflated with a null parent, so it is not attached to the window; it reaches the screen
        // only as the adapter's header, and every header field below is found inside it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dynamic_aetails_heard_item, null);
        dynamicAetailsAdapter.setHerdeview(inflate);
        dynamicAetailsIcon = (ImageView) inflate.findViewById(R.id.dynamicaetails_icon);
        dynamicAetailsHeardName = (TextView) inflate.findViewById(R.id.dynamicaetails_heard_name);
        dynamicAetailsHeardLocation = (TextView) inflate.findViewById(R.id.dynamicaetails_heard_location);
        dynamicAetailsHeardAttention = (TextView) inflate.findViewById(R.id.dynamicaetails_heard_attention);
        dynamicAetailsHeardDuotuRecycler = (RecyclerView) inflate.findViewById(R.id.dynamicaetails_heard_duotu_recycler);
        dynamicAetailsHeardJCVideoPlayerStandard = (JCVideoPlayerStandard) inflate.findViewById(R.id.dynamicaetails_heard_JCVideoPlayerStandard);
        dynamicAetailsHeardContent = (ExpandableTextView) inflate.findViewById(R.id.dynamicaetails_heard_content);
        dynamicAetailsHeardImgLike = (ImageView) inflate.findViewById(R.id.dynamicaetails_heard_img_like);
        dynamicAetailsHeardLikeNumber = (TextView) inflate.findViewById(R.id.dynamicaetails_heard_like_number);
        dynamicAetailsHeardContentNumber = (TextView) inflate.findViewById(R.id.dynamicaetails_heard_coment_number);
        dynamicAetailsHeardLikeTongxiangRecycler = (RecyclerView) inflate.findViewById(R.id.dynamicaetails_heard_like_touxiang_recycler);
        dyNamicaetailsHeardDianzanView = inflate.findViewById(R.id.dynamicaetails_heard_dianzan_view);
        dyNamicaetailsHeardViewTwo = inflate.findViewById(R.id.dynamicaetails_heard_view_two);
    }

    private void initData() {
        // The praise strip scrolls horizontally over praiseIcon.
        dynamicAetailsdianzanAdapter = new DynamicAetailsdianzanAdapter(this, praiseIcon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dynamicAetailsHeardLikeTongxiangRecycler.setLayoutManager(linearLayoutManager);
        dynamicAetailsHeardLikeTongxiangRecycler.setAdapter(dynamicAetailsdianzanAdapter);
        dynamicAetailsImageAdapter = new DynamicAetailsImageAdapter(this, listimage);
        // A span count of 1 lays the image grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        dynamicAetailsHeardDuotuRecycler.setLayoutManager(gridLayoutManager);
        dynamicAetailsHeardDuotuRecycler.setAdapter(dynamicAetailsImageAdapter);
        dynamicAetailsImageAdapter.setOnItemClickListener(new DynamicAetailsImageAdapter.OnItemClickListener() {
            @Override
            public void onImagesOnClicke(List<String> imagePath, int position) {
                // Opens a pager popup over the tapped image list, starting at the tapped position,
                // and lets a tap dismiss it.
                PopWindowPagerUtils popWindowPagerUtils = PopWindowPagerUtils.getInstance(DynamicAetailsActivity.this);
                popWindowPagerUtils.creatPopWindow();
                popWindowPagerUtils.setPopAnim();
                PopWindowPagerUtils.setPopOnclickeDismiss(true);
                popWindowPagerUtils.setAdapter(imagePath, position);
            }
        });
        dynamicAetailsHeardAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusonsuccess();
            }
        });
        dynamicAetailsHeardImgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        dynamicAetailsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is the author id from the last response; before the first response
                // arrives it is still 0.
                Intent intent = new Intent(DynamicAetailsActivity.this, PersonalDetailsActivity.class);
                intent.putExtra("userid", userId);
                if (Integer.valueOf(split1[1]) == userId) {
                    Toast.makeText(DynamicAetailsActivity.this, "您点击了自己！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Loads the post, its comments and the praise list; it runs on create, on pull-to-refresh and
     * after a comment or like succeeds. The "userid" extra is sent under the key userActivityId
     * and the "xqid" extra under id, and both default to -1 when absent.
     */
    public void Thedetailsshow() {
        Intent intent = getIntent();
        int userActivityb = intent.getIntExtra("xqid", -1);
        userids = intent.getIntExtra("userid", -1);
        WARetrofitService service = DataService.getService(this, false);
        service.getdetailsaboutthepictures(CommunUtils.buildHashMap(new String[]{"userActivityId", "id"}, new Integer[]{userids, userActivityb}))
                .flatMap(new Function<DetailsAboutThePicturesBean, ObservableSource<DetailsAboutThePicturesBean.DataBean>>() {
                    @Override
                    public ObservableSource<DetailsAboutThePicturesBean.DataBean> apply(DetailsAboutThePicturesBean detailsAboutThePicturesBean) throws Exception {
                        // A response counts only when state is 0 and data is present; anything
                        // else becomes an error built from its state and message.
                        if (detailsAboutThePicturesBean.getState() == 0 && detailsAboutThePicturesBean.getData() != null) {
                            return Observable.just(detailsAboutThePicturesBean.getData());
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(detailsAboutThePicturesBean.getState(), detailsAboutThePicturesBean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailsAboutThePicturesBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DetailsAboutThePicturesBean.DataBean data) {
                        setDynamicAetails(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes one response into the header, the image or video area, the comment list and the
     * praise strip; it is called on the main thread for every load.
     */
    private void setDynamicAetails(DetailsAboutThePicturesBean.DataBean data) {
        // The author id is kept in two fields: userid for following and userId for the avatar
        // click.
        userid = data.getUserActivity().getUserId();
        // Hides the follow button when the id from the intent equals the viewer's own id, for
        // example when both are 42.
        if (userids == Integer.valueOf(split1[1])) {
            dynamicAetailsHeardAttention.setVisibility(View.GONE);
        } else {
            dynamicAetailsHeardAttention.setVisibility(View.VISIBLE);
        }
        userCommentListBeans = new ArrayList<>();
        if (data != null) {
            id = data.getUserActivity().getId();
            userId = data.getUserActivity().getUserId();
            DetailsAboutThePicturesBean.DataBean.UserActivityBean userActivity = data.getUserActivity();
            dynamicAetailsHeardName.setText(userActivity.getNickName());
            dynamicAetailsHeardLocation.setText(userActivity.getContentPosition());
            GlideUtils.setImage(userActivity.getUserIconUrl(), dynamicAetailsIcon, 10);
            // A null or empty text hides the expandable content view.
            if (userActivity.getContent() == null || userActivity.getContent().isEmpty()) {
                dynamicAetailsHeardContent.setVisibility(View.GONE);
            } else {
                dynamicAetailsHeardContent.setText(userActivity.getContent());
            }
            // Appending an empty string turns the counts into text, so setText never reads them as
            // a resource id.
            dynamicAetailsHeardLikeNumber.setText(userActivity.getUserPraiseCount() + "");
            dynamicAetailsHeardContentNumber.setText(userActivity.getUserCommentCount() + "");
            // contentType 1 is a video: the image grid is hidden and the player gets the URL. Any
            // other type goes to the image grid. A video with a null URL changes nothing.
            if (userActivity.getContentType() == 1) {
                if (userActivity.getContentUrl() != null) {
                    dynamicAetailsHeardDuotuRecycler.setVisibility(View.GONE);
                    dynamicAetailsHeardJCVideoPlayerStandard.setVisibility(View.VISIBLE);
                    dynamicAetailsHeardJCVideoPlayerStandard.setUp(userActivity.getContentUrl(), 0, "");
                    // Glide's frame option is in microseconds, so 1000000 takes the frame at the
                    // one-second mark of the video, center-cropped, as the player thumbnail.
                    Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop()).load(userActivity.getContentUrl()).into(dynamicAetailsHeardJCVideoPlayerStandard.thumbImageView);
                }
            } else {
                dynamicAetailsHeardJCVideoPlayerStandard.setVisibility(View.GONE);
                dynamicAetailsHeardDuotuRecycler.setVisibility(View.VISIBLE);
                if (userActivity.getContentUrl() != null) {
                    // The grid list is cleared and given the single activity bean, so it holds at
                    // most one element; a null URL hides the grid instead.
                    listimage.clear();
                    listimage.add(data.getUserActivity());
                    dynamicAetailsImageAdapter.notifyDataSetChanged();
                } else {
                    dynamicAetailsHeardDuotuRecycler.setVisibility(View.GONE);
                }
            }
            if (data != null) {
                listcontont.clear();
                // Comments replace the old ones in place because the adapter keeps this same list
                // object.
                listcontont.addAll(data.getUserCommentList());
                dynamicAetailsAdapter.notifyDataSetChanged();
            }
            if (data != null) {
                this.praiseIcon.clear();
                // A null praise list leaves the strip empty instead of failing in addAll.
                if (data.getPraiseIcon() != null) {
                    this.praiseIcon.addAll(data.getPraiseIcon());
                }
                dynamicAetailsdianzanAdapter.notifyDataSetChanged();
            }
            // Only a null praise list shows the dianzan view; any non-null list, even an empty
            // one, shows the second view.
            if (data.getPraiseIcon() != null) {
                dyNamicaetailsHeardDianzanView.setVisibility(View.GONE);
                dyNamicaetailsHeardViewTwo.setVisibility(View.VISIBLE);
            } else {
                dyNamicaetailsHeardDianzanView.setVisibility(View.VISIBLE);
                dyNamicaetailsHeardViewTwo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT, an implicit request to show the keyboard.
        imm.showSoftInput(et, 1);
    }

    @OnClick({R.id.dynsmic_from_writing_btn_fasong, R.id.dynsmic_from_writing_img_fh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dynsmic_from_writing_btn_fasong:
                // The keyboard is raised before the text is checked, so an empty send leaves the
                // box ready for typing.
                showInput(dynsmicFromWritingEditShuru);
                // The text is copied into a field because commentback reads it from there; the box
                // is cleared only after commentback has built its request map.
                dynsmicFromWritingEditShuru1 = dynsmicFromWritingEditShuru.getText().toString();
                if (dynsmicFromWritingEditShuru1.equals("")) {
                    Toast.makeText(this, "请您输入评论内容！", Toast.LENGTH_SHORT).show();
                } else {
                    // Passes the current reply flag; the field is reset inside commentback after a
                    // reply.
                    commentback(conmment);
                    dynsmicFromWritingEditShuru.setText("");
                    hintKbTwo();
                }
                break;
            case R.id.dynsmic_from_writing_img_fh:
                finish();
                break;
        }
    }

    /**
     * Posts the stored text on the activity id as a plain comment (commentType 0) or as a reply
     * (commentType 1 plus receivedUserId). Success reloads the details, and failure toasts the
     * error message. The parameter shadows the field, hence this.conmment below.
     */
    public void commentback(boolean conmment) {
        WARetrofitService service = DataService.getService(this, false);
        Observable<CommentBackBean> commentBackBeanObservable;
        // For example, after tapping a comment by user 42 the flag is false, so the map carries
        // commentType 1 and receivedUserId 42, and the field returns to true so the following send
        // is a plain comment.
        if (conmment == true) {
            commentBackBeanObservable = service.getommentback(CommunUtils.buildHashMap(new String[]{"token", "content", "replyContentId", "commentType"},
                    new String[]{split[1], dynsmicFromWritingEditShuru1, String.valueOf(id), String.valueOf(0)}));
        } else {
            commentBackBeanObservable = service.getommentback(CommunUtils.buildHashMap(new String[]{"token", "content", "replyContentId", "commentType", "receivedUserId"},
                    new String[]{split[1], dynsmicFromWritingEditShuru1, String.valueOf(id), String.valueOf(1), String.valueOf(replyFromUser)}));
            // back to plain comments after a reply was sent
            this.conmment = true;
        }
        commentBackBeanObservable.flatMap(new Function<CommentBackBean, ObservableSource<CommentBackBean>>() {
            @Override
            public ObservableSource<CommentBackBean> apply(CommentBackBean commentBackBean) throws Exception {
                // Unlike follow and like, a comment counts as stored only when the data field is
                // non-null.
                if (commentBackBean.getState() == 0 && commentBackBean.getData() != null) {
                    return Observable.just(commentBackBean);
                } else {
                    return Observable.error(ExceptionManager.buildServerErrorMessage(commentBackBean.getState(), commentBackBean.getMessage()));
                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBackBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentBackBean commentBackBean) {
                        setCommentBack(commentBackBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        CommunUtils.toast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setCommentBack(CommentBackBean commentBackBean) {
        // reloaded once the comment is stored, so the list shows it
        Thedetailsshow();
    }

    /**
     * Sends the token and the author id to the follow endpoint. The same call answers with either
     * a follow or an unfollow message, and setfocusonsuccess reads which one. Success here needs
     * state 0 and a null data field.
     */
    public void focusonsuccess() {
        DataService.getService(this, false).getfocusonsuccess(CommunUtils.buildHashMap(new String[]{"token", "followedUser"},
                new String[]{split[1], String.valueOf(userid)})).flatMap(new Function<FocusOnSuccessBean, ObservableSource<FocusOnSuccessBean>>() {
            @Override
            public ObservableSource<FocusOnSuccessBean> apply(FocusOnSuccessBean focusOnSuccessBean) throws Exception {
                if (focusOnSuccessBean.getState() == 0 && focusOnSuccessBean.getData() == null) {
                    return Observable.just(focusOnSuccessBean);
                }
                return Observable.error(ExceptionManager.buildServerErrorMessage(focusOnSuccessBean.getState(), focusOnSuccessBean.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FocusOnSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FocusOnSuccessBean focusOnSuccessBean) {
                        setfocusonsuccess(focusOnSuccessBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        CommunUtils.toast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from onNext only with state 0, so the failure toast appears only on a direct call.
     * The button changes only on an exact match of one of the two messages; any other message
     * leaves it as it is. The server message is toasted after either branch.
     */
    public void setfocusonsuccess(FocusOnSuccessBean focusOnSuccessBean) {
        if (focusOnSuccessBean.getState() == 0) {
            if (focusOnSuccessBean.getMessage().equals("关注成功")) {
                dynamicAetailsHeardAttention.setText("已关注");
                dynamicAetailsHeardAttention.setBackground(App.mContext.getDrawable(R.drawable.dynamic_aetails_heard_weiguan));
            } else if (focusOnSuccessBean.getMessage().equals("取消关注成功")) {
                dynamicAetailsHeardAttention.setBackground(App.mContext.getDrawable(R.drawable.dynamic_aetails_heard_guan));
                dynamicAetailsHeardAttention.setText("关注");
            }
        } else {
            Toast.makeText(this, "关注失败", Toast.LENGTH_SHORT).show();
        }
        Toast.makeText(this, "" + focusOnSuccessBean.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the token again before each call, then sends the activity id as typeId; as with
     * following, state 0 with null data counts as success.
     */
    public void like() {
        split = SPUtils.getToken(this).split(":");
        DataService.getService(this, false)
                .geteasylike(CommunUtils.buildHashMap(new String[]{"token", "typeId"}, new String[]{split[1], String.valueOf(id)}))
                .flatMap(new Function<EasyLikeBean, ObservableSource<EasyLikeBean>>() {
                    @Override
                    public ObservableSource<EasyLikeBean> apply(EasyLikeBean easyLikeBean) throws Exception {
                        if (easyLikeBean.getState() == 0 && easyLikeBean.getData() == null) {
                            return Observable.just(easyLikeBean);
                        }
                        return Observable.error(ExceptionManager.buildServerErrorMessage(easyLikeBean.getState(), easyLikeBean.getMessage()));
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EasyLikeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EasyLikeBean easyLikeBean) {
                        setlike(easyLikeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        CommunUtils.toast(message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The heart image follows the message text, aixin after a like and dianzan after an unlike,
     * the same images isPraise selects. The reload then brings the count and the praise strip up
     * to date.
     */
    public void setlike(EasyLikeBean easyLikeBean) {
        if (easyLikeBean.getMessage().equals("点赞成功")) {
            dynamicAetailsHeardImgLike.setImageResource(R.drawable.aixin);
        } else if (easyLikeBean.getMessage().equals("取消点赞成功")) {
            dynamicAetailsHeardImgLike.setImageResource(R.drawable.dianzan);
        }
        Thedetailsshow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(int code) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so EventBus no longer holds this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
