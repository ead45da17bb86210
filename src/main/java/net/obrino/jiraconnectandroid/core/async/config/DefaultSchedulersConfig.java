package net.obrino.jiraconnectandroid.core.async.config;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;

/**
 * Background work on the I/O pool, results on the main thread, a minute at most per stream.
 */
public class DefaultSchedulersConfig implements SchedulersConfig {

    private static final long BACKGROUND_TIMEOUT_MILLIS = 60_000L;

    @Override
    public Scheduler getBackgroundScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public long getBackgroundTimeoutMillis() {
        return BACKGROUND_TIMEOUT_MILLIS;
    }
}
