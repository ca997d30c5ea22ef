/*
 * Shows official activities in a ViewPager, with a grid of member avatars for the activity on the
 * current page. When the view is created, it reads the stored user id and tokens and requests page
 * 1. A successful reply becomes one ImageView per activity, and both lists go to setPager. The
 * position field links pager, grid and clicks: page changes update it and rebuild the grid, and
 * the "more" cell reads list1 at that index. The join button opens the web page of the pager's
 * current activity.
 */
package com.example.gaowen38.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.gaowen38.R;
import com.example.gaowen38.data.bean.HomeOffocialActivityBean;
import com.example.gaowen38.data.remote.retrofit.DataService;
import com.example.gaowen38.exception.ExceptionManager;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.GlideUtils;
import com.example.gaowen38.utils.SPUtils;
import com.example.gaowen38.view.activity.BusinessDistrictH5Activity;
import com.example.gaowen38.view.activity.HomeNewActivityMorePeopleActivity;
import com.example.gaowen38.view.activity.PersonalDetailsActivity;
import com.example.gaowen38.view.adapter.HomeOffocialActivityAdpter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeNewActivityFragment extends Fragment {
    @BindView(R.id.homenew_attivity_massge)
    ViewPager homenewAttivityMassge;
    private HomeOffocialActivityAdpter homeOffocialActivityAdpter;
    /**
     * The stored user id split on ':'. Index 1 is parsed as a number when a member avatar is
     * clicked, to spot the current user.
     */
    private String[] split1;
    @BindView(R.id.home_activity_join)
    ImageView homeActivityJoin;
    @BindView(R.id.home_activity_member_recyclerview)
    RecyclerView homeActivityMemberRecyclerview;
    Unbinder unbinder;
    /**
     * Sent as the page number. Nothing here changes it, so it stays 1.
     */
    private int page = 1;
    /**
     * Index of the pager page selected last. It lives as long as the fragment instance, even
     * across view recreation, which is why setPager checks it against the new list size.
     */
    private int position = 0;
    /**
     * The latest activity list from the server. It stays null until the first successful reply,
     * and onViewClicked checks for that.
     */
    private List<HomeOffocialActivityBean.DataBean> list1;
   private String[] tokens;
    /**
     * Cleared before each refill, so it holds exactly one view per activity in the latest list.
     */
    private List<ImageView> images = new ArrayList<>();
    /**
     * The single request subscription, disposed in onDestroyView.
     */
    private Disposable disposable;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homenew_activity_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        split1 = SPUtils.getUserId(getActivity()).split(":");
        tokens = SPUtils.getTokens(getContext());
        // page and tokens[1] are the request arguments. The work runs on io and delivers on the
        // main thread, where onNext builds views.
        DataService.getService(getContext(), false).ramoteHomeOffocialActivity(String.valueOf(page),tokens[1])
                .flatMap(new Function<HomeOffocialActivityBean, ObservableSource<List<HomeOffocialActivityBean.DataBean>>>() {
                    @Override
                    public ObservableSource<List<HomeOffocialActivityBean.DataBean>> apply(HomeOffocialActivityBean homeOffocialActivityBean) throws Exception {
                        // Only state 0 is unwrapped. Any other state goes to onError with an error
                        // built from the reply's state and message.
                        if (homeOffocialActivityBean.getState() == 0&&homeOffocialActivityBean!=null) {
                            return Observable.just(homeOffocialActivityBean.getData());
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(homeOffocialActivityBean.getState(), homeOffocialActivityBean.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<HomeOffocialActivityBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroyView can cancel a reply still in flight.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<HomeOffocialActivityBean.DataBean> dataBeans) {
                        list1 = dataBeans;
                        images.clear();
                        // One page view per activity
                        for (HomeOffocialActivityBean.DataBean dataBeans1 : dataBeans) {
                            ImageView imageView = new ImageView(getContext());
                            images.add(imageView);
                        }
                        // The two lists are handed over together, with one page view for each
                        // activity.
                        setPager(images, dataBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String su = e.getMessage();
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        // Expired or invalid token: prompt the user to log in again
                        if (!TextUtils.isEmpty(su)) {
                            // A substring match: any message containing "token", "Token" or the
                            // third fixed string opens the re-login dialog. Other errors only
                            // toast.
                            if (su.indexOf("token") != -1 || su.indexOf("Token") != -1 || su.indexOf("失效") != -1) {
                                App.getDialogManager().showTokenFailure(getActivity(), R.layout.dialog_token_failure, R.style.dialogStyleByTokenFailure, false);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Replaces the grid's adapter with one for the given members, in five columns. It is called
     * from setPager and on every page change. There is one cell per member plus a final "more"
     * cell; a null member list gives only the "more" cell.
     */
    public void setRecyclerView(List<HomeOffocialActivityBean.DataBean.UserIconListBean> userIconListBeans) {
        homeActivityMemberRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 5));
        homeActivityMemberRecyclerview.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(App.mContext).inflate(R.layout.image, parent, false);
                return new MyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // With a null list, the single cell at index 0 shows the "more" icon.
                if (userIconListBeans == null) {
                    myViewHolder.getImageView2().setImageResource(R.drawable.touxianggengduo);
                } else {
                    // An index equal to the list size is the extra last cell. For example, with 3
                    // members, cells 0 to 2 load avatars and cell 3 shows the "more" icon.
                    if (i == userIconListBeans.size()) {
                        Glide.with(getContext()).asBitmap().load(R.drawable.touxianggengduo).into(myViewHolder.getImageView2());
                    } else {
                        GlideUtils.setImage(userIconListBeans.get(i).getUserIconUrl(), myViewHolder.getImageView2(), 50);
                    }
                }
                myViewHolder.getImageView2().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userIconListBeans == null) {
                            Intent intent = new Intent(getActivity(), HomeNewActivityMorePeopleActivity.class);
                            // Reads the position field when the click happens, so it opens the
                            // member list of the page selected at that moment.
                            intent.putExtra("actid", list1.get(position).getActId());
                            startActivity(intent);
                        } else {
                            if (i == userIconListBeans.size()) {
                                Intent intent = new Intent(getActivity(), HomeNewActivityMorePeopleActivity.class);
                                intent.putExtra("actid", list1.get(position).getActId());
                                startActivity(intent);
                            } else {
                                int userId = userIconListBeans.get(i).getUserId();
                                // Compares the member's id with the number after ':' in the stored
                                // user id. A click on one's own avatar shows a toast instead of
                                // opening a profile.
                                if (Integer.valueOf(split1[1]) == userId) {
                                    Toast.makeText(getContext(), "您点击了自己！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                                    intent.putExtra("userid", userIconListBeans.get(i).getUserId());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The last cell is the "more members" icon
                if (userIconListBeans == null) {
                    return 1;
                } else {
                    // For example, 4 members give 5 cells, and index 4 is the "more" cell.
                    return userIconListBeans.size() + 1;
                }
            }

            // Finds the avatar ImageView once per inflated cell, so binding does not search the
            // view tree again.
            class MyViewHolder extends RecyclerView.ViewHolder {
                public View rootView;
                public ImageView imageView2;

                public View getRootView() {
                    return rootView;
                }

                public ImageView getImageView2() {
                    return imageView2;
                }

                public MyViewHolder(View rootView) {
                    super(rootView);
                    this.rootView = rootView;
                    this.imageView2 = rootView.findViewById(R.id.imageView2);
                }
            }
        });
    }

    /**
     * Builds the pager adapter from the page views and the data. If the pager field is null, as it
     * is after unbind, all view work is skipped.
     */
    public void setPager(List<ImageView> list, final List<HomeOffocialActivityBean.DataBean> dataBeans) {
        homeOffocialActivityAdpter = new HomeOffocialActivityAdpter(list, dataBeans);
        if (homenewAttivityMassge != null) {
            homenewAttivityMassge.setAdapter(homeOffocialActivityAdpter);
            // Shows members for the remembered position, when the data list reaches it.
            if (position < dataBeans.size()) {
                setRecyclerView(dataBeans.get(position).getUserIconList());
            }
            homenewAttivityMassge.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position1) {
                    // The page is stored before the grid is rebuilt, so a later "more" click opens
                    // this page's activity.
                    position = position1;
                    setRecyclerView(dataBeans.get(position1).getUserIconList());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null if the view is destroyed before the request subscribes.
        if (disposable != null) {
            disposable.dispose();
        }
        // Runs after disposal, so no reply can reach the nulled view fields.
        unbinder.unbind();
    }

    @OnClick(R.id.home_activity_join)
    public void onViewClicked() {
        if (list1 == null || list1.isEmpty()) {
            return;
        }
        Intent intent = new Intent(getActivity(), BusinessDistrictH5Activity.class);
        // Reads the pager's current item, not the stored position; nothing opens until the first
        // response has brought activities.
        intent.putExtra("shangquanh5", list1.get(homenewAttivityMassge.getCurrentItem()).getActUrl());
        startActivity(intent);
    }
}
