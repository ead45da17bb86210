/*
 * Builds the fixed set of nine built-in filters offered alongside those fetched from the server.
 * Each filter pairs a localized name from the injected ResourceManager with a JQL query and a
 * drawable icon. Nothing is cached, so every call to getDefaultFilters reads the strings again and
 * returns a new list.
 */
package net.obrino.jiraconnectandroid.filter.filters.data.local

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.filter.R

class DefaultFiltersLocalDataSource @Inject constructor(
    private val resourceManager: ResourceManager
) {
    /**
     * List order matches the integers 0 to 8 passed as the first argument to createDefaultFilter,
     * so adding or reordering an entry should keep those numbers unique and in step with the list.
     * The three "recently" queries use -1w, a relative JQL window reaching one week back from now.
     * The viewed-recently entry relies on issueHistory() and sorts by lastViewed rather than by a
     * date field of the issue.
     */
    fun getDefaultFilters() = listOf(
        Filter.createDefaultFilter(
            0,
            resourceManager.getString(R.string.filters_my_open_issues_filter_name),
            "assignee = currentUser() AND resolution = Unresolved order by updated DESC",
            R.drawable.ic_filter_my_open_issues
        ),
        Filter.createDefaultFilter(
            1,
            resourceManager.getString(R.string.filters_reported_by_me_filter_name),
            "reporter = currentUser() order by created DESC",
            R.drawable.ic_filter_issues_reported_by_me
        ),
        Filter.createDefaultFilter(
            2,
            resourceManager.getString(R.string.filters_all_issues_filter_name),
            "order by created DESC",
            R.drawable.ic_filter_all_issues
        ),
        Filter.createDefaultFilter(
            3,
            resourceManager.getString(R.string.filters_open_issues_filter_name),
            "resolution = Unresolved order by priority DESC,updated DESC",
            R.drawable.ic_filter_open_issues
        ),
        Filter.createDefaultFilter(
            4,
            resourceManager.getString(R.string.filters_done_issues_filter_name),
            "statusCategory = Done order by updated DESC",
            R.drawable.ic_filter_done_issues
        ),
        Filter.createDefaultFilter(
            5,
            resourceManager.getString(R.string.filters_viewd_recently_filter_name),
            "issuekey in issueHistory() order by lastViewed DESC",
            R.drawable.ic_filter_viewed_recently
        ),
        Filter.createDefaultFilter(
            6,
            resourceManager.getString(R.string.filters_created_recently_filter_name),
            "created >= -1w order by created DESC",
            R.drawable.ic_filter_created_recently
        ),
        Filter.createDefaultFilter(
            7,
            resourceManager.getString(R.string.filters_resolved_recently_filter_name),
            "resolutiondate >= -1w order by updated DESC",
            R.drawable.ic_filter_resolved_recently
        ),
        Filter.createDefaultFilter(
            8,
            resourceManager.getString(R.string.filters_updated_recently_filter_name),
            "updated >= -1w order by updated DESC",
            R.drawable.ic_filter_updated_recently
        )
    )
}
