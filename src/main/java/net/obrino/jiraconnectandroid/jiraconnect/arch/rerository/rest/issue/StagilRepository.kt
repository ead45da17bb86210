/*
 * Performs a GET on the given URL as an RxJava Single that emits the raw response body as a
 * string. The request is made inside RestWrapper.with.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue

import io.reactivex.Single

import javax.inject.Inject

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.SingleHttpResponseHelper

class StagilRepository @Inject constructor() {
    // Base URL of the wrapper used by the latest request
    lateinit var currentUrl: String

    fun getAutocompleteItems(url: String): Single<String> {
        return Single.create<String> { emitter ->
            RestWrapper.with { io ->
                currentUrl = io.basicUrl()
                io.get(url).responseString(SingleHttpResponseHelper(emitter, true))
            }
        }
    }
}
