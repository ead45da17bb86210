/*
 * When the view attaches, the presenter loads the available SLA field ids, fetches the issue with
 * those fields, and checks whether any of them parses as an SLA. The resulting boolean goes to the
 * fragment's navigateAddCommentImpl together with the issue key. Errors pass through errorHandler
 * and reach the fragment as an error event, and the subscription is handed to trackUntilCleared.
 */
package net.obrino.jiraconnectandroid.issue.actions.comment

import io.reactivex.Observable
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment.Companion.getIssueKey
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.custom.Sla
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository
import net.obrino.jiraconnectandroid.issue.doHandleErrorBefore
import net.obrino.jiraconnectandroid.issue.flatMapMaybeNullable
import net.obrino.jiraconnectandroid.issue.subscribeAfterErrorHandler

class AddCommentRedirectActionPresenter(
    private val slaRepository: SlaRepository,
    private val issueRepository: IssueRepository,
    private val schedulersConfig: SchedulersConfig,
    private val errorHandler: ErrorHandler
) : BasePresenter<AddCommentRedirectActionFragment>() {


    /**
     * Nothing is started if no view is attached.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        // For fields [f1, f2] where only f2 parses as an SLA, firstElement gets f2's value,
        // isEmpty is false and the result is true. With no available fields, or none parsing, the
        // result is false.
        view?.let { fragment ->
            val issueKey = fragment.getIssueKey() ?: return@let

            // The issue is a service desk issue if at least one SLA field is set on it
            val checkSDIssue = slaRepository.availableSlaFields.flatMap { availableFields ->
                issueRepository.getIssue(issueKey, emptySet(), availableFields).flatMap { issue ->
                    Observable.fromIterable(availableFields)
                        .flatMapMaybeNullable { fieldId -> issue.getField(fieldId, Sla.PARSER) }
                        .firstElement()
                        .isEmpty
                        .map { isEmpty -> !isEmpty }
                }
            }

            // The error callback and the success callback both read view again when they run, so a
            // view detached by then gets nothing.
            trackUntilCleared(checkSDIssue
                .handleSchedulingWith(schedulersConfig)
                .doHandleErrorBefore { errorHandler.onThrowable(it) { report -> view?.notifyErrorEvent(report.text) } }
                .subscribeAfterErrorHandler { isServiceDeskIssue -> view?.navigateAddCommentImpl(issueKey, isServiceDeskIssue) })
        }
    }
}
