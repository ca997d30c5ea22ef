/*
 * Shows a static page: the fragment only inflates fragment_video_issue and leaves attaching it to
 * the container to the fragment manager.
 */
package com.example.gaowen38.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.gaowen38.R;

public class VideoIssueFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_issue, container, false);
        return view;
    }
}
