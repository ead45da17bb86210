/*
 * Supplies filter ownership from app-side data rather than the web API.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import io.reactivex.Maybe
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId

interface IssueFilterAppApi {

    fun getFilterOwnerId(filterId: Int): Maybe<JiraAccountId>

}
