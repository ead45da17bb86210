/*
 * Adds RxJava error handling in two steps: doHandleErrorBefore reports an error to a consumer and
 * re-emits it wrapped in HandledException, then subscribeAfterErrorHandler ignores wrapped errors.
 * Any other error is sent to the global RxJava handler. The Single and Completable versions
 * convert to Observable, reuse its logic and convert back.
 */
package net.obrino.jiraconnectandroid.issue

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler

fun <T> Single<T>.doHandleErrorBeforeSilently(errorHandler: ErrorHandler): Single<T> {
    return doHandleErrorBefore { errorHandler.onThrowableSilently(it) }
}

fun <T> Single<T>.doHandleErrorBefore(consumer: (Throwable) -> Unit): Single<T> {
    // singleOrError turns the result back into a Single, and a HandledException error passes
    // through unchanged.
    return toObservable()
        .doHandleErrorBefore(consumer)
        .singleOrError()
}

fun <T> Single<T>.subscribeAfterErrorHandler(consumer: (T) -> Unit): Disposable {
    return subscribe({ consumer(it) }) {
        // Errors already wrapped by doHandleErrorBefore stop here; any other error reaches
        // RxJavaPlugins.onError as OnErrorNotImplementedException.
        if (it !is HandledException) RxJavaPlugins.onError(
            OnErrorNotImplementedException(
                it
            )
        )
    }
}

fun Completable.doHandleErrorBeforeSilently(errorHandler: ErrorHandler): Completable {
    return doHandleErrorBefore { errorHandler.onThrowableSilently(it) }
}

fun Completable.doHandleErrorBefore(consumer: (Throwable) -> Unit): Completable {
    return toObservable<Any>()
        .doHandleErrorBefore(consumer)
        .ignoreElements()
}

fun Completable.subscribeAfterErrorHandler(consumer: () -> Unit): Disposable {
    return subscribe({ consumer() }) {
        if (it !is HandledException) RxJavaPlugins.onError(
            OnErrorNotImplementedException(
                it
            )
        )
    }
}

fun <T> Observable<T>.doHandleErrorBeforeSilently(errorHandler: ErrorHandler): Observable<T> {
    return doHandleErrorBefore { errorHandler.onThrowableSilently(it) }
}

fun <T> Observable<T>.doHandleErrorBefore(
    consumer: (Throwable) -> Unit
): Observable<T> {
    // An error that is already wrapped is reported by its original cause and re-emitted as it is,
    // so chained handlers never nest HandledException; any other error is reported and then
    // wrapped.
    return onErrorResumeNext { it: Throwable ->
        if (it is HandledException) {
            consumer(it.originalCause)
            Observable.error<T>(it)
        } else {
            consumer(it)
            Observable.error<T>(HandledException(it))
        }
    }
}

fun <T> Observable<T>.subscribeAfterErrorHandler(consumer: (T) -> Unit): Disposable {
    return subscribe({ consumer(it) }) {
        if (it !is HandledException) RxJavaPlugins.onError(
            OnErrorNotImplementedException(
                it
            )
        )
    }
}

fun <T, R> Observable<T>.flatMapMaybeNullable(mapper: (T) -> R?): Observable<R> {
    // A null mapper result becomes Maybe.empty, so that item is dropped instead of failing the
    // stream.
    return flatMapMaybe { mapper(it)?.let { Maybe.just(it) } ?: Maybe.empty<R>() }
}

fun <T> lazyListOf(
    vararg initializers: () -> T
): Lazy<List<T>> {
    // The initializers run in argument order on the first read of value, and the list is then
    // cached.
    return lazy {
        initializers
            .map { it() }
    }
}
