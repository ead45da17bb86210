/*
 * Converts a stored activity stream configuration into query filters. Each section adds at most
 * one filter, in the order issues, users, activities, issue types, projects, and empty sections
 * add none, so an empty config yields an empty list.
 */
package net.obrino.jiraconnectandroid.core.repository.activity.entity

import net.obrino.jiraconnectandroid.core.repository.issue.type.entity.IssueType

data class ActivityStreamConfig(
    val issues: List<IssuesFilter> = listOf(),
    val users: List<UsersFilter> = listOf(),
    val activities: List<String> = listOf(),
    val issueTypes: List<IssueTypesFilter> = listOf(),
    val projects: List<ProjectsFilter> = listOf()
) {
    fun toFilters(
        isCloud: Boolean,
        issueTypesList: List<IssueType>
    ): ArrayList<ActivityStreamFilter> {
        val filters = arrayListOf<ActivityStreamFilter>()
        if (issues.isNotEmpty()) {
            filters.add(ActivityStreamFilter.issues(issues.map { it.key }))
        }
        // Users without an accountId are skipped. The same ids go to accountIds on cloud and to
        // users otherwise.
        val accountIds = users.mapNotNull { it.accountId }
        if (accountIds.isNotEmpty()) {
            if (isCloud) {
                filters.add(ActivityStreamFilter.accountIds(accountIds))
            } else {
                filters.add(ActivityStreamFilter.users(accountIds))
            }
        }
        if (activities.isNotEmpty()) {
            filters.add(ActivityStreamFilter.activities(activities))
        }
        if (issueTypes.isNotEmpty()) {
            // Without known issue types, the configured ids are passed as they are. Otherwise ids
            // are taken from the known types, so when no name matches, an issue-type filter with
            // an empty list is still added.
            if (issueTypesList.isEmpty()) {
                filters.add(ActivityStreamFilter.issueTypes(issueTypes.map { it.id }))
            } else {
                // Configured issue types are matched by name against the known issue types
                val issueTypeIds = issueTypesList
                    .filter { issueTypeList ->
                        issueTypes.any { issueTypeConfig -> issueTypeConfig.name == issueTypeList.name }
                    }
                    .map { it.id }
                filters.add(ActivityStreamFilter.issueTypes(issueTypeIds))
            }
        }
        if (projects.isNotEmpty()) {
            filters.add(ActivityStreamFilter.projects(projects.map { it.key }))
        }
        return filters
    }
}
