package com.example.gaowen38.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.gaowen38.R;

/**
 * SearchTwoActivity的"用户"页：没有对应的搜索接口，只显示布局
 */
public class UserInfoFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same empty layout as the 综合 page, so a change to fragment_search_empty shows on
        // both tabs.
        return inflater.inflate(R.layout.fragment_search_empty, container, false);
    }
}
