/*
 * Loads one comment of an issue as a raw JSON string. getCommentById takes the first RestWrapper
 * from the injected stream and issues a GET to the REST v2 comment endpoint. It then completes the
 * Single from the HTTP callback unless the Single is already disposed.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper

class CommentsRestRepository @Inject constructor(private val restObservable: Observable<RestWrapper>) {

    /**
     * A null issueKey returns a failing Single with IllegalArgumentException and makes no request.
     */
    fun getCommentById(issueKey: String?, commentId: String) =
        issueKey?.let { restObservable.firstOrError().flatMap { rest ->
            Single.create<String> { emitter ->
                rest.get("${rest.basicUrl()}/rest/api/2/issue/$issueKey/comment/$commentId").responseString(object: HttpResponseHelper<String?>() {
                    override fun failure(request: Request, response: Response, error: FuelError) {
                        super.failure(request, response, error)
                        // The disposed checks stop callbacks that arrive after unsubscription from
                        // signalling the emitter.
                        if (!emitter.isDisposed) emitter.onError(error)
                    }

                    override fun success(request: Request, response: Response, value: String?) {
                        super.success(request, response, value)
                        if (!emitter.isDisposed && value != null) emitter.onSuccess(value)
                    }

                })

            }

        } } ?: Single.error(IllegalArgumentException("issueKey shouldn't be null"))
}
