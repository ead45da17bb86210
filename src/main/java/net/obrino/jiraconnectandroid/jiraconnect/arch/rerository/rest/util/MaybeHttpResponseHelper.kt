/*
 * Bridges Fuel response callbacks to an RxJava MaybeEmitter. Success emits the parsed value, and
 * failure emits the FuelError. Each path first runs the base HttpResponseHelper handling.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response

import io.reactivex.MaybeEmitter

class MaybeHttpResponseHelper<T : Any>(private val emitter: MaybeEmitter<T>, private val showError: Boolean = false) : HttpResponseHelper<T>() {
    override fun success(request: Request, response: Response, value: T) {
        super.success(request, response, value)
        // Skips emitting once the subscriber has disposed, since the response can arrive after
        // cancellation.
        if (!emitter.isDisposed) {
            emitter.onSuccess(value)
        }
    }

    override fun failure(request: Request, response: Response, error: FuelError) {
        // showError, which is false unless the caller passes true, goes to the base failure
        // handler.
        super.failure(request, response, error, showError)
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
