/*
 * Supplies issue label strings as Rx streams, either all at once or as a paged search, and names
 * the key "labels".
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Observable

interface LabelsRepository {
    fun getAllLabels(): Observable<String>
    fun searchLabels(query: String, startAt: Int, range: Int): Observable<String>

    companion object {
        const val DEFAULT_SYSTEM_FIELD_KEY = "labels"
    }
}
