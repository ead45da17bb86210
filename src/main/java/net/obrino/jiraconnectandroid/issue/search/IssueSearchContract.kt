/*
 * Defines the parts of the issue search screen. The view renders pages, progress, errors and row
 * updates. Because it also extends Router and ArgumentsProvider, the same object handles
 * navigation and supplies the filter and its display settings. The presenter receives the user's
 * clicks and action events and reports back through the view.
 */
package net.obrino.jiraconnectandroid.issue.search

import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.issue.actions.IssueAction

interface IssueSearchContract {
    /**
     * Only minimizedState must be given; hidden defaults to false and additionalFields to an empty
     * list.
     */
    data class FilterConfig(val minimizedState: Boolean?, val hidden: Boolean = false, val additionalFields: List<String> = listOf())

    interface ArgumentsProvider {
        val filterArgument: IssueFilter?
        val filterConfig: FilterConfig
    }
    interface View : net.obrino.jiraconnectandroid.core.xmlUi.mvp.View, IssueSearchContract.Router, ArgumentsProvider {
        /**
         * forInitialPage separates progress for the first page from progress for a further page.
         */
        fun showPageProgress(progress: Boolean, forInitialPage: Boolean)
        fun showPageLoaded(pageNumber: Int, page: List<IssuePreviewItem>)
        fun showPageError(page: Int, error: String)

        fun showIssueDeleted(issueKey: String)
        fun showIssueUpdated(updatedIssue: IssuePreviewItem)
        fun showIssueUpdateProgress(issueKey: String, action: IssueAction)
        fun showErrorDialog(errorMessage: String)
    }

    interface Router {
        fun routeIssueDetails(issueKey: String, rawIssueData: String)
        fun routeIssueAction(issueItem: IssuePreviewItem, action: IssueAction)
        fun routeCreateIssue()
        fun routeFilter(filter: IssueFilter?, collapsed: Boolean)

        fun closeIssueActions()
    }

    interface Presenter : net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter<IssueSearchContract.View> {
        fun clickJqlChanged(jql: String?)
        fun clickLoadNextPage()
        fun clickRefresh()
        fun clickIssue(issuePreviewItem: IssuePreviewItem)
        fun clickCreateIssue()
        fun clickAction(issueItem: IssuePreviewItem, action: IssueAction)

        fun handleActionsEvent(event: IssueAction.Event)
    }
}
