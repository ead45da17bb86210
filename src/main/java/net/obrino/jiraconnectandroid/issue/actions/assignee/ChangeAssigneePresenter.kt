/*
 * Lets the user pick a new assignee for an issue and then applies the choice.
 * requestAssigneePicker loads the current assignee on an IO thread. On the main thread it then
 * opens a single-selection picker, preselected with that assignee, whose items are paged in
 * through the interactor. The picker's observer passes the chosen options to clickChangeAssignee,
 * which sends the change and reports an update or error event to the host's IssueActionHost. Both
 * flows need an attached view to read the issue key, and both register their subscriptions through
 * trackUntilCleared.
 */
package net.obrino.jiraconnectandroid.issue.actions.assignee

import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.IssueActionHost
import net.obrino.jiraconnectandroid.issue.doHandleErrorBefore
import net.obrino.jiraconnectandroid.issue.doHandleErrorBeforeSilently
import net.obrino.jiraconnectandroid.issue.fields.User
import net.obrino.jiraconnectandroid.issue.subscribeAfterErrorHandler

/**
 * The interactor does all data loading and mapping, and errorHandler turns failures into reports;
 * the attached view is a ChangeAssigneeActionFragment.
 */
class ChangeAssigneePresenter @Inject constructor(
        private val interactor: ChangeAssigneeInteractor,
        private val errorHandler: ErrorHandler
) : BasePresenter<ChangeAssigneeActionFragment>() {

    /**
     * Does nothing if no view is attached. The picker is built only in the success callback, so a
     * failed assignee lookup goes through doHandleErrorBeforeSilently and no picker opens.
     */
    fun requestAssigneePicker() {
        // getIssueKey is reached through ChangeAssigneeActionFragment's companion scope. The key
        // is captured here, so every page the picker later requests is for this same issue.
        view?.let { fragment ->
            with(ChangeAssigneeActionFragment) { fragment.getIssueKey() }.let { issueKey ->
                trackUntilCleared(interactor.getAssignee(issueKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doHandleErrorBeforeSilently(errorHandler)
                        .subscribeAfterErrorHandler { assignedUser ->
                    // the view is looked up again, it may be gone once the result arrives
                    view?.showAssigneePicker(
                            Picker.Builder(
                                    maxSelection = 1,
                                    selection = interactor.getAssigneeSelectionForPicker(assignedUser),
                                    toolbarTitleRes = R.string.assignee,
                                    observer = Observer { picked ->
                                        clickChangeAssignee(interactor.getUserFromPickedOptions(picked))
                                    },
                                    requestItemsAction = { offset, limit, query -> interactor.getAssigneeOptionsForPicker(issueKey, offset, limit, query) }
                            ).build()
                    )
                })
            }
        }
    }

    /**
     * The picked options may map to a null User, which is passed to changeAssignee as it is. On
     * failure, the report text goes out as an error event for the issue key captured at the start.
     */
    private fun clickChangeAssignee(assignee: User?) {
        view?.let { fragment ->
            with(ChangeAssigneeActionFragment) { fragment.getIssueKey() }.let { issueKey ->
                trackUntilCleared(interactor.changeAssignee(issueKey, assignee)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doHandleErrorBefore { throwable ->
                            errorHandler.onThrowable(throwable) { report ->
                                view?.let { current ->
                                    FragmentUtils.onHost(current, IssueActionHost::class.java)
                                            .onActionsIssueEvent(IssueAction.ChangeAssignee.errorEvent(issueKey, report.text))
                                }
                            }
                        }.subscribeAfterErrorHandler {
                            // The view is looked up again because it may have detached while the
                            // request ran, and then no event is sent. Unlike the error path, the
                            // success path re-reads the key from the current view.
                            view?.let { current ->
                                FragmentUtils.onHost(current, IssueActionHost::class.java)
                                        .onActionsIssueEvent(IssueAction.ChangeAssignee.updateEvent(with(ChangeAssigneeActionFragment) { current.getIssueKey() }))
                            }
                        })
            }
        }
    }
}
