/*
 * Defines how activity entries are fetched, as a Flow that emits Result-wrapped lists of items.
 */
package net.obrino.jiraconnectandroid.core.repository.activity

import java.util.Date

import kotlinx.coroutines.flow.Flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityItem
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter

interface ActivityStreamRepository {

    /**
     * The defaults ask for up to 30 entries from the issues provider with no filters, and
     * startDate is evaluated as the moment of each call.
     */
    suspend fun getEntries(
        startDate: Date = Date(),
        filters: List<ActivityStreamFilter> = listOf(),
        providers: List<String> = listOf("issues"),
        maxResults: Int = 30,
    ): Flow<Result<List<ActivityItem>>>
}
