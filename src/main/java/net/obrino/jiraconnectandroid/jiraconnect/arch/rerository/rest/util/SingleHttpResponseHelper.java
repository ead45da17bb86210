/*
 * Bridges a Fuel request callback to an RxJava Single: on success it logs through the parent
 * handler and emits the result, on failure it logs, shows a toast if the flag is set, and emits
 * the FuelError. Disposed emitters are skipped in both cases.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.SingleEmitter;

public class SingleHttpResponseHelper<T> extends HttpResponseHelper<T> {

    private SingleEmitter<T> emitter;
    private boolean showEror;

    public SingleHttpResponseHelper(SingleEmitter<T> emitter, boolean showError) {
        this.emitter = emitter;
        this.showEror = showError;
    }

    @Override
    public void success(Request request, Response response, T result) {
        super.success(request, response, result);
        if (!emitter.isDisposed())
            emitter.onSuccess(result);
    }

    @Override
    public void failure(Request request, Response response, FuelError error) {
        super.failure(request, response, error, showEror);
        if (!emitter.isDisposed())
            emitter.onError(error);
    }
}
