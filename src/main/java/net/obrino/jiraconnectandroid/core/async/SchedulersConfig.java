/*
 * Supplies the background scheduler, the main-thread scheduler and the timeout that
 * SchedulingUtils applies to streams.
 */
package net.obrino.jiraconnectandroid.core.async;

import io.reactivex.Scheduler;

public interface SchedulersConfig {

    Scheduler getBackgroundScheduler();

    Scheduler getMainThreadScheduler();

    long getBackgroundTimeoutMillis();
}
