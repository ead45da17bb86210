/*
 * Fetches activity entries from the remote source and returns them as a flow that emits exactly
 * one Result per collection. A successful list is cut down to its last maxResults items, while any
 * other Result is passed through unchanged. The outcome is logged before it is emitted.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.activity.ActivityStreamRepository
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityItem
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.ActivityStreamRemoteSource

class ActivityStreamRepositoryImpl @Inject constructor(
    private val remoteSource: ActivityStreamRemoteSource
) : ActivityStreamRepository {

    /**
     * The flow is cold, so the remote call runs only when a collector starts, and a second
     * collection fetches again.
     */
    override suspend fun getEntries(startDate: Date, filters: List<ActivityStreamFilter>, providers: List<String>, maxResults: Int): Flow<Result<List<ActivityItem>>> = flow {
        val rawResponse = remoteSource.getActivity(startDate, filters, providers, maxResults)
        // For example, 30 returned items with maxResults 20 keep items 11 to 30, and 5 items with
        // maxResults 20 are kept whole. A negative maxResults makes takeLast throw.
        val filteredAndSortedResponse: Result<List<ActivityItem>> = if(rawResponse is Result.Success) {
            // keep only the last maxResults entries of the server response
            val filteredAndSortedList: List<ActivityItem> = rawResponse.data
                .takeLast(maxResults)
            Result.Success(filteredAndSortedList)
        } else rawResponse

        LogUtilities.log("ACTIVITY stream response= $filteredAndSortedResponse")
        emit(filteredAndSortedResponse)
    }
}
