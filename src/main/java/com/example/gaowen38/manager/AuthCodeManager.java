/*
 * Drives a once-per-second tick for an auth-code countdown through a lazily created shared
 * instance. startTimer replaces any running Timer with a new Timer and task. Each run of the task
 * posts a message to handler, and handleMessage forwards it to the current AuthTimerListener, so
 * updateTimer is called from the handler and not from the Timer's own thread. stopTimer cancels
 * both the Timer and the task.
 */
package com.example.gaowen38.manager;

import android.os.Build;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.example.gaowen38.utils.HandlerUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AuthCodeManager {
    private static AuthCodeManager instance;

    public static AuthCodeManager getInstance() {
        if (instance == null) {
            instance = new AuthCodeManager();
        }
        return instance;
    }

    private Timer timer;
    private TimerTask timerTask;

    public AuthCodeManager() {
    }

    private final int HANDLER_WHAT_1001 = 1001;

    public void startTimer(long delay, long period, AuthTimerListener listener) {
        this.listener = listener;
        // A cancelled Timer or TimerTask cannot be scheduled again, so stopTimer nulls them and
        // new ones are created below.
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.sendHandlerMessage(HANDLER_WHAT_1001, 0);
                    }
                }
            };
        }
        // The period argument is not used; after the first delay, ticks always come 1000 ms apart.
        timer.schedule(timerTask, delay, 1000);
    }

    public void stopTimer() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        handler.removeAllHandlerMessage();
    }

    HandlerUtil handler = new HandlerUtil() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_WHAT_1001) {
                // listener can be null if startTimer received none or setListener was given null.
                if (listener != null) {
                    listener.updateTimer();
                }
            }
        }
    };

    private AuthTimerListener listener;

    public void setListener(AuthTimerListener listener) {
        this.listener = listener;
    }

    public interface AuthTimerListener {
        void updateTimer();
    }
}
