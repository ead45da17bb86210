/*
 * Fetches the favourite filters as a raw string by requesting "filter/favourite" through the first
 * RestWrapper that the injected stream emits.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.SingleHttpResponseHelper

class FiltersRestRepository @Inject constructor(private val rest: Observable<RestWrapper>) {

    /**
     * firstOrError keeps only the first response, and it fails if the wrapper stream completes
     * without emitting.
     */
    fun getFilters() = rest.flatMapSingle { requestFilters(it) }.firstOrError()

    private fun requestFilters(restWrapper: RestWrapper) = Single.create<String> { emitter ->
        restWrapper.get(restWrapper.fullUrl() + "filter/favourite")
                .responseString(SingleHttpResponseHelper(emitter, false))
    }

}
