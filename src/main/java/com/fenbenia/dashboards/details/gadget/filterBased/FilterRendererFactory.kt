/*
 * Chooses how a dashboard gadget is rendered by matching its amdModule string, ignoring case,
 * against the five module ids in Type. canHandle and getRenderer use the same match, so callers
 * should check canHandle first, because getRenderer throws for an unknown module. Filter results
 * load a saved filter by id. Assigned-to-me and in-progress use fixed built-in filters. Watched
 * and voted build their JQL from gadget preferences.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import com.fenbenia.dashboards.details.gadget.GadgetRenderer
import com.fenbenia.dashboards.details.gadget.pie.RendererFactory
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.repository.filter.FiltersRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper

class FilterRendererFactory @Inject constructor(
    private val issuesSearchRepository: IssuesSearchRepository,
    private val filterRepository: FiltersRepository,
    private val issueFieldRenderer: IssueFieldComposeRendererInteractor,
    private val navigationHelper: NavigationHelper
) : RendererFactory {
    /**
     * raw holds the module id as it appears in gadget data; for example
     * "JIRA-DASHBOARD-ITEMS/WATCHED" still resolves to Watched because both lookups ignore case.
     */
    enum class Type(val raw: String) {
        FilterResult("jira-dashboard-items/filter-results"),
        AssignedToMe("jira-dashboard-items/assigned-to-me"),
        InProgress("jira-dashboard-items/in-progress"),
        Watched("jira-dashboard-items/watched"),
        Voted("jira-dashboard-items/voted")
    }

    override fun canHandle(data: GadgetData): Boolean {
        return Type.values().any { it.raw.equals(data.amdModule, true) }
    }

    override fun getRenderer(data: GadgetData): GadgetRenderer {
        // find returns the first entry whose raw matches, or null, and only null reaches the
        // exception branch below.
        val type = Type.values().find { it.raw.equals(data.amdModule, true) }
        return when(type) {
            Type.FilterResult -> FilterResultRenderer(data, issuesSearchRepository, navigationHelper, filterRepository, issueFieldRenderer)
            Type.AssignedToMe -> LocalFilterRenderer(data, issuesSearchRepository, issueFieldRenderer, navigationHelper, LocalFilterRenderer.LocalFilters.assignedToMe)
            // Unlike assignedToMe, the in-progress filter is built on each call, so it takes the
            // gadget's own title as its name.
            Type.InProgress -> LocalFilterRenderer(data, issuesSearchRepository, issueFieldRenderer, navigationHelper, LocalFilterRenderer.LocalFilters.inProgress(data.title))
            // Watched and Voted share one renderer class, which is told the column name,
            // preference key, JQL function and sort field to use.
            Type.Watched -> SubscriptionFilterRenderer(data, issuesSearchRepository, issueFieldRenderer, navigationHelper, field = "watches", showExtraFieldPrefKey = "showTotalWatches", issuesFunction = "watchedIssues()", orderBy = "watchers")
            Type.Voted -> SubscriptionFilterRenderer(data, issuesSearchRepository, issueFieldRenderer, navigationHelper, field = "votes", showExtraFieldPrefKey = "showTotalVotes", issuesFunction = "votedIssues()", orderBy = "votes")

            null -> throw UnsupportedOperationException("${data.amdModule} type is not supported by FilterRenderer")
        }
    }
}
