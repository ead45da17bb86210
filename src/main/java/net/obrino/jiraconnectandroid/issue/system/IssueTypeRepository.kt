/*
 * Supplies issue types as Rx streams, either all at once or as a paged search by query text.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Observable

import net.obrino.jiraconnectandroid.issue.fields.IssueType

interface IssueTypeRepository {
    fun getAllIssueTypes(): Observable<IssueType>
    fun searchIssueTypes(query: String, startAt: Int, range: Int): Observable<IssueType>
}
