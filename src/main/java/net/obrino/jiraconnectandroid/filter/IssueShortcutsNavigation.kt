/*
 * Routes issue-shortcut navigation requests from fragments to IFilterModulesNavigation. Screens
 * are stacked relative to the caller's parent fragment, and activities are started from its host
 * activity together with the outer navigation provider. Each read of filtersHomeNavigator builds a
 * new navigator object, which holds no state of its own. navigateIssueSearchByFilter turns a
 * repository filter entity into either a PresetFilter or a Filter and hands it to that navigator.
 */
package net.obrino.jiraconnectandroid.filter

import androidx.fragment.app.Fragment

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.trash.Filter
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost
import net.obrino.jiraconnectandroid.core.trash.PresetFilter

class IssueShortcutsNavigation @Inject constructor(
    private val outerNavigationProvider: HomeOuterNavigationProvider,
    private val navigation: IFilterModulesNavigation
): IssueShortcutsNavigationHost {

    override val filtersHomeNavigator: IssueShortcutsNavigationHost.Navigator get() {
        return object : IssueShortcutsNavigationHost.Navigator {
            override fun navigateIssueSearchFresh(caller: Fragment, projectKey: String?) {
                // requireParentFragment throws if the caller is not nested in a parent fragment,
                // so callers must be child fragments.
                navigation.stackIssueSearchFragmentWithNoArgs(caller.requireParentFragment())
            }

            override fun navigateIssueSearchByFilter(caller: Fragment, filter: Filter) {
                if (filter != null)
                    navigation.stackIssueSearchFragmentWithFilter(caller.requireParentFragment(), filter)
            }

            override fun navigateIssueSearchByPresetFilter(caller: Fragment, presetFilter: PresetFilter) {
                if (presetFilter != null)
                    navigation.stackIssueSearchFragmentWithPresetFilter(caller.requireParentFragment(), presetFilter)
            }

            override fun navigateIssueSearchByKey(caller: Fragment, issueKey: String) {
                navigation.stackIssueSearchFragmentWithKey(caller.requireParentFragment(), issueKey)
            }

            override fun navigateActivityStream(caller: Fragment) {
                // When the fragment is detached, activity is null and nothing is started.
                caller.activity?.let {
                    navigation.startActivityStreamActivity(it, outerNavigationProvider)
                }
            }

            override fun navigateFilterListing(caller: Fragment) {
                navigation.stackFilterListingFragment(caller.requireParentFragment())
            }

            override fun navigateCreateIssue(caller: Fragment) {
                caller.activity?.let {
                    navigation.startCreationIssueActivity(it, outerNavigationProvider)
                }            
            }
        }
    }

    fun navigateIssueSearchByFilter(
        caller: Fragment,
        filter: net.obrino.jiraconnectandroid.core.repository.filter.entity.Filter
    ) {
        // Default filters are passed as a PresetFilter built from their JQL and name, and all
        // others as a Filter carrying id, name, JQL and favourite flag.
        if (filter.isDefault) {
            filtersHomeNavigator.navigateIssueSearchByPresetFilter(
                caller,
                PresetFilter(filter.jql, filter.name, "", -1)
            )
        } else {
            val dynamicFilter = Filter(
                filter.id.toIntOrNull() ?: -1,
                filter.name,
                null,
                null,
                filter.jql,
                filter.favourite
            )
            filtersHomeNavigator.navigateIssueSearchByFilter(caller, dynamicFilter)
        }
    }

}
