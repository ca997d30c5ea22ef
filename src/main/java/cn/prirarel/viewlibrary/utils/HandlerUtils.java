/*
 * Handler tied to the main looper that sends and removes empty messages by their what code and
 * logs each call through Lg. handleMessage only defers to Handler, so message handling has to come
 * from a subclass.
 */
package cn.prirarel.viewlibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 描述:主线程Handler，按what发送和移除消息<br>
 */
public class HandlerUtils extends Handler {
    private final String TAG = HandlerUtils.class.getSimpleName();

    public HandlerUtils() {
        // Using the main looper means messages are delivered on the UI thread, whichever thread
        // creates this handler.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    public void sendHandlerMessage(int what, int delayMillis) {
        Lg.d(TAG, StringUtils.concat("sendHandle what == ", what));
        // A delay of zero or less sends the message at once instead of scheduling it.
        if (delayMillis > 0) {
            sendEmptyMessageDelayed(what, delayMillis);
        } else {
            sendEmptyMessage(what);
        }
    }

    public void removeHandlerMessage(int what) {
        Lg.d(TAG, StringUtils.concat("removeHandlerMessage what == ", what));
        if (hasMessages(what)) {
            removeMessages(what);
        }
    }
}
