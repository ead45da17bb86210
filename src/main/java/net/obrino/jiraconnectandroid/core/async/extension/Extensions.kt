/*
 * Extension functions that make an Rx stream do its upstream work on the background scheduler from
 * a SchedulersConfig and deliver results on its main-thread scheduler.
 */
package net.obrino.jiraconnectandroid.core.async.extension

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig

/**
 * subscribeOn sets where subscription and upstream work run, and observeOn then moves each
 * emission to the main-thread scheduler.
 */
fun <T> Observable<T>.handleSchedulingWith(config: SchedulersConfig): Observable<T> {
  return this.subscribeOn(config.backgroundScheduler)
    .observeOn(config.mainThreadScheduler)
}

fun <T> Single<T>.handleSchedulingWith(config: SchedulersConfig): Single<T> {
  return this.subscribeOn(config.backgroundScheduler)
    .observeOn(config.mainThreadScheduler)
}

fun Completable.handleSchedulingWith(config: SchedulersConfig): Completable {
  return this.subscribeOn(config.backgroundScheduler)
    .observeOn(config.mainThreadScheduler)
}
