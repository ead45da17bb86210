/*
 * Serves issue statuses from the local cache as a StatusRepository, mapping each cached status
 * model to the issue-field Status type. Both methods read the cache only on subscription and emit
 * one status at a time.
 */
package net.obrino.jiraconnectandroid.app.issue.system

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.issue.fields.Status
import net.obrino.jiraconnectandroid.issue.system.StatusRepository
import net.obrino.jiraconnectandroid.utils.CacheUtilities

class StatusAdaptiveCacheRepository @Inject constructor() : StatusRepository {

    /**
     * Paging comes after the name filter, so startAt and range count matches, not cached
     * statuses.
     */
    override fun searchStatuses(query: String, startAt: Int, range: Int): Observable<Status> {
        return Single.fromCallable { CacheUtilities.getStatusesCacheModels() }
                .flattenAsObservable { it }
                .filter { it.name.contains(query ?: "", ignoreCase = true) }
                .skip(startAt.toLong())
                .take(range.toLong())
                .map(this::mapToStatus)
    }

    override fun getAllStatuses(): Observable<Status> {
        return Single.fromCallable { CacheUtilities.getStatusesCacheModels() }
                .flattenAsObservable { it }
                .map(this::mapToStatus)
    }

    /**
     * The fourth Status argument is passed as null for every status.
     */
    private fun mapToStatus(jiraconnectStatus: net.obrino.jiraconnectandroid.model.Status) = Status(
            Identifier(jiraconnectStatus.id),
            jiraconnectStatus.iconUrl,
            jiraconnectStatus.name,
            null
    )
}
