/*
 * Builds a one-off JQL filter from an issue function such as watchedIssues() or votedIssues(),
 * using gadget user preferences. It reads whether resolved issues are shown, the flag for the
 * extra column and the pipe-separated column list. If the flag is set but the column is missing,
 * it appends the column and writes the gadget data back through updateGadgetData before building
 * the filter. The flow emits one filter, whose id and name come from the current gadget state.
 */
package com.fenbenia.dashboards.details.gadget.filterBased

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssuesSearchRepository
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper

class SubscriptionFilterRenderer(
    data: GadgetData,
    issuesSearchRepository: IssuesSearchRepository,
    issueFieldRenderer: IssueFieldComposeRendererInteractor,
    navigationHelper: NavigationHelper,
    private val field: String,
    private val showExtraFieldPrefKey: String,
    private val issuesFunction: String,
    private val orderBy: String
) : BaseFilterRenderer(data, issuesSearchRepository, issueFieldRenderer, navigationHelper) {

    override suspend fun getFilter(): Flow<Filter> {
        // Only a value equal to "true", ignoring case, turns the option on. A missing or other
        // value counts as false.
        val showResolved = globalState.gadgetData.getUserPreferenceValue("showResolved")?.equals("true", true) ?: false
        val showExtraField = globalState.gadgetData.getUserPreferenceValue(showExtraFieldPrefKey)?.equals("true", true) ?: false
        // For example, "summary|status" becomes [summary, status]. A missing preference gives an
        // empty list.
        val fieldNames = globalState.gadgetData.getUserPreferenceValue("columnNames")?.split("|") ?: listOf()

        // For example, with columns "summary|status", showTotalWatches set to "true" and field
        // "watches", the stored list becomes "summary|status|watches". The contains check stops
        // the column being added when it is already present.
        if (showExtraField && fieldNames.contains(field).not()) {
            val newFieldNames = fieldNames.toMutableList().apply { add(field) }
            updateGadgetData(globalState.gadgetData.copy(userPrefs = globalState.gadgetData.setUserPreferenceValue("columnNames", newFieldNames.joinToString("|"))))
        }

        // The trailing space keeps the clause apart from "order by".
        val resolutionString = if (showResolved) {""} else {"AND resolution = EMPTY "}

        // For Watched with showResolved false, this gives "issue in watchedIssues() AND resolution
        // = EMPTY  order by watchers desc".
        return flowOf(Filter(
            id = globalState.gadgetData.id,
            name = globalState.title,
            jql = """issue in $issuesFunction $resolutionString order by $orderBy desc""",
            favourite = false
        ))
    }
}
