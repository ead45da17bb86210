/*
 * Serves issue types from CacheUtilities by mapping each cached entry to an IssueType, and builds
 * name search with paging on top of that full list. The cache is read only on subscription, and a
 * null cache result gives an empty stream.
 */
package net.obrino.jiraconnectandroid.app.issue.system

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.system.IssueTypeRepository
import net.obrino.jiraconnectandroid.utils.CacheUtilities

internal class IssueTypeAdaptiveCacheRepository @Inject constructor() : IssueTypeRepository {

    override fun getAllIssueTypes(): Observable<IssueType> {
        return Single.fromCallable { CacheUtilities.getIssueTypes() ?: emptyList() }
            .flattenAsObservable { list -> list }
            .map {
                IssueType(
                    Identifier(it.id),
                    it.name,
                    it.iconUrl
                )
            }
    }

    /**
     * Matching is case-insensitive on substrings. Entries with a null name never match, and an
     * empty query matches every named type.
     */
    override fun searchIssueTypes(query: String, startAt: Int, range: Int): Observable<IssueType> {
        // Paging runs after the name filter, so startAt 20, range 10 returns matches 21–30.
        return getAllIssueTypes().filter { it.name?.contains(query ?: "",true) == true }
            .skip(startAt.toLong()).take(range.toLong())

    }
}
