/*
 * Opens issue details and issue creation from issue search outside the branched home navigation,
 * using the fragment's own activity and the injected outer navigation provider.
 */
package net.obrino.jiraconnectandroid.home.navigators

import androidx.fragment.app.Fragment

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost

class IssueSearchProjectsNavigator @Inject constructor(
        private val outerNavigationProvider: HomeOuterNavigationProvider
) : IssueSearchFragmentHost.Navigator {

    override fun navigateIssueDetails(from: Fragment, issueKey: String, rawIssueData: String) {
        // Fragment.activity is null once the fragment is detached, and then the request is skipped
        // without starting anything.
        from.activity?.let { activity ->
            IssueModulesNavigation.startIssueDetailsActivity(activity,
                    outerNavigationProvider, issueKey, rawIssueData)
        }
    }

    override fun navigateCreateIssue(from: Fragment) {
        from.activity?.let { activity ->
            IssueModulesNavigation.startCreateIssueActivity(activity, outerNavigationProvider)
        }
    }
}
