/*
 * An empty Fragment subclass that adds no fields or behaviour of its own.
 */
package com.example.gaowen38.view.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
