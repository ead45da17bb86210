/*
 * Declares reactive issue search, lookup of a single issue and deletion. Search and lookup take
 * the system fields and custom fields to load. By default they load every system field and no
 * custom fields.
 */
package net.obrino.jiraconnectandroid.issue.core

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Issue
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema

interface IssueRepository {

    /**
     * startAt and range select the page of search results, and each issue is emitted together with
     * its schema.
     */
    fun searchIssues(
            jql: String,
            startAt: Int,
            range: Int,
            systemFields: Set<Field.Key> = ALL_SYSTEM_FIELDS,
            customFields: Set<String> = emptySet()
    ): Observable<IssueWithSchema>

    fun getIssue(
            issueKey: String,
            systemFields: Set<Field.Key> = ALL_SYSTEM_FIELDS,
            customFields: Set<String> = emptySet()
    ): Single<Issue>

    fun deleteIssue(issueKey: String): Completable

    companion object {
        /**
         * lazy builds this set once, on first access, from every Field.Key constant.
         */
        val ALL_SYSTEM_FIELDS: Set<Field.Key> by lazy { Field.Key.values().toSet() }
    }

}
