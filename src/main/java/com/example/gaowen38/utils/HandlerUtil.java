/*
 * A Handler subclass that wraps sending and removing messages by their what code, with logging.
 * Built through the inherited no-argument constructor, it is bound to the Looper of the thread
 * that creates it. A delay above 0 queues the message delayed; 0 or less sends it at once.
 */
package com.example.gaowen38.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.tencent.mm.opensdk.utils.Log;

public class HandlerUtil extends Handler {
    private final String TAG = Handler.class.getSimpleName();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void handleMessage(Message msg) {
        // Handler's own handleMessage has an empty body, so a subclass must override this to act
        // on messages.
        super.handleMessage(msg);
    }

    /**
     * 发送消息处理
     */

    public void sendHandlerMessage(int what, int delayMillis) {
        Log.d(TAG, "sendHandle what == " + what);
        if (delayMillis > 0) {
            sendEmptyMessageDelayed(what, delayMillis);
        } else {
            sendEmptyMessage(what);
        }
    }


    /**
     * 移除消息处理
     */
    public void removeHandlerMessage(int what) {
        Log.d(TAG, "removeHandlerMessage what == " + what);
        // hasMessages is checked first so removal only runs when a matching message is queued.
        if (hasMessages(what)) {
            removeMessages(what);
        }
    }

    /**
     * 刪除handler产生的所有消息
     */
    public void removeAllHandlerMessage() {
        // A null token removes every pending callback and message on this handler.
        removeCallbacksAndMessages(null);
    }

    public void sendHandlerMessage(int what, int obj, int delayMillis) {
        Message msg = new Message();
        msg.what = what;
        // The int is boxed to Integer, so receivers read msg.obj as an Integer.
        msg.obj = obj;
        sendHandlerMessage(msg, delayMillis);
    }

    public void sendHandlerMessage(int what, String obj, int delayMillis) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        sendHandlerMessage(msg, delayMillis);
    }

    public void sendHandlerMessage(int what, Object obj, int delayMillis) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        sendHandlerMessage(msg, delayMillis);
    }

    private void sendHandlerMessage(Message msg, int delayMillis) {
        if (msg == null) {
            Log.d(TAG, "message == null");
            return;
        }
        if (delayMillis > 0) {
            sendMessageDelayed(msg, delayMillis);
        } else {
            sendMessage(msg);
        }
    }

}
