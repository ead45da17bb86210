/*
 * Handles a filter picked in the filter listing by stacking an issue search for that filter onto
 * the current navigation host. The stacking itself is delegated to the injected filter navigation.
 */
package net.obrino.jiraconnectandroid.home.navigators

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.trash.Filter
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment
import net.obrino.jiraconnectandroid.home.navigation.BranchedNavigation

class FilterListingHomeNavigator @Inject constructor(
        private val branchedNavigation: BranchedNavigation,
        private val filterNavigation: IFilterModulesNavigation)
    : FilterListingFragment.Host.Navigator {

    override fun navigateIssueSearchByFilter(caller: FilterListingFragment?, filter: Filter?) {
        if (filter == null) {
            return
        }
        // If no current nav host is found, the selection is dropped without any navigation.
        val navHost = caller.findCurrentNavHost(branchedNavigation) ?: return
        filterNavigation.stackIssueSearchFragmentWithFilter(navHost, filter)
    }
}
