// Stand-in for RongCloud IMKit 2.x io.rong.imkit.fragment.ConversationListFragment (not served): an androidx Fragment showing an empty list.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class ConversationListFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always an empty view, unlike IMKit, which lists the conversations of the types in the
        // uri.
        return new FrameLayout(inflater.getContext());
    }
}
