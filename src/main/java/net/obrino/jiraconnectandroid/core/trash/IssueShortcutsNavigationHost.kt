/*
 * Deprecated host contract exposing a Navigator. Through it a calling Fragment opens issue search
 * in several ways: fresh with an optional project key, by issue key, by Filter, or by
 * PresetFilter. It can also open the activity stream, issue creation or the filter listing.
 */
package net.obrino.jiraconnectandroid.core.trash

import androidx.fragment.app.Fragment

@Deprecated("please don't use this navigation method")
interface IssueShortcutsNavigationHost {
    /**
     * The object providing filter navigation capabilities.
     * @see Navigator
     */
    val filtersHomeNavigator: Navigator

    interface Navigator {
        fun navigateIssueSearchFresh(caller: Fragment, projectKey: String? = null)

        fun navigateIssueSearchByKey(caller: Fragment, issueKey: String)

        fun navigateIssueSearchByFilter(caller: Fragment, filter: Filter)

        fun navigateIssueSearchByPresetFilter(caller: Fragment, presetFilter: PresetFilter)

        fun navigateActivityStream(caller: Fragment)

        fun navigateCreateIssue(caller: Fragment)

        fun navigateFilterListing(caller: Fragment)
    }
}
