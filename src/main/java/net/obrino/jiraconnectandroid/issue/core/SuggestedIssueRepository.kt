/*
 * Declares a search that emits the suggested issues matching a free-text query.
 */
package net.obrino.jiraconnectandroid.issue.core

import io.reactivex.Observable

interface SuggestedIssueRepository {

    fun pickIssues(query: String): Observable<SuggestedIssue>

}
