/*
 * Builds the shortcut lists for filters. Starred shortcuts wrap the repository's favorite filters.
 * Default shortcuts put the running-issues preset first, then the other default presets. When a
 * project key is given, each preset's JQL is narrowed to that project before it is wrapped as a
 * ShortcutItem.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts

import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.filter.core.FilterRepository
import net.obrino.jiraconnectandroid.filter.core.PresetFilterRepository

/*
 * Handles the logic for gathering the filter shortcuts.
 */
class FilterShortcutsInteractor @Inject constructor(
    private val presetFilterRepository: PresetFilterRepository,
    private val filterRepository: FilterRepository
) {

    fun getStarredShortcuts(): Single<List<ShortcutItem>> {
        return filterRepository.favorites
            .map<ShortcutItem> {
                ShortcutItem.FilterShortcut(it)
            }.toList()
    }

    /**
     * concatWith subscribes to the default presets only after the running-issues filter completes,
     * so that filter stays first; both pass through the same project restriction.
     */
    fun getDefaultShortcuts(projectKey: String?): Single<List<ShortcutItem>> {
        return presetFilterRepository.getRunningIssuesFilter()
            .map {
                it.copy(jql = addProjectFilter(it.jql, projectKey))
            }
            .toObservable()
            .concatWith(
                presetFilterRepository.getDefaultPresetFilters()
            )
            .map {
                it.copy(jql = addProjectFilter(it.jql, projectKey))
            }
            .map<ShortcutItem> {
                ShortcutItem.PresetFilterShortcut(it)
            }.toList()
    }


    private fun addProjectFilter(jql: String, projectKey: String?): String {
        if (projectKey == null || projectKey.isBlank()) {
            return jql
        }

        val projectJQL = "project = $projectKey"

        // an empty query is replaced by the project restriction alone
        if (jql.isBlank()) {
            return projectJQL
        }

        // The search for "order" ignores case and takes its first match anywhere in the text. With
        // key ABC, "status = Open ORDER BY created" becomes "status = Open  AND project = ABC
        // ORDER BY created", and "ORDER BY created" becomes "project = ABC ORDER BY created".
        val orderByIndex = jql.indexOf(ignoreCase = true, string = "order")
        return if (orderByIndex != -1) {
            if (orderByIndex != 0) {
                val oldFilterControl = jql.substring(0, orderByIndex)
                val orderByControl = jql.substring(orderByIndex)
                oldFilterControl + " AND $projectJQL $orderByControl"
            } else {
                "$projectJQL $jql"
            }
        } else {
            "$jql AND $projectJQL"
        }
    }

}
