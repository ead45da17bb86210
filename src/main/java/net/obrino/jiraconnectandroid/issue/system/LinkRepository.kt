/*
 * Streams the link types for an issue and creates a link between two issue keys, signalling only
 * completion.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Completable
import io.reactivex.Observable

interface LinkRepository {
    fun getIssueLinkTypes(issueKey: String): Observable<Link.Type>
    fun createIssueLink(inwardIssue: String, outwardIssue: String, linkId: String): Completable
}
