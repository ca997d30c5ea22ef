/*
 * Sets up the form for publishing a single activity: a headline field, a time text, a counting
 * content editor and a tag cloud of category choices. onCreateView inflates the layout and binds
 * the views, and initData fills them once onActivityCreated runs, which is after binding. The tag
 * cloud shows thirteen fixed category labels through LiuShiAdapter, in the order they are added.
 */
package com.example.gaowen38.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaowen38.R;
import com.example.gaowen38.ui.adapter.LiuShiAdapter;
import com.example.gaowen38.utils.AnFQNumEditText;
import com.fyales.tagcloud.library.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

public class  ReleaseASingleActivityFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.release_Asingleactivity_linear)
    LinearLayout releaseAsingleactivityLinear;
    @BindView(R.id.release_Asingleactivity_text_time)
    TextView releaseAsingleactivityTextTime;
    @BindView(R.id.release_Asingleactivity_edit_headline)
    EditText releaseAsingleactivityEditHeadline;
    @BindView(R.id.release_Asingleactivity_flow1)
    TagCloudLayout releaseAsingleactivityFlow1;
    @BindView(R.id.release_Asingleactivity_edit_content)
    AnFQNumEditText releaseAsingleactivityEditContent;

    private View view;
    private LiuShiAdapter liuShiAdapter;
    /**
     * The category labels handed to LiuShiAdapter; the tag cloud receives them in this list's
     * order.
     */
    private List<String> strings;
    private String format;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.release_asingleactivity_items, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData touches the bound views, so it must follow ButterKnife.bind in onCreateView,
        // which this callback always does.
        initData();

    }

    private void initData() {
        strings = new ArrayList<>();
        strings.add("音乐");
        strings.add("喜剧");
        strings.add("讲座");
        strings.add("聚会");
        strings.add("电影");
        strings.add("展览");
        strings.add("运动");
        strings.add("公益");
        strings.add("旅行");
        strings.add("赛事");
        strings.add("课程");
        strings.add("亲子");
        strings.add("其它");
        // Configures the content editor with its hint, a minimum height of 168, a length of 500
        // and the Percentage display type, then calls show() after all the settings.
        releaseAsingleactivityEditContent.setEtHint("请输入要对活动发布的字数，如时间、地点、对参加人的要求.....")
                .setEtMinHeight(168)
                .setLength(500)
                .setType("Percentage")
                .show();
        liuShiAdapter = new LiuShiAdapter(getActivity(),strings);
        releaseAsingleactivityFlow1.setAdapter(liuShiAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick(R.id.release_Asingleactivity_linear)
    public void onViewClicked() {
    }
}
