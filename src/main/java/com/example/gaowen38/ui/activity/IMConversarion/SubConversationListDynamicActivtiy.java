/*
 * Acts only as a pass-through screen: onCreate sets its layout, opens MyRongSystemPagerActivity
 * through CommunUtils.startIntents, and finishes at once so it does not remain on the back stack.
 */
package com.example.gaowen38.ui.activity.IMConversarion;

import android.os.Bundle;

import com.example.gaowen38.Base.MyBaseActivity;
import com.example.gaowen38.R;
import com.example.gaowen38.utils.CommunUtils;

//打开系统消息界面后关闭自身
public class SubConversationListDynamicActivtiy extends MyBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_conversation_list_dynamic_activtiy);
        CommunUtils.startIntents(this, MyRongSystemPagerActivity.class);
        finish();
    }
}
