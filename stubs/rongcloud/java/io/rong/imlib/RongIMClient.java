// Stand-in for RongCloud IMLib 2.x io.rong.imlib.RongIMClient (not served; no IM server here): connect reports to its callback on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;

public class RongIMClient {
    public enum ErrorCode {UNKNOWN}

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {CONNECTED, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT}

        void onChanged(ConnectionStatus connectionStatus);
    }

    /** An empty token is refused (onTokenIncorrect); any other connects, the token standing for the user id. */
    public static void connect(final String token, final ConnectCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || token.isEmpty()) callback.onTokenIncorrect();
            else callback.onSuccess(token);
        });
    }
}
