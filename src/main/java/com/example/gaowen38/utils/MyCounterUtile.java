/*
 * A CountDownTimer that runs for millisInFuture in countDownInterval steps and keeps the given
 * TextView in a field; onTick has an empty body and onFinish calls cancel(). Call start() to begin
 * counting, as with any CountDownTimer.
 */
package com.example.gaowen38.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCounterUtile extends CountDownTimer {

        private static final int MINUTES = 60 * 60;
        private static final int SECONDS = 60;

    private long first = 0, twice = 0, third = 0, mtmp = 0, mtmp2 = 0;
    private TextView textView;
    public MyCounterUtile(long millisInFuture, long countDownInterval, TextView passView) {
        super(millisInFuture, countDownInterval);
        this.textView = passView;
    }

    @Override
    public void onFinish() {
        //停止倒计时
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

}
