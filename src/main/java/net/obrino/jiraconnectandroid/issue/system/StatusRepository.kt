/*
 * Supplies statuses as Rx streams, either all at once or as a paged search by query text.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Observable

import net.obrino.jiraconnectandroid.issue.fields.Status

interface StatusRepository {
    fun getAllStatuses(): Observable<Status>
    fun searchStatuses(query: String, startAt: Int, range: Int): Observable<Status>
}
