/*
 * Streams the transitions available for an issue and applies one by id, signalling only
 * completion.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Completable
import io.reactivex.Observable

interface StatusTransitionRepository {
    fun getTransitions(issueKey: String): Observable<StatusTransition>
    fun transitIssue(issueKey: String, transitionId: String): Completable
}
