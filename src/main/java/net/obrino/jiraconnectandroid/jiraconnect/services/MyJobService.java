/*
 * Lets the framework job scheduler reach the app's job queue by returning the JobManager that
 * MyApplication holds.
 */
package net.obrino.jiraconnectandroid.jiraconnect.services;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;

public class MyJobService extends FrameworkJobSchedulerService {
    @Override
    protected JobManager getJobManager() {
        // The cast assumes the application class is MyApplication; any other application class
        // would throw ClassCastException here.
        MyApplication application = (MyApplication) getApplicationContext();
        return application.getJobManager();
    }
}
