/*
 * Schedules a periodic job that runs AliveJobService every 15 minutes. Each
 * getJobSchedulerInstance call creates a new manager that holds only the application context.
 */
package com.example.gaowen38.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * 定时任务：周期性地拉起DaemonService
 */
public class JobSchedulerManager {
    /**
     * A fixed id means scheduling again replaces this job rather than adding a second one.
     */
    private static final int JOB_ID = 1001;
    private final Context mContext;

    private JobSchedulerManager(Context context) {
        // The application context is kept so the manager does not hold on to a calling Activity.
        mContext = context.getApplicationContext();
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        return new JobSchedulerManager(context);
    }

    /**
     * 15 * 60 * 1000L = 900,000 ms, which is also the shortest period JobInfo accepts.
     */
    public void startJobScheduler() {
        JobScheduler scheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // If the scheduler service is unavailable, nothing is scheduled and the method returns
        // silently.
        if (scheduler == null) {
            return;
        }
        //同一JOB_ID重复调度时替换原任务
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class))
                .setPeriodic(15 * 60 * 1000L)
                .build());
    }
}
