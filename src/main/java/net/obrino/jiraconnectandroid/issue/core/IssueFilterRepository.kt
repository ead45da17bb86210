/*
 * Declares the operations for issue filters: creating or updating one from a patch, with the
 * resulting filter returned each time, and looking up a filter's owner, who may be absent.
 */
package net.obrino.jiraconnectandroid.issue.core

import io.reactivex.Maybe
import io.reactivex.Single
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.trash.IssueFilter

interface IssueFilterRepository {

    fun createFilter(patch: IssueFilterPatch): Single<IssueFilter>

    fun updateFilter(filterId: Int, patch: IssueFilterPatch): Single<IssueFilter>

    fun getFilterOwnerId(filterId: Int): Maybe<JiraAccountId>

}
