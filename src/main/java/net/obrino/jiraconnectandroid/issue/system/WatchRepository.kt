/*
 * Starts or stops watching an issue by key, signalling only completion.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Completable

interface WatchRepository {
    fun watchIssue(issueKey: String): Completable
    fun unwatchIssue(issueKey: String): Completable
}
