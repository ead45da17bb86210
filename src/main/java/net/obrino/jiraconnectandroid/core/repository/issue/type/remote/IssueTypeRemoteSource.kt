/*
 * Fetches the issue type list from the server through IssueTypeApi. runApiCall from
 * BaseRemoteDataSource runs the request, and mapToResult wraps the outcome in a Result, so callers
 * get a Result rather than a thrown failure.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.remote

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api.IssueTypeApi
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api.IssueTypeDto

class IssueTypeRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
): BaseRemoteDataSource<IssueTypeApi>(network, dispatcher) {

    override val apiClazz = IssueTypeApi::class.java

    /**
     * The Result holds raw DTOs, not IssueType objects.
     */
    suspend fun getIssueTypes(): Result<List<IssueTypeDto>> =
        runApiCall { api.getIssueTypes() }.mapToResult()
}
