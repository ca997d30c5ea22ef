// Stand-in for Umeng push com.umeng.message.UTrack (not served usable here, see PushAgent): the alias callback.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
