/*
 * Bridges a Fuel request callback to an RxJava Completable: on success it logs through the parent
 * handler and then completes, on failure it logs, shows a toast if showError is set, and then
 * passes the FuelError on; the success value is dropped.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.CompletableEmitter;

public class CompletableHttpResponseHepler<T> extends HttpResponseHelper<T> {

    private CompletableEmitter emitter;
    private boolean showError;

    public CompletableHttpResponseHepler(CompletableEmitter emitter, boolean showError) {
        this.emitter = emitter;
        this.showError = showError;
    }

    @Override
    public void success(Request request, Response response, T result) {
        super.success(request, response, result);
        // The isDisposed check skips signalling a subscriber that has already unsubscribed.
        if (!emitter.isDisposed())
            emitter.onComplete();
    }

    @Override
    public void failure(Request request, Response response, FuelError error) {
        super.failure(request, response, error, showError);
        if (!emitter.isDisposed())
            emitter.onError(error);
    }
}
