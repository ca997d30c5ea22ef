// Stand-in for Umeng push com.umeng.message.PushAgent (served push 6.0.1 fails verification under Robolectric, ships .so, needs Umeng's servers): no push service, alias calls report failure.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) callBack.onMessage(false, "alias:" + alias + "添加失败");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) callBack.onMessage(false, "alias:" + alias + "删除失败");
    }
}
