/*
 * Stateless helpers that start issue screens: each asks the outer navigation provider for an
 * intent built from the calling activity and starts it from that activity.
 */
package net.obrino.jiraconnectandroid.home.navigators

import android.app.Activity

import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider

internal object IssueModulesNavigation {

    fun startIssueDetailsActivity(
            activityFrom: Activity,
            outerNavigationProvider: HomeOuterNavigationProvider,
            issueKey: String,
            rawIssueData: String?
    ) {
        // rawIssueData may be null and is handed to the provider unchanged.
        activityFrom.startActivity(outerNavigationProvider.createIssueDetailsIntent(activityFrom, issueKey, rawIssueData))
    }

    fun startCreateIssueActivity(
            activityFrom: Activity,
            outerNavigationProvider: HomeOuterNavigationProvider
    ) {
        activityFrom.startActivity(outerNavigationProvider.createIssueCreationIntent(activityFrom))
    }
}
