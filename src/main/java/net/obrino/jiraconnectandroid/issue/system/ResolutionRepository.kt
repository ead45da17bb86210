/*
 * Supplies resolutions as Rx streams, all at once or by paged search; the query may be null.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Observable

interface ResolutionRepository {
    fun getAllResolutions(): Observable<Resolution>
    fun searchResolutions(query: String?, startAt: Int, range: Int): Observable<Resolution>
}
