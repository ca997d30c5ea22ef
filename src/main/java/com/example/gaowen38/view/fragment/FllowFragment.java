package com.example.gaowen38.view.fragment;

/**
 * FllowActivity各页的关注列表，即IFocusOnFragment（我关注的）
 */
public class FllowFragment extends IFocusOnFragment {
}
