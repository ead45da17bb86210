/*
 * Supplies the saved filter shown by a filter-results gadget. It reads the id from the gadget's
 * "filterId" user preference and asks the filters repository for that filter. Each result the
 * repository emits becomes a nullable Filter: a Success gives its data, and error or any other
 * result state gives null.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import retrofit2.HttpException

class FilterResultRenderer(
    data: GadgetData,
    issuesSearchRepository: IssuesSearchRepository,
    navigationHelper: NavigationHelper,
    private val filterRepository: FiltersRepository,
    issueFieldRenderer: IssueFieldComposeRendererInteractor,
) : BaseFilterRenderer(data, issuesSearchRepository, issueFieldRenderer, navigationHelper) {

    override suspend fun getFilter(): Flow<Filter?> {
        // When the preference is absent, an empty id is passed on rather than skipping the lookup.
        val filterId = globalState.gadgetData.getUserPreferenceValue("filterId") ?: ""

        return filterRepository.getFilter(filterId).map {
            // The mapping runs for every emission of the repository flow, so a later Success can
            // replace an earlier null or the reverse.
            when(it) {
                is Result.Success -> it.data
                is Result.Error -> {
                    // a 2xx error only stands for an empty body when the expected type is Unit
                    if ((it.error as? HttpException)?.code() in 200..299 && Filter::class == Unit::class) {
                        Unit as Filter?
                    } else {null}
                }
                else -> null
            }
        }
    }
}
