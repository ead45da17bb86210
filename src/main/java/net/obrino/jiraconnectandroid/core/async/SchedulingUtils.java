/*
 * Builds RxJava transformers, one per stream type, that each apply the same three steps from a
 * SchedulersConfig: a timeout, subscription on the background scheduler, and delivery on the
 * main-thread scheduler. Callers pass the result to compose, so the work runs off the main thread
 * and results, including timeout errors, arrive on it.
 */
package net.obrino.jiraconnectandroid.core.async;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

import java.util.concurrent.TimeUnit;

public class SchedulingUtils {

    public static CompletableTransformer handleCompletableBackgroundScheduling(SchedulersConfig config) {
        // The config getters run each time the transformer is applied, not when it is created, so
        // a config change affects only streams composed afterwards.
        return completable -> completable.timeout(config.getBackgroundTimeoutMillis(), TimeUnit.MILLISECONDS)
                .subscribeOn(config.getBackgroundScheduler())
                .observeOn(config.getMainThreadScheduler());
    }

    public static <T> SingleTransformer<T, T> handleSingleBackgroundScheduling(SchedulersConfig config) {
        return single -> single.timeout(config.getBackgroundTimeoutMillis(), TimeUnit.MILLISECONDS)
                .subscribeOn(config.getBackgroundScheduler())
                .observeOn(config.getMainThreadScheduler());
    }

    public static <T> MaybeTransformer<T, T> handleMaybeBackgroundScheduling(SchedulersConfig config) {
        return maybe -> maybe.timeout(config.getBackgroundTimeoutMillis(), TimeUnit.MILLISECONDS)
                .subscribeOn(config.getBackgroundScheduler())
                .observeOn(config.getMainThreadScheduler());
    }

    public static <T> ObservableTransformer<T, T> handleObservableBackgroundScheduling(SchedulersConfig config) {
        // Unlike the Single and Maybe versions, this timeout restarts with each item: with 5000
        // ms, items arriving every 3 s never time out.
        return observable -> observable.timeout(config.getBackgroundTimeoutMillis(), TimeUnit.MILLISECONDS)
                .subscribeOn(config.getBackgroundScheduler())
                .observeOn(config.getMainThreadScheduler());
    }
}
