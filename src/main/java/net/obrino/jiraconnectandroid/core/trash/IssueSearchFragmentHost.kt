/*
 * A host exposes a Navigator that a Fragment calls to open issue details with raw data, or to open
 * issue creation.
 */
package net.obrino.jiraconnectandroid.core.trash

import androidx.fragment.app.Fragment

interface IssueSearchFragmentHost {
    /**
     * @see Navigator
     */
    val issueSearchNavigator: Navigator

    interface Navigator {
        fun navigateIssueDetails(from: Fragment, issueKey: String, rawIssueData: String)
        fun navigateCreateIssue(from: Fragment)
    }
}
