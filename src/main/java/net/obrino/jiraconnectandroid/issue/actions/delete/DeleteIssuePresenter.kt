/*
 * Runs the delete request for the issue of the attached fragment and reports the outcome back to
 * it. Deletion starts whenever onViewAttached runs; on success the view is notified and then
 * closed, and on failure the error goes through ErrorHandler.
 */
package net.obrino.jiraconnectandroid.issue.actions.delete

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.doHandleErrorBefore
import net.obrino.jiraconnectandroid.issue.subscribeAfterErrorHandler

class DeleteIssuePresenter @Inject constructor(
                                private val issueRepository: IssueRepository,
                                private val schedulersConfig: SchedulersConfig,
                                private val errorHandler: ErrorHandler) :
        BasePresenter<DeleteIssueActionFragment>() {

    override fun onViewAttached() {
        super.onViewAttached()

        // The key comes from the getIssueKey extension declared in BaseActionFragment's companion;
        // with no attached view the chain yields null and no request is made.
        view?.let { with(BaseActionFragment) { it.getIssueKey() } }?.let { issueKey ->
            trackUntilCleared(issueRepository
                    .deleteIssue(issueKey)
                    .handleSchedulingWith(schedulersConfig)
                    .doHandleErrorBefore { errorHandler.onThrowable(it) { runIfAttached { view -> view.notifyErrorEvent(it.text) } } }
                    .subscribeAfterErrorHandler {
                        // runIfAttached guards this callback because the view may have detached
                        // while the request was running; notifyDeleteEvent is sent before
                        // closeActionFragment.
                        runIfAttached { view ->
                            view.notifyDeleteEvent()
                            view.closeActionFragment()
                        }
                    })
        }
    }
}
