/*
 * Wraps a Fuel request as an RxJava Single that runs the request on subscription and emits its
 * body string or its failure. Disposing the Single cancels the request.
 */
package net.obrino.jiraconnectandroid.core.network.utils

import com.github.kittinunf.fuel.core.Request
import io.reactivex.Single

/**
 * Transform [com.github.kittinunf.fuel.core.Request] into a cold readable stream emitting response body string
 *
 * @receiver Request
 * @return Single<String>
 */
fun Request.rxResponseString(): Single<String> = Single.create { emitter ->
    emitter.setCancellable { request.cancel() }
    // responseString() blocks the subscribing thread. The isDisposed checks avoid emitting to a
    // subscriber that is already gone.
    request
            .responseString()
            .third
            .let { result ->
                when (result) {
                    is com.github.kittinunf.result.Result.Success -> if (!emitter.isDisposed) emitter.onSuccess(result.get())
                    is com.github.kittinunf.result.Result.Failure -> if (!emitter.isDisposed) emitter.onError(result.error)
                    else -> if (!emitter.isDisposed) emitter.onError(UnsupportedOperationException("Undefined result"))
                }
            }
}
