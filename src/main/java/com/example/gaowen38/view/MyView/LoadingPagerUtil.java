/*
 * Shows a LoadingPage placeholder over part of an activity and passes error states on to it. The
 * first show call inflates the page and adds it to a parent. Later calls reuse that page and only
 * restart loading, and the error methods do nothing until a page exists. Removing the page
 * detaches it and clears the field, so the next show inflates a fresh one.
 */
package com.example.gaowen38.view.MyView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.gaowen38.R;

public class LoadingPagerUtil {
    private LoadingPage loadingPage;
    private Activity mContext;
    /**
     * Each call returns a new helper bound to the activity passed in.
     */
    public static LoadingPagerUtil getInstance(Activity context){
        LoadingPagerUtil util = new LoadingPagerUtil();
        util.mContext=context;
        return util;
    }
    //显示占位布局
    public void showLodingPage(int loadingType){

        // android.R.id.content is the activity's content frame, so the page covers the whole
        // content area.
        showLodingPage(android.R.id.content, loadingType);

    }
    public void showLodingPage(int parentId, int loadingType){
        View rootView= mContext.findViewById(parentId);
        // A missing id, or a view that is not a ViewGroup, leaves nothing shown.
        if(rootView instanceof ViewGroup){
            showLodingPage((ViewGroup) rootView, loadingType);
        }
    }
    public void showLodingPage(ViewGroup parent, int loadingType){
        if(loadingPage==null){
            loadingPage= (LoadingPage) LayoutInflater.from(mContext).inflate(R.layout.layout_laoding_page, parent, false);
            parent.addView(loadingPage);
        }
        loadingPage.startLoading(loadingType);
    }
    protected void onError() {
        if(loadingPage!=null){
            loadingPage.onError();
        }
    }



    protected void onError(String error_text) {
        if (loadingPage != null) {
            loadingPage.onError(error_text);
            }
        }

    protected void onError(LoadingPage.OnReloadCallBack reloadCallBack, String error_text) {
        if (loadingPage != null) {
            loadingPage.onError(reloadCallBack, error_text);
            }
        }

    public void removeLoadingPage() {
            if (loadingPage != null) {
                ViewGroup parent = (ViewGroup) loadingPage.getParent();
                parent.removeView(loadingPage);
                loadingPage = null;
                }
            }

}
