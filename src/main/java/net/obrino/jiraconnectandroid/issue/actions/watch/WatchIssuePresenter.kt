/*
 * Runs one watch toggle for the bound fragment and reports the outcome to the hosting
 * IssueActionHost. The result is either an update event or an error event, and both carry the
 * issue key. The key is read once, when the call starts, and the same key is used for the request
 * and for both events.
 */
package net.obrino.jiraconnectandroid.issue.actions.watch

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.IssueActionHost
import net.obrino.jiraconnectandroid.issue.doHandleErrorBefore
import net.obrino.jiraconnectandroid.issue.subscribeAfterErrorHandler

class WatchIssuePresenter @Inject constructor(
        private val watchIssueInteractor: WatchIssueInteractor,
        private val schedulersConfig: SchedulersConfig,
        private val errorHandler: ErrorHandler
) : BasePresenter<WatchIssueActionFragment>() {
    fun clickToggleWatchIssue() {
        // Without a bound view this does nothing, so setView must come first.
        val currentView = view ?: return
        // with(...) brings the companion into scope so its getIssueKey extension can be called.
        val issueKey = with(WatchIssueActionFragment) { currentView.getIssueKey() }

        // Scheduling comes from schedulersConfig. Errors reach errorHandler before the subscriber,
        // and the report text it produces becomes the error event sent to the host.
        trackUntilCleared(watchIssueInteractor.toggleWatchIssue(issueKey)
                .handleSchedulingWith(schedulersConfig)
                .doHandleErrorBefore { throwable ->
                    view?.also { view ->
                        errorHandler.onThrowable(throwable) { report ->
                            FragmentUtils.onHost(view, IssueActionHost::class.java)
                                    .onActionsIssueEvent(IssueAction.Watch.errorEvent(issueKey, report.text))
                        }
                    }
                }
                .subscribeAfterErrorHandler {
                    // The view is read again here instead of reusing currentView. If it is null by
                    // completion, no update event is sent.
                    view?.also { view ->
                        FragmentUtils.onHost(view, IssueActionHost::class.java)
                                .onActionsIssueEvent(IssueAction.Watch.updateEvent(issueKey))
                    }
                })
    }
}
