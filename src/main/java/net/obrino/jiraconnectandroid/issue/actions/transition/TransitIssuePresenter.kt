/*
 * Lets the user pick a status transition for an issue and then applies it. requestTransitionPicker
 * opens a picker whose items are loaded from the interactor's transitions for the issue key. Each
 * loaded transition is also stored in requestedTransitions, so the key of the picked item can be
 * matched back to a full StatusTransition. A match starts makeTransition, which runs the
 * transition and reports success or error to the IssueActionHost, while no match clears the action
 * fragments.
 */
package net.obrino.jiraconnectandroid.issue.actions.transition

import androidx.lifecycle.Observer
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.actions.IssueAction
import net.obrino.jiraconnectandroid.issue.actions.IssueActionHost
import net.obrino.jiraconnectandroid.issue.subscribeAfterErrorHandler
import net.obrino.jiraconnectandroid.issue.doHandleErrorBefore
import net.obrino.jiraconnectandroid.issue.system.StatusTransition
import net.obrino.jiraconnectandroid.issue.system.view.StatusIconAdapter

class TransitIssuePresenter @Inject constructor
(
        private val interactor: TransitIssueInteractor,
        private val schedulersConfig: SchedulersConfig,
        val errorHandler: ErrorHandler
) : BasePresenter<TransitIssueActionFragment>()
{
    // Every items request appends to this list, and lookups take the first entry whose id equals
    // the picked key, so picker keys must be StatusTransition ids.
    private val requestedTransitions = mutableListOf<StatusTransition>()

    fun requestTransitionPicker()
    {
        // The issue key is read once from the current view and captured by both the observer and
        // the item loader, so every later pick and load uses that key.
        view?.let { with(TransitIssueActionFragment) { it.getIssueKey() }.let { issueKey ->
            view?.let {
                it.showPicker(
                        Picker.Builder(
                                1,
                                mutableListOf(),
                                toolbarTitleRes = R.string.action_transition,
                                observer = object : Observer<List<IPickable>>
                                {
                                    // called after selecting which status transition should be applied.
                                    override fun onChanged(result: List<IPickable>)
                                    {
                                        // Stays false when the result is empty or its key matches
                                        // no stored transition; in that case the host is told to
                                        // clear the action fragments.
                                        var proceed = false

                                        result.firstOrNull()?.let { statusTransitionKey ->
                                            val statusTransition = requestedTransitions.firstOrNull { it.id == statusTransitionKey.key }

                                            statusTransition?.let {
                                                makeTransition(issueKey, it)
                                                proceed = true // don't close fragment
                                            }
                                        }

                                        if (!proceed) { view?.let { FragmentUtils.onHost(it, IssueActionHost::class.java).onActionsClearFragments() } }
                                    }
                                },
                                requestItemsAction = { page, pageSize, query -> interactor
                                        .getTransitions(issueKey)

                                        .toList()
                                        .doOnSuccess { requestedTransitions.addAll(it) }
                                        .flattenAsObservable { it }
                                        .map<IPickable>
                                        {
                                            // Each item is keyed by the transition id and shows an
                                            // icon for the target status's category. The page,
                                            // pageSize and query arguments are not used, so each
                                            // request returns the full list.
                                            PickerItem(
                                                    text = it.name,
                                                    imageURL = StatusIconAdapter.mapStatusCategoryDrawable(it.to),
                                                    key = it.id)
                                        }
                                        .toList()
                                }
                        ).build()
                )
            }
        }}
    }

    // Results go through the host only while a view is attached; if the view is gone, neither
    // success nor error is reported.
    private fun makeTransition(issueKey: String, statusTransition: StatusTransition)
    {
        trackUntilCleared(
                interactor.transitIssue(issueKey, statusTransition)
                        .handleSchedulingWith(schedulersConfig)
                        .doHandleErrorBefore {
                            // A QuickTransitionNotAllowedException opens the blockers resolver.
                            // Any other throwable goes through errorHandler, whose report text
                            // reaches the host as an error event for the issue.
                            if (it is QuickTransitionNotAllowedException) view?.showTransitionBlockersResolver(it)
                            else view?.let { actualView -> errorHandler.onThrowable(it) { errorReport -> FragmentUtils.onHost(actualView, IssueActionHost::class.java).onActionsIssueEvent(IssueAction.StatusTransition.errorEvent(issueKey, errorReport.text)) } } }
                        .subscribeAfterErrorHandler { view?.let { FragmentUtils.onHost(it, IssueActionHost::class.java).onActionsIssueEvent(IssueAction.StatusTransition.updateEvent(issueKey)) } })
    }

    // Clearing waits until the view is resumed, so the host is reached only from an active
    // fragment.
    fun clickFinalize() = runOnResumed { FragmentUtils.onHost(it, IssueActionHost::class.java).onActionsClearFragments() }
}
