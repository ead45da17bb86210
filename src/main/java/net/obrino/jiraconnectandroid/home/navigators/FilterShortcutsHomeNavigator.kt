/*
 * Routes actions from the issue shortcuts screen to the injected filter navigation. Methods that
 * open a screen inside the home UI first resolve the caller's current nav host through
 * BranchedNavigation and stack the screen onto it. The create-issue and activity-stream actions
 * resolve the host activity instead and start a new activity through the outer navigation
 * provider. The class gets its collaborators through its constructor and holds no other state.
 */
package net.obrino.jiraconnectandroid.home.navigators

import androidx.fragment.app.Fragment

import net.obrino.jiraconnectandroid.core.trash.Filter
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost
import net.obrino.jiraconnectandroid.core.trash.PresetFilter
import net.obrino.jiraconnectandroid.home.navigation.BranchedNavigation

internal class FilterShortcutsHomeNavigator(
        private val branchedNavigation: BranchedNavigation,
        private val outerNavigationProvider: HomeOuterNavigationProvider,
        private val filterNavigation: IFilterModulesNavigation
) : IssueShortcutsNavigationHost.Navigator {

    override fun navigateIssueSearchFresh(caller: Fragment, projectKey: String?) {
        // Each stacking method returns silently when no current nav host is found, so the tap
        // produces no navigation.
        val navHost = caller.findCurrentNavHost(branchedNavigation) ?: return
        filterNavigation.stackIssueSearchFragmentWithNoArgs(navHost)
    }

    override fun navigateIssueSearchByFilter(caller: Fragment, filter: Filter) {
        if (filter == null) {
            return
        }
        val navHost = caller.findCurrentNavHost(branchedNavigation) ?: return
        filterNavigation.stackIssueSearchFragmentWithFilter(navHost, filter)
    }

    override fun navigateIssueSearchByPresetFilter(caller: Fragment, presetFilter: PresetFilter) {
        if (presetFilter == null) {
            return
        }
        val navHost = caller.findCurrentNavHost(branchedNavigation) ?: return
        filterNavigation.stackIssueSearchFragmentWithPresetFilter(navHost, presetFilter)
    }

    /**
     * The raw key is passed on, and the filter navigation turns it into a KEY= query.
     */
    override fun navigateIssueSearchByKey(caller: Fragment, issueKey: String) {
        val navHost = caller.findCurrentNavHost(branchedNavigation) ?: return
        filterNavigation.stackIssueSearchFragmentWithKey(navHost, issueKey)
    }

    override fun navigateActivityStream(caller: Fragment) {
        // The activity-launching methods use getHostActivity directly rather than a nullable
        // nav-host lookup.
        val hostActivity = caller.getHostActivity(branchedNavigation)
        filterNavigation.startActivityStreamActivity(hostActivity, outerNavigationProvider)
    }

    override fun navigateFilterListing(caller: Fragment) {
        val navHost = caller.findCurrentNavHost(branchedNavigation) ?: return
        filterNavigation.stackFilterListingFragment(navHost)
    }

    override fun navigateCreateIssue(caller: Fragment) {
        val hostActivity = caller.getHostActivity(branchedNavigation)
        filterNavigation.startCreationIssueActivity(hostActivity, outerNavigationProvider)
    }
}
