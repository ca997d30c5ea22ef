/*
 * Provides countdown helpers for an order-payment timer and a verification-code button, plus
 * helpers that format times. start builds a CountDownTimer through getTimer, keeps it in mTimer
 * and releases it through onDestroy. daojis works out the minutes and seconds left until a target
 * clock value, stores them in the shared second/minute fields and counts them down on a
 * java.util.Timer, delivering strings on the Android main thread. Both daojis and time read the
 * target's last four digits as minutes and seconds and compare them with the current clock
 * formatted as yyyyMMddHHmmss. The static helpers format millisecond values and durations without
 * needing an instance.
 */
package com.example.gaowen38.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.gaowen38.R;
import com.example.gaowen38.globel.App;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownUtil {
    private CountDownTimer mTimer;
    /**
     * This tick period in milliseconds is what start passes to getTimer.
     */
    private int interval = 1000;
    /**
     * daojis sets these remaining values, and its timer task decrements them on the Timer thread.
     */
    private long second,minute;

    public static String getTimeStamp(String string) {
        // The result comes from GetNetworkTime.getWebsiteDatetime for the fixed site string held
        // in site.
        String site = "http://www.ntsc.ac.cn";
        return GetNetworkTime.getWebsiteDatetime(site);
    }


    /**
     * 获取定时器实例
     *
     * @param totalTime      总时长
     * @param countDownInterval        时间间隔
     * @param tvTime         展示倒计时的View
     * @return       返回定时器实例
     */
    private CountDownTimer getTimer( long totalTime,  long countDownInterval,
                                    final TextView tvTime) {
        // Each tick formats the remaining milliseconds as mm:ss and adds an "00：" hours prefix;
        // for example, 125000 ms shows "00：02:05". The timer stays in mTimer until onFinish or
        // onDestroy.
        return new CountDownTimer(totalTime, countDownInterval) {

            @Override
            public void onTick(long leftTime) {
                String time = new SimpleDateFormat("mm:ss").format(new Date(leftTime));
                tvTime.setText("00：" + time);
                String.valueOf(leftTime);//获取剩余毫秒数
            }

            // Takes whole minutes by integer division and rounds the leftover seconds, padding
            // each part to two digits. For example, 125400 ms gives minute 2 and 5.4 rounded to 5,
            // so the result is "02:05".
            public String timeParse(long duration) {
                String time = "";
                long minute = duration / 60000;

                long mseconds = Math.round((duration % 60000) / 1000f);
                time = "";
                if (minute < 10) {
                    time += "0";
                }
                time += minute + ":";
                if (mseconds < 10) {
                    time += "0";
                }
                time += mseconds;
                return time;
            }

            @Override
            public void onFinish() {
                // On finish the view shows the timeout text, and the timer is released so a later
                // start builds a fresh one.
                tvTime.setText("订单支付已超时");
                onDestroy();//计时器完成，释放CountDownTimer的空间
            }
        };
    }


    /**
     * 开始倒计时
     */
    public void start(long seconds, TextView tv) throws ParseException {
        // The value goes to CountDownTimer as its total time, which is in milliseconds. Any
        // earlier timer in mTimer is replaced without being cancelled, so call onDestroy first if
        // one is running.
        mTimer = getTimer(seconds, interval, tv);
        if (seconds < seconds) {
            onDestroy();
        } else {
            mTimer.start();
        }
    }


    /**
     * Builds a number from the year and then the month (Calendar months start at 0, hence +1),
     * day, hour, minute and second, each padded to two digits by addtime, followed by the unpadded
     * milliseconds. StringUtils.toLong with fallback 0 parses the result; at most 17 digits fit
     * easily in a long.
     */
    public Long getData(){
        Calendar c=Calendar.getInstance();

        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int date=c.get(c.DATE);
        int hour=c.get(c.HOUR_OF_DAY);
        int minute=c.get(c.MINUTE);
        int second=c.get(c.SECOND);
        int ms=c.get(Calendar.MILLISECOND);//Calendar获得的是毫秒数

        StringBuffer date1 = new StringBuffer(String.valueOf(year));

        addtime(date1,month+1);
        addtime(date1,date);
        addtime(date1,hour);
        addtime(date1,minute);
        addtime(date1,second);

        date1.append(String.valueOf(ms));

        return StringUtils.toLong(date1.toString(),0);
    }

    public void addtime(StringBuffer date1,int time){

        // Values 0–9 get a leading zero and return early; any other value is appended as-is on the
        // final pass. For example, 7 gives "07" and 42 gives "42".
        for (int i=0;i<10;i++){
            if (time==i){
                date1.append("0"+time);
                return;
            }
            if (i==9){
                date1.append(String.valueOf(time));
            }
        }
    }
    /**
     * Nulling the field after cancel makes repeated calls harmless no-ops.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();//取消计时器
            mTimer = null;
        }
    }


    //日期字符串转换为时间戳
    public Long dateToStamp(String time) throws ParseException {
        // SimpleDateFormat.parse throws ParseException when the text does not fit the pattern. The
        // result is epoch milliseconds in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddmmssms");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        return ts;

    }
    /**
     * Only the minute and second digits of the target and of now take part. A lower target minute
     * wraps by adding 60, and a lower target second borrows one minute. The result joins the two
     * numbers without padding or a separator: target mm=15 ss=30 against now mm=10 ss=45 gives
     * minute 5, then the borrow gives 4 and second 45, so the result is "445".
     */
    public String time(Long date_txt)  {
        long second;//秒
        long minute;//分钟
        long date_ss=date_txt%100;
        long date_mm=date_txt%10000/100;//分
        long date_hh=(date_txt%1000000/100)/100;//时

        Calendar calendar = Calendar.getInstance();
        long date2 = System.currentTimeMillis();
        String time = getDateToString(date2, "yyyyMMddHHmmss");
        String time1=String.valueOf(time);

        Long time_long = StringUtils.toLong(time1, 0);
        long  time_ss=time_long%100; //秒
        long  time_mm=time_long%10000/100;//分


        if (date_mm>=time_mm){
            minute=date_mm-time_mm;

        }else {
            minute=(date_mm+60)-time_mm;

        }
        int xs2=calendar.get(Calendar.MILLISECOND);
        if (date_ss<time_ss){
            minute=minute-1;
            second=(date_ss+60)-time_ss;

        }else {

            second=date_ss-time_ss;
        }



        String minute_new;
        String second_new;
        minute_new=String.valueOf(minute);
        second_new=String.valueOf(second);
        return minute_new+second_new;


    }

    /**
     * Uses the same minute/second difference as time(), stored in the fields. For example, target
     * mm=05 ss=10 against now mm=58 ss=20 gives 5+60−58 = 7, then the borrow gives minute 6 and
     * second 50, so the first emission is "00:06:50".
     */
    public void daojis(final Long date_txt,final Observer subscriber) {

        long date_ss=date_txt%100;//秒
        long date_mm=date_txt%10000/100;//分

        /**
         * 以上已转换完
         * 以下获取系统时间
         */
        long date2 = System.currentTimeMillis();
        String time = getDateToString(date2, "yyyyMMddHHmmss");
        String time1=String.valueOf(time);
        Long time_long = StringUtils.toLong(time1, 0);
        second=time_long%100;
        minute=time_long%10000/100;
        if (date_mm<minute){
            minute=date_mm+60-minute;
        }else {
            minute=date_mm-minute;
        }
        if (date_ss<second){
            minute=minute-1;
            second=date_ss+60-second;

        }else {

            second=date_ss-second;
        }

        //每秒推送一次剩余时间
        new Observable<String>() {
            @Override
            protected void subscribeActual(final Observer<? super String> observer) {
                final Timer timer = new Timer();
                // Disposing the subscription cancels the Timer, so its thread stops with it.
                observer.onSubscribe(Disposables.fromAction(new Action() {
                    @Override
                    public void run() {
                        timer.cancel();
                    }
                }));
                // The Timer's first run is immediate (delay 0), then repeats every 1000 ms, so the
                // first value arrives without a one-second wait.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // When the seconds reach zero, one minute is borrowed before the minute <
                        // 0 check, so the timeout fires once the last minute is used up.
                        if (second == 0) {
                            minute--;
                            second = 60;
                        }
                        // Borrowing from zero minutes means the time is up: it emits the timeout
                        // text and completes.
                        if (minute < 0) {
                            observer.onNext(App.mContext.getString(R.string.dingdanchaosi));
                            observer.onComplete();
                            timer.cancel();
                            return;
                        }
                        // Minutes and seconds below 10 get a leading zero, and the hours part is
                        // always "00".
                        if (minute < 10) {
                            if (second < 10) {
                                observer.onNext("00:0" + minute + ":0" + second);
                            } else {
                                observer.onNext("00:0" + minute + ":" + second);
                            }
                        } else if (second < 10) {
                            observer.onNext("00:" + minute + ":0" + second);
                        } else {
                            observer.onNext("00:" + minute + ":" + second);
                        }
                        second--;
                    }
                }, 0, 1000);
            }
        }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 将毫秒转为String日期
     */
    public static String getDateToString(long milSecond, String pattern) {
        // The date is formatted in the default time zone with a new formatter on each call, so
        // nothing is shared between threads.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 验证码计时器
     *
     * @param tv    Button对象
     * @param total 总时间
     * @param text  提示文字
     */
    public static CountDownTimer countDown(final TextView tv, long total, long cutDown, final String text) {
        // The view stays disabled until onFinish enables it again and restores the text. The timer
        // is returned so the caller can cancel it, for example when the screen closes. A total of
        // 60000 shows "00：01：00" on the first tick.
        tv.setEnabled(false);
        CountDownTimer countDownTimer = new CountDownTimer(total, cutDown) {
            //毫秒为单位 millisInFuture:总时间 countDownInterval：间隔时间
            //显示秒数变化，让倒计时生动起来

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时过程按钮文本展示为倒计时变化
                // The time left is a duration, so it is formatted in UTC (no zone offset in the hours).
                SimpleDateFormat format = new SimpleDateFormat("HH：mm：ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = format.format(new Date(millisUntilFinished));
                tv.setText(time);
            }

            @Override
            public void onFinish() {//计时结束
                tv.setEnabled(true);
                tv.setText(text);//显示提示文字
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    //计算现在时间到另一个时间的距离
    public static String getDistanceTime(long str1, long str2) {
        // Splits the absolute difference into days, hours, minutes and seconds, then joins them
        // with no separator and drops the leading zero units. For example, 3725000 ms gives 1 h, 2
        // min, 5 s, so the result is "125".
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long diff;

        if (str1 < str2) {
            diff = str2 - str1;
        } else {
            diff = str1 - str2;
        }
        day = diff / (24 * 60 * 60 * 1000);
        hour = (diff / (60 * 60 * 1000) - day * 24);
        min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        if (day != 0) return day + "" + hour + "" + min + "" + sec;
        if (hour != 0) return hour + "" + min + "" + sec;
        if (min != 0) return min + "" + sec;
        if (sec != 0) return sec + "";
        return "0";
    }


    /**
     * Parses both times as "yyyy-MM-dd HH:mm" and computes str2 − str1. The final lines reuse day
     * for total hours and hour for the minutes left over, so 90 minutes gives "1小时30分". If either
     * text fails to parse, an empty string is returned, and a negative difference gives negative
     * parts.
     */
    public String getTimeDifference(String str1, String str2) {
        String str = "";
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff = time2 - time1;
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000));
            min = (diff / (60 * 1000));
            sec = (diff / 1000);
            //总小时数及剩余分钟数
            day = (diff / (60 * 60 * 1000));
            hour = ((diff / (60 * 1000)) - day * 60);
            str = day + "小时" + hour + "分";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Declares a callback with a finish hook and a progress hook that receives minutes and
     * seconds.
     */
    public interface OnCountDownCallBack {
        void onFinish();

        void onProcess(int min, int sec);
    }
}
