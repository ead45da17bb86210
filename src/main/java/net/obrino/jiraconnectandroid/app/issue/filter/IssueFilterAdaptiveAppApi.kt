/*
 * Exposes the filter repository's owner lookup through the IssueFilterAppApi interface and
 * forwards each call unchanged.
 */
package net.obrino.jiraconnectandroid.app.issue.filter

import io.reactivex.Maybe
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.filter.core.FilterRepository
import net.obrino.jiraconnectandroid.issue.core.data.IssueFilterAppApi

internal class IssueFilterAdaptiveAppApi @Inject constructor(private val filterRepository: FilterRepository) :
    IssueFilterAppApi {

    /**
     * The Maybe comes straight from FilterRepository, so its empty and error cases are whatever
     * that repository emits.
     */
    override fun getFilterOwnerId(filterId: Int): Maybe<JiraAccountId> {
        return filterRepository.getFilterOwnerId(filterId)
    }
}
