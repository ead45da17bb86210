/*
 * Serves a filter that is already known instead of loading one. The Filter given at construction
 * is wrapped in a flow that emits it once. LocalFilters builds the two built-in filters the
 * factory passes in. They have fixed string ids that differ from each other, and each query is
 * limited to the current user's unresolved issues.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import com.fenbenia.dashboards.R

class LocalFilterRenderer(
    data: GadgetData,
    issuesSearchRepository: IssuesSearchRepository,
    issueFieldRenderer: IssueFieldComposeRendererInteractor,
    navigationHelper: NavigationHelper,
    private val filter: Filter
) : BaseFilterRenderer(data, issuesSearchRepository, issueFieldRenderer, navigationHelper) {

    override suspend fun getFilter(): Flow<Filter> {
       return flowOf(filter)
    }

    class LocalFilters {
        companion object {
            /**
             * This is a companion val, so its name is read from string resources once, when the
             * companion is first used, and is then shared by every renderer.
             */
            val assignedToMe = Filter(
                "-1",
                CoreApp.getString(R.string.assigned_to_me),
                """assignee = currentUser() AND resolution = Unresolved order by updated DESC""",
                false
            )

            /**
             * Each call builds a new Filter that is named with the caller's title. The query does
             * not change between calls.
             */
            fun inProgress(title: String) = Filter(
                "-2",
                title,
                "status = 'In Progress' AND resolution is EMPTY AND assignee = currentUser() ORDER BY priority DESC, created ASC",
                false
            )
        }
    }
}
