/*
 * Inflates dontai_fragment_layout without attaching it to container and returns it; no views are
 * bound and no data is loaded.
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

public class DongTaiFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dontai_fragment_layout, container, false);


        return view;
    }
}
