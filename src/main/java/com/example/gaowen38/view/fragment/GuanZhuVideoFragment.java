/*
 * Inflates one fixed layout and returns it without attaching it; the fragment has no other
 * behavior.
 */
package com.example.gaowen38.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.gaowen38.R;

public class GuanZhuVideoFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(R.layout.guangzhu_video_fragment_layout, container, false);

        return view;
    }
}
