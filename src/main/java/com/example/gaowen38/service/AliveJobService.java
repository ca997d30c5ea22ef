/*
 * Job that JobSchedulerManager schedules periodically: each run tries to start DaemonService and
 * reports the work as finished right away.
 */
package com.example.gaowen38.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * JobSchedulerManager的任务：DaemonService不在运行时重新启动它
 */
public class AliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            startService(new Intent(this, DaemonService.class));
        } catch (IllegalStateException e) {
            //应用在后台时系统不允许启动服务
        }
        // Returning false tells the scheduler the work is done on return, so jobFinished never
        // needs to be called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means an interrupted run is not retried; the periodic schedule itself
        // continues.
        return false;
    }
}
