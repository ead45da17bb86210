/*
 * Opens issue details and issue creation from issue search in the home UI. It resolves the host
 * activity through BranchedNavigation and hands intent launching to IssueModulesNavigation.
 */
package net.obrino.jiraconnectandroid.home.navigators

import androidx.fragment.app.Fragment

import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost
import net.obrino.jiraconnectandroid.home.navigation.BranchedNavigation

class IssueSearchHomeNavigator(
        private val branchedNavigation: BranchedNavigation,
        private val outerNavigationProvider: HomeOuterNavigationProvider
) : IssueSearchFragmentHost.Navigator {

    override fun navigateIssueDetails(from: Fragment, issueKey: String, rawIssueData: String) {
        // The activity comes from BranchedNavigation rather than Fragment.activity, unlike
        // IssueSearchProjectsNavigator, which reads the fragment's own activity.
        val hostActivity = from.getHostActivity(branchedNavigation)
        IssueModulesNavigation.startIssueDetailsActivity(hostActivity, outerNavigationProvider, issueKey, rawIssueData)
    }

    override fun navigateCreateIssue(from: Fragment) {
        val hostActivity = from.getHostActivity(branchedNavigation)
        IssueModulesNavigation.startCreateIssueActivity(hostActivity, outerNavigationProvider)
    }
}
