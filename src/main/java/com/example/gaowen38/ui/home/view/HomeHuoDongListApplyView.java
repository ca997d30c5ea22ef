/*
 * Renders ten applicant slots for one activity entry and routes taps on them. Slots 1-5 form the
 * gender 1 group and slots 6-10 the gender 0 group. initView collects each group's head, VIP and
 * apply images into parallel five-element lists indexed by position. A caller invokes setData,
 * which resets every slot to a placeholder, records whether the current user is among the
 * applicants, splits the applicants by gender and fills the slots in list order. onClick turns a
 * slot into a position and gender pair, and getHeadClick then opens a profile, the apply page or
 * the cancel page, telling the caller's listener after either of the last two.
 */
package com.example.gaowen38.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.prirarel.viewlibrary.utils.Lg;
import cn.prirarel.viewlibrary.utils.ToastUtils;
import cn.prirarel.viewlibrary.utils.ViewUtils;
import cn.prirarel.viewlibrary.widgets.CRelativeLayout;

import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeHuoDongDataBean;
import com.example.gaowen38.data.bean.HuoDongApplyParamsBean;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.lib.manager.LoginCheckManager;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.JniDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页活动列表 - 申请表 数据列表
 */

public class HomeHuoDongListApplyView extends CRelativeLayout implements View.OnClickListener {

    /**
     * Log tag for the debug message written when the current user taps their own slot.
     */
    private final String TAG = HomeHuoDongListApplyView.class.getSimpleName();

    private Context mContext;
    /**
     * Obtained from the constructor context by a cast; used for toasts, the current-user ID
     * lookup, the login check and starting other pages.
     */
    private Activity activity;
    /**
     * Most recent non-empty applicant list passed to setData; a null or empty list leaves the
     * previous one in place.
     */
    private List<HomeHuoDongDataBean.UserIconListBean> dataList;

    /**
     * Applicants with gender 0 and gender 1 respectively, in dataList order, rebuilt by
     * resetApplyUserListData. They stay null until the first non-empty setData and never hold null
     * entries. Index i in each list lines up with slot position i of that gender's view lists.
     */
    private List<HomeHuoDongDataBean.UserIconListBean> dataNanList;
    private List<HomeHuoDongDataBean.UserIconListBean> dataNvList;

    /**
     * Passed on unchanged to the apply and cancel pages.
     */
    private HuoDongApplyParamsBean paramsData;

    /**
     * Needed for the apply and cancel actions to do anything: without it getApplyClick and
     * getApplyCancelClick return without starting a page.
     */
    private OnPositionClickListener onPositionClickListener;

    /**
     * True when the current user's ID matches an applicant of either gender in the last non-empty
     * setData. A tap on a group's trailing plus slot then shows a toast instead of starting a new
     * application.
     */
    private boolean isApply;

    /**
     * Per-slot placeholder heads for the gender 0 group, indexed by slot position 0-4. They also
     * serve as the Glide placeholder while a remote head loads. getDefaultHead indexes this array
     * for all five slots without a bounds check, so it must hold at least five entries.
     */
    private int [] imgNanArray = {R.mipmap.img_default_apply_head_nan_1,R.mipmap.img_default_apply_head_nan_2,
            R.mipmap.img_default_apply_head_nan_3,R.mipmap.img_default_apply_head_nan_4,R.mipmap.img_default_apply_head_nan_5};

    /**
     * Same role for the gender 1 group.
     */
    private int [] imgNvArray = {R.mipmap.img_default_apply_head_nv_1,R.mipmap.img_default_apply_head_nv_2,
            R.mipmap.img_default_apply_head_nv_3,R.mipmap.img_default_apply_head_nv_4,R.mipmap.img_default_apply_head_nv_5};

    /**
     * Parallel view lists per group: index i of the head, VIP and apply lists all belong to the
     * same slot container. Slots 1-5 go into the Nv lists and slots 6-10 into the Nan lists.
     */
    private List<ImageView> headNanViewList = new ArrayList<>();
    private List<ImageView> headNvViewList = new ArrayList<>();
    private List<ImageView> headVipNanViewList = new ArrayList<>();
    private List<ImageView> headVipNvViewList = new ArrayList<>();
    private List<ImageView> applyNanViewList = new ArrayList<>();
    private List<ImageView> applyNvViewList = new ArrayList<>();

    /**
     * Individual references, kept only to build the view lists in initView.
     */
    private ImageView ivHead1,ivHead2,ivHead3,ivHead4,ivHead5,ivHead6,ivHead7,ivHead8,ivHead9,ivHead10;
    private ImageView ivHeadVip1,ivHeadVip2,ivHeadVip3,ivHeadVip4,ivHeadVip5,ivHeadVip6,ivHeadVip7,ivHeadVip8,ivHeadVip9,ivHeadVip10;
    private ImageView ivApply1,ivApply2,ivApply3,ivApply4,ivApply5,ivApply6,ivApply7,ivApply8,ivApply9,ivApply10;

    private boolean isApplyStatus;

    /**
     * Both constructors run the same init, so instances created in code and instances inflated
     * from XML are set up identically.
     */
    public HomeHuoDongListApplyView(Context context) {
        super(context);
        init(context);
    }

    public HomeHuoDongListApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The context must be an Activity. The cast comes before the edit-mode check, so any other
     * context throws ClassCastException even in the layout editor. In edit mode the view stops
     * after storing the context, so no layout is inflated and no lists are filled.
     */
    private void init(Context context) {
        this.activity= (Activity) context;
        this.mContext = context;
        if (isInEditMode()) {
            return;
        }
        // Order matters: initView looks up the inflated children, and initViewListener attaches to
        // the same containers.
        inflateLayout();
        initView();
        initViewListener();
    }

    private void inflateLayout() {
        try {
            // attachToRoot true makes the slot containers children of this view, so the plain
            // findViewById calls in initView and initViewListener reach them.
            LayoutInflater.from(getContext()).inflate(R.layout.lv_home_huodong_list_apply, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        View viewHead1;
        View viewHead2;
        View viewHead3;
        View viewHead4;
        View viewHead5;
        View viewHead6;
        View viewHead7;
        View viewHead8;
        View viewHead9;
        View viewHead10;

        // Every container reuses the same three child IDs, so each image is looked up inside its
        // own container. A lookup from this view would only return the first match in the tree.
        viewHead1 = findViewById(R.id.vw_home_huodong_list_apply_1);
        ivHead1 = (ImageView) viewHead1.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip1 = (ImageView) viewHead1.findViewById(R.id.iv_home_huodong_vip);
        ivApply1 = (ImageView) viewHead1.findViewById(R.id.iv_home_huodong_apply);

        viewHead2 = findViewById(R.id.vw_home_huodong_list_apply_2);
        ivHead2 = (ImageView) viewHead2.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip2 = (ImageView) viewHead2.findViewById(R.id.iv_home_huodong_vip);
        ivApply2 = (ImageView) viewHead2.findViewById(R.id.iv_home_huodong_apply);

        viewHead3 = findViewById(R.id.vw_home_huodong_list_apply_3);
        ivHead3 = (ImageView) viewHead3.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip3 = (ImageView) viewHead3.findViewById(R.id.iv_home_huodong_vip);
        ivApply3 = (ImageView) viewHead3.findViewById(R.id.iv_home_huodong_apply);

        viewHead4 = findViewById(R.id.vw_home_huodong_list_apply_4);
        ivHead4 = (ImageView) viewHead4.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip4 = (ImageView) viewHead4.findViewById(R.id.iv_home_huodong_vip);
        ivApply4 = (ImageView) viewHead4.findViewById(R.id.iv_home_huodong_apply);

        viewHead5 = findViewById(R.id.vw_home_huodong_list_apply_5);
        ivHead5 = (ImageView) viewHead5.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip5 = (ImageView) viewHead5.findViewById(R.id.iv_home_huodong_vip);
        ivApply5 = (ImageView) viewHead5.findViewById(R.id.iv_home_huodong_apply);

        viewHead6 = findViewById(R.id.vw_home_huodong_list_apply_6);
        ivHead6 = (ImageView) viewHead6.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip6 = (ImageView) viewHead6.findViewById(R.id.iv_home_huodong_vip);
        ivApply6 = (ImageView) viewHead6.findViewById(R.id.iv_home_huodong_apply);

        viewHead7 = findViewById(R.id.vw_home_huodong_list_apply_7);
        ivHead7 = (ImageView) viewHead7.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip7 = (ImageView) viewHead7.findViewById(R.id.iv_home_huodong_vip);
        ivApply7 = (ImageView) viewHead7.findViewById(R.id.iv_home_huodong_apply);

        viewHead8 = findViewById(R.id.vw_home_huodong_list_apply_8);
        ivHead8 = (ImageView) viewHead8.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip8 = (ImageView) viewHead8.findViewById(R.id.iv_home_huodong_vip);
        ivApply8 = (ImageView) viewHead8.findViewById(R.id.iv_home_huodong_apply);

        viewHead9 = findViewById(R.id.vw_home_huodong_list_apply_9);
        ivHead9 = (ImageView) viewHead9.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip9 = (ImageView) viewHead9.findViewById(R.id.iv_home_huodong_vip);
        ivApply9 = (ImageView) viewHead9.findViewById(R.id.iv_home_huodong_apply);

        viewHead10 = findViewById(R.id.vw_home_huodong_list_apply_10);
        ivHead10 = (ImageView) viewHead10.findViewById(R.id.iv_home_huodong_apply_head);
        ivHeadVip10 = (ImageView) viewHead10.findViewById(R.id.iv_home_huodong_vip);
        ivApply10 = (ImageView) viewHead10.findViewById(R.id.iv_home_huodong_apply);

        if(headNanViewList==null) headNanViewList = new ArrayList<>();
        if(headNvViewList==null) headNvViewList = new ArrayList<>();
        if(headVipNanViewList==null) headVipNanViewList = new ArrayList<>();
        if(headVipNvViewList==null) headVipNvViewList = new ArrayList<>();
        if(applyNanViewList==null) applyNanViewList = new ArrayList<>();
        if(applyNvViewList==null) applyNvViewList = new ArrayList<>();

        // Slots 1-5 fill the gender 1 lists in order, so list index 0 is slot 1. Slots 6-10 fill
        // the gender 0 lists, where index 0 is slot 6.
        headNvViewList.add(ivHead1);
        headNvViewList.add(ivHead2);
        headNvViewList.add(ivHead3);
        headNvViewList.add(ivHead4);
        headNvViewList.add(ivHead5);

        headNanViewList.add(ivHead6);
        headNanViewList.add(ivHead7);
        headNanViewList.add(ivHead8);
        headNanViewList.add(ivHead9);
        headNanViewList.add(ivHead10);


        headVipNvViewList.add(ivHeadVip1);
        headVipNvViewList.add(ivHeadVip2);
        headVipNvViewList.add(ivHeadVip3);
        headVipNvViewList.add(ivHeadVip4);
        headVipNvViewList.add(ivHeadVip5);

        headVipNanViewList.add(ivHeadVip6);
        headVipNanViewList.add(ivHeadVip7);
        headVipNanViewList.add(ivHeadVip8);
        headVipNanViewList.add(ivHeadVip9);
        headVipNanViewList.add(ivHeadVip10);

        applyNvViewList.add(ivApply1);
        applyNvViewList.add(ivApply2);
        applyNvViewList.add(ivApply3);
        applyNvViewList.add(ivApply4);
        applyNvViewList.add(ivApply5);

        applyNanViewList.add(ivApply6);
        applyNanViewList.add(ivApply7);
        applyNanViewList.add(ivApply8);
        applyNanViewList.add(ivApply9);
        applyNanViewList.add(ivApply10);
    }

    private void initViewListener() {
        // The whole slot container takes the tap, so the head, the VIP badge and the apply icon
        // all route to onClick.
        findViewById(R.id.vw_home_huodong_list_apply_1).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_2).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_3).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_4).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_5).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_6).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_7).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_8).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_9).setOnClickListener(this);
        findViewById(R.id.vw_home_huodong_list_apply_10).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Maps a container to its position within its group and to the group's gender. For
        // example, slot 7 gives position 1 with gender 0, and slot 3 gives position 2 with gender
        // 1.
        switch (view.getId()) {
            case R.id.vw_home_huodong_list_apply_1:
                getHeadClick(0,1);
                break;
            case R.id.vw_home_huodong_list_apply_2:
                getHeadClick(1,1);
                break;
            case R.id.vw_home_huodong_list_apply_3:
                getHeadClick(2,1);
                break;
            case R.id.vw_home_huodong_list_apply_4:
                getHeadClick(3,1);
                break;
            case R.id.vw_home_huodong_list_apply_5:
                getHeadClick(4,1);
                break;
            case R.id.vw_home_huodong_list_apply_6:
                getHeadClick(0,0);
                break;
            case R.id.vw_home_huodong_list_apply_7:
                getHeadClick(1,0);
                break;
            case R.id.vw_home_huodong_list_apply_8:
                getHeadClick(2,0);
                break;
            case R.id.vw_home_huodong_list_apply_9:
                getHeadClick(3,0);
                break;
            case R.id.vw_home_huodong_list_apply_10:
                getHeadClick(4,0);
                break;
        }
    }

    /**
     * 重置列表数据
     */
    public void setData(HuoDongApplyParamsBean paramsData, List<HomeHuoDongDataBean.UserIconListBean> dataList, int isLiveStatus, int isFullNanStatus, int isFullNvStatus,
                        OnPositionClickListener onPositionClickListener) {
        // isApply starts false and stays false when dataList is null or empty, even if an earlier
        // call had set it.
        this.isApply = false;
        this.paramsData = paramsData;
        this.onPositionClickListener = onPositionClickListener;
        // Every slot is reset to its placeholder before data is applied. With a null or empty
        // dataList the method stops after this, and dataNanList and dataNvList are left empty
        // for click handling.
        getDefaultHead();
        if(dataNanList!=null) dataNanList.clear();
        if(dataNvList!=null) dataNvList.clear();
        if(dataList!=null&&dataList.size()!=0) {
            this.dataList = dataList;
            // Stops at the first applicant whose ID, converted to a string, equals the current
            // user's ID; null entries are skipped. For IDs 12, 34, 56 and a current user "34",
            // isApply is set on the second entry and the loop breaks.
            for (int i=0;i<dataList.size();i++) {
                if(dataList.get(i)!=null) {
                    if(String.valueOf(dataList.get(i).getUserId()).equals(JniDataUtils.getUserId(activity))) {
                        isApply = true;
                        break;
                    }else {
                        isApply = false;
                    }
                }
            }
            // The split has to come before setHeadData, because setHeadData reads dataNanList and
            // dataNvList.
            resetApplyUserListData();
            setHeadData();
        }
    }

    /**
     *  重置申请人列表数据
     */
    private void resetApplyUserListData() {
        // Null entries, and entries with a gender other than 0 or 1, go into neither list, so they
        // never reach a slot. For genders 1, 0, 1, 2 the gender 1 list gets entries 0 and 2, the
        // gender 0 list gets entry 1, and entry 3 is dropped.
        if (dataList != null && dataList.size() != 0) {
            /** 获取男生列表 */
            if (dataNanList == null) {
                dataNanList = new ArrayList<>();
            } else {
                dataNanList.clear();
            }
            /** 获取女生列表 */
            if (dataNvList == null) {
                dataNvList = new ArrayList<>();
            } else {
                dataNvList.clear();
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) != null) {
                    if(dataList.get(i).getGender()==0) {
                        dataNanList.add(dataList.get(i));
                    }else if(dataList.get(i).getGender()==1) {
                        dataNvList.add(dataList.get(i));
                    }
                }
            }
        }
    }

    /**
     * Hides every VIP badge and apply icon, and puts the per-slot placeholder on each head. It
     * then shows the plus icon on position 4 only, which is how a group with no applicants looks:
     * four placeholders and one plus slot.
     */
    private void getDefaultHead() {
        if(headNanViewList!=null &&headNanViewList.size()>0) {
            if (headVipNanViewList != null && headVipNanViewList.size() > 0) {
                if (applyNanViewList != null && applyNanViewList.size() > 0) {
                    // The loop bound and the last-index test use the sizes of other lists in the
                    // same group pair. All of these lists hold five views as built in initView, so
                    // every slot is covered.
                    for (int i = 0; i < headNvViewList.size(); i++) {
                        ViewUtils.setViewVisibility(headVipNanViewList.get(i),false);
                        ViewUtils.setViewVisibility(applyNanViewList.get(i),false);
                        headNanViewList.get(i).setImageResource(R.mipmap.img_home_huodong_apply_vip_nan);
                        headNanViewList.get(i).setImageResource(imgNanArray[i]);
                        if(i==applyNanViewList.size()-1) {
                            applyNanViewList.get(i).setImageResource(R.mipmap.img_home_huodong_apply_icon);
                            ViewUtils.setViewVisibility(applyNanViewList.get(i),true);
                        }
                    }
                }
            }
        }

        if(headNvViewList!=null &&headNvViewList.size()>0) {
            if (headVipNvViewList != null && headVipNvViewList.size() > 0) {
                if (applyNvViewList != null && applyNvViewList.size() > 0) {
                    // Same reset for the gender 1 group, which is slots 1-5.
                    for (int i = 0; i < headNvViewList.size(); i++) {
                        ViewUtils.setViewVisibility(headVipNvViewList.get(i),false);
                        ViewUtils.setViewVisibility(applyNvViewList.get(i),false);
                        headNvViewList.get(i).setImageResource(R.mipmap.img_home_huodong_apply_vip_nv);
                        headNvViewList.get(i).setImageResource(imgNvArray[i]);
                        if(i==applyNanViewList.size()-1) {
                            applyNvViewList.get(i).setImageResource(R.mipmap.img_home_huodong_apply_icon);
                            ViewUtils.setViewVisibility(applyNvViewList.get(i),true);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置头像列表
     */
    private void setHeadData() {
        // A group whose applicant list is empty is skipped and keeps the reset from
        // getDefaultHead. Otherwise each of the five slots shows the applicant at the same index,
        // or placeholders once the index runs past the list. With three gender 0 applicants,
        // positions 0-2 show their heads, position 3 shows a placeholder with no icon, and
        // position 4 shows a placeholder with the plus icon.
        if(headNanViewList!=null &&headNanViewList.size()>0) {
            if (headVipNanViewList != null && headVipNanViewList.size() > 0) {
                if (applyNanViewList != null && applyNanViewList.size() > 0) {
                    if(dataNanList!=null&&dataNanList.size()>0) {
                        for (int i = 0; i < headNanViewList.size(); i++) {
                            if(i>dataNanList.size()-1) {
                                setHeadVipIcon(headVipNanViewList.get(i),null,0);
                                setHeadIcon(i,headNanViewList.get(i),null,0);
                                setApplyIcon(i,applyNanViewList.get(i),null);
                            }else if(dataNanList.get(i)!=null) {
                                setHeadVipIcon(headVipNanViewList.get(i),dataNanList.get(i),0);
                                setHeadIcon(i,headNanViewList.get(i),dataNanList.get(i),0);
                                setApplyIcon(i,applyNanViewList.get(i),dataNanList.get(i));
                            }else  {
                                setHeadVipIcon(headVipNanViewList.get(i),null,0);
                                setHeadIcon(i,headNanViewList.get(i),null,0);
                                setApplyIcon(i,applyNanViewList.get(i),null);
                            }
                        }
                    }
                }
            }
        }

        // Same fill for the gender 1 group, passing gender 1 so that the gender 1 placeholders are
        // used.
        if(headNvViewList!=null &&headNvViewList.size()>0) {
            if (headVipNvViewList != null && headVipNvViewList.size() > 0) {
                if (applyNvViewList != null && applyNvViewList.size() > 0) {
                    if(dataNvList!=null&&dataNvList.size()>0) {
                        for (int i = 0; i < headNvViewList.size(); i++) {
                            if(i>dataNvList.size()-1) {
                                setHeadVipIcon(headVipNvViewList.get(i),null,1);
                                setHeadIcon(i,headNvViewList.get(i),null,1);
                                setApplyIcon(i,applyNvViewList.get(i),null);
                            }else if(dataNvList.get(i)!=null) {
                                setHeadVipIcon(headVipNvViewList.get(i),dataNvList.get(i),1);
                                setHeadIcon(i,headNvViewList.get(i),dataNvList.get(i),1);
                                setApplyIcon(i,applyNvViewList.get(i),dataNvList.get(i));
                            }else  {
                                setHeadVipIcon(headVipNvViewList.get(i),null,1);
                                setHeadIcon(i,headNvViewList.get(i),null,1);
                                setApplyIcon(i,applyNvViewList.get(i),null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置VIP条件
     */
    public void setHeadVipIcon(ImageView vipImageView, HomeHuoDongDataBean.UserIconListBean bean, int gender) {
        // Only hides the badge for an empty slot. For an applicant, the badge stays as
        // getDefaultHead left it, which is hidden.
        if(bean==null) {
            ViewUtils.setViewVisibility(vipImageView,false);
        }
    }

    /**
     * 设置头像
     */
    public void setHeadIcon(int position, ImageView headImageView, HomeHuoDongDataBean.UserIconListBean bean, int gender) {
        // An applicant with a non-empty icon URL is loaded through Glide, using the slot's own
        // placeholder; one without a URL gets the placeholder directly. A gender other than 0 or
        // 1, or a position of 5 or more with a URL, leaves the image untouched.
        if(bean==null) {
            getHeadDefault(position,headImageView,gender);
        }else {
            if(!TextUtils.isEmpty(bean.getUserIconUrl())) {
                if(gender==0) {
                    if(imgNanArray!=null && imgNanArray.length>0&&position<imgNanArray.length) {
                        GlideUtils.loadImage(bean.getUserIconUrl(), headImageView,imgNanArray[position]);
                    }
                }else if(gender==1) {
                    if(imgNvArray!=null && imgNvArray.length>0&&position<imgNvArray.length) {
                        GlideUtils.loadImage(bean.getUserIconUrl(), headImageView,imgNvArray[position]);
                    }
                }
            }else {
                getHeadDefault(position,headImageView,gender);
            }
        }
    }

    /**
     * 获取默认头像
     */
    private void getHeadDefault(int position,ImageView headImageView,int gender) {
        // Uses the per-slot placeholder for positions inside the array and falls back to the
        // group's first placeholder for any larger position. Other gender values change nothing.
        if(gender==0) {
            if(imgNanArray!=null && imgNanArray.length>0&&position<imgNanArray.length) {
                headImageView.setImageResource(imgNanArray[position]);
            }else {
                headImageView.setImageResource(R.mipmap.img_default_apply_head_nan_1);
            }
        }else if(gender==1) {
            if(imgNvArray!=null && imgNvArray.length>0&&position<imgNvArray.length) {
                headImageView.setImageResource(imgNvArray[position]);
            }else {
                headImageView.setImageResource(R.mipmap.img_default_apply_head_nv_1);
            }
        }
    }

    /**
     * 设置加号状态
     */
    public void setApplyIcon(int position,ImageView applyImageView, HomeHuoDongDataBean.UserIconListBean bean) {
        // There are three outcomes. An empty slot at position 4 shows the plus icon; the index
        // comes from headNanViewList's size and is used for both groups. The current user's own
        // slot shows the cancel icon, and every other slot hides the icon. So a group with five
        // applicants shows no plus icon.
        if(bean==null) {
            if(position==headNanViewList.size()-1) {
                applyImageView.setImageResource(R.mipmap.img_home_huodong_apply_icon);
                ViewUtils.setViewVisibility(applyImageView,true);
            }else {
                ViewUtils.setViewVisibility(applyImageView,false);
            }
        }else if(String.valueOf(bean.getUserId()).equals(JniDataUtils.getUserId(activity))) {
            applyImageView.setImageResource(R.mipmap.img_home_huodong_apply_cancel_icon);
            ViewUtils.setViewVisibility(applyImageView,true);
        }else {
            ViewUtils.setViewVisibility(applyImageView,false);
        }
    }


    /**
     * 头像点击/加号点击
     */
    private void getHeadClick(int position,int gender) {
        // Returns before anything else when LoginCheckManager.getIsLoginState returns true; the
        // rest only runs when it returns false.
        if(LoginCheckManager.getIsLoginState(activity)) return;
        // If the group has applicants, a tap past the last one acts only on position 4. There it
        // starts an application when isApply is false and shows a toast when it is true. A tap on
        // an applicant cancels if it is the current user and otherwise opens that user's profile
        // by ID. Example: with two gender 0 applicants, slot 8 does nothing, slot 10 applies, and
        // slot 6 opens the first applicant.
        if(gender==0) {
            if(dataNanList!=null&&dataNanList.size()!=0) {
                if(position>dataNanList.size()-1) {
                    if(position==headNanViewList.size()-1) {
                        if(!isApply) {
                            getApplyClick(gender);
                        }else {
                            ToastUtils.show(activity,R.string.txt_dialog_home_apply_toast_6);
                        }
                    }
                }else if(String.valueOf(dataNanList.get(position).getUserId()).equals(JniDataUtils.getUserId(activity))){
                    Lg.d(TAG,getResources().getString(R.string.txt_dialog_home_apply_toast_7));
                    //取消申请
                    getApplyCancelClick(gender);
                }else {
                    App.getUserManager().getHomeUserInfoActivity(activity,String.valueOf(dataNanList.get(position).getUserId()));
                }
            }else {
                // With no applicants in this group, only position 4 reacts, and it goes straight
                // to getApplyClick.
                if(position==headNanViewList.size()-1) {
                    getApplyClick(gender);
                }
            }
        }else if(gender==1) {
            // Same rules for the gender 1 group, where position 4 is slot 5.
            if(dataNvList!=null&&dataNvList.size()!=0) {
                if(position>dataNvList.size()-1) {
                    if(position==headNvViewList.size()-1) {
                        if(!isApply) {
                            getApplyClick(gender);
                        }else {
                            ToastUtils.show(activity,R.string.txt_dialog_home_apply_toast_6);
                        }
                    }
                }else if(String.valueOf(dataNvList.get(position).getUserId()).equals(JniDataUtils.getUserId(activity))){
                    Lg.d(TAG,getResources().getString(R.string.txt_dialog_home_apply_toast_7));
                    //取消申请
                    getApplyCancelClick(gender);
                }else {
                    App.getUserManager().getHomeUserInfoActivity(activity,String.valueOf(dataNvList.get(position).getUserId()));
                }
            }else {
                if(position==headNvViewList.size()-1) {
                    getApplyClick(gender);
                }
            }
        }
    }

    /**
     * 申请点击
     */
    private void getApplyClick(int gender) {
        //男生=0,女生=1;
        if(gender==0) {
            // A tap on a group's plus slot is refused with a toast when App.getUserGender()
            // returns the other group's value, so a user can only apply in the group matching
            // their own value. A value other than 0 or 1 passes both checks.
            if(App.getUserGender()==1) {
                //女生看男生申请状态
                ToastUtils.show(activity,R.string.txt_dialog_home_apply_toast_10);
                return;
            }
        }else if(gender==1) {
            if(App.getUserGender()==0) {
                //男生看女生申请状态
                ToastUtils.show(activity,R.string.txt_dialog_home_apply_toast_11);
                return;
            }
        }
        // The apply page opens only when a listener is set, and the listener is told right after
        // the page starts; no result is passed back.
        if(onPositionClickListener!=null) {
            App.getHomeManager().getHomeApplyActivity(activity, paramsData,gender);
            onPositionClickListener.onClick();
        }
    }

    /**
     * 取消申请点击
     */
    private void getApplyCancelClick(int gender) {
        // Same listener guard as getApplyClick. No gender check runs here, since the tap has
        // already matched the current user's own slot.
        if(onPositionClickListener!=null) {
            App.getHomeManager().getHomeCancelApplyActivity(activity, paramsData,gender);
            onPositionClickListener.onClick();
        }
    }

    /**
     * VIP点击
     */
    private void getToVipPage() {

    }

    /**
     * Callback supplied to setData. onClick fires right after the apply or cancel page is started,
     * and never for profile taps or refused taps.
     */
    public  interface OnPositionClickListener {
        void onClick();
    }
  }
