/*
 * Looks up users by paged search with an optional query, by paged search among users assignable to
 * an issue, or singly by account id, and changes an issue's assignee.
 */
package net.obrino.jiraconnectandroid.issue.system

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.issue.fields.User

interface UserRepository {
    fun searchUsers(query: String?, startAt: Int, pageSize: Int): Observable<User>
    fun getAssignableUsers(issueKey: String, query: String?, startAt: Int, pageSize: Int): Observable<User>
    /**
     * The assignee is nullable, so callers may pass no user; only completion or an error is
     * signalled.
     */
    fun changeAssignee(issueKey: String, assignee: User?): Completable
    fun getUserById(id: JiraAccountId): Single<User>
}
