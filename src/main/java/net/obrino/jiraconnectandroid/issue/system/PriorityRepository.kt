/*
 * Supplies priorities as Rx streams, either all at once or as a paged search by query text.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Observable

import net.obrino.jiraconnectandroid.issue.fields.Priority

interface PriorityRepository {
    fun getAllPriorities(): Observable<Priority>
    fun searchPriorities(query: String, startAt: Int, range: Int): Observable<Priority>
}
