/*
 * Drives an issue search screen by running a JQL query through a paging stream and passing pages,
 * progress and errors to the view. On attach it picks the JQL from the filter argument or from
 * saved presenter state. Each JQL change or refresh resets the pager and loads the first page.
 * currentJql is shared state: clickJqlChanged writes it, every page request reads it, and the
 * state bundle saves it. Issue action events update the view, and an updated issue is fetched
 * again before it is shown.
 */
package net.obrino.jiraconnectandroid.issue.search

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.paging.PagingStreamBuilder
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.issue.actions.IssueAction

class IssueSearchPresenter
@Inject constructor(
    schedulers: SchedulersConfig,
    private val issueSearchInteractor: IssueSearchInteractor,
    private val errorHandler: ErrorHandler
) : BasePresenter<IssueSearchContract.View>(), IssueSearchContract.Presenter {

    // Pages hold 15 items each, and both schedulers come from the injected config.
    private val pageStreamBuilder = PagingStreamBuilder<IssuePreviewItem>(schedulers.backgroundScheduler, schedulers.mainThreadScheduler, 15)
    // Must be set by clickJqlChanged before any page request or state save, because reading a
    // lateinit var before assignment throws.
    private lateinit var currentJql: String

    init {
        diagnoseWhenAttached { stateDiagnosis ->
            if (stateDiagnosis.isFreshViewState) {
                // On a fresh view, the filter is routed first, in collapsed form if minimizedState
                // is true or the filter is hidden. A null minimizedState counts as not minimized.
                stateDiagnosis.view.let { view ->
                    val filterArgument = view.filterArgument
                    view.routeFilter(
                        filterArgument,
                        (view.filterConfig.minimizedState ?: false) || view.filterConfig.hidden
                    )
                    clickJqlChanged(filterArgument?.jql)
                }
            } else {
                // A restored view prefers the saved JQL over the argument's JQL. If both are null,
                // the search runs with an empty string.
                val newJql = stateDiagnosis.savedPresenterState?.getString("savedJql") ?: stateDiagnosis.view.filterArgument?.jql
                clickJqlChanged(newJql)
            }
        }
    }

    override fun onCreatePresenterInstanceState(): Bundle? {
        // persist the current jql when the view gets destroyed
        return Bundle().apply {
            putString("savedJql", currentJql)
        }
    }

    override fun clickAction(issueItem: IssuePreviewItem, action: IssueAction) {
        LogUtilities.log("IssueSearch click action issueKey=${issueItem.key} action=${action.name}")
        view?.routeIssueAction(issueItem, action)
    }

    override fun handleActionsEvent(event: IssueAction.Event) {
        when (event.state) {
            is IssueAction.State.Failure -> {
                view?.showErrorDialog(event.state.errorMessage)
                view?.closeIssueActions()
            }
            is IssueAction.State.Progress -> {
                view?.showIssueUpdateProgress(event.issueKey, event.action)
            }
            is IssueAction.State.Updated -> {
                // Fetches the updated issue again. doOnEvent closes the action UI on either
                // success or error, so it closes exactly once per fetch.
                trackUntilCleared(
                    issueSearchInteractor.getIssueByKey(event.issueKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.showIssueUpdateProgress(event.issueKey, event.action) }
                        .doOnEvent { _, _ ->
                            view?.closeIssueActions()
                        }
                        .subscribe({ issue ->
                            view?.showIssueUpdated(issue)
                        }, {
                            // Errors here are only passed to the handler silently, so the user
                            // sees no error message for a failed fetch.
                            errorHandler.onThrowableSilently(it)
                        })
                )
            }
            is IssueAction.State.Deleted -> {
                view?.showIssueDeleted(event.issueKey)
            }
        }
    }

    override fun clickIssue(issuePreviewItem: IssuePreviewItem) {
        LogUtilities.log("IssueSearch click issueKey=${issuePreviewItem.key}")
        // Navigation needs both the raw data and the key. If either is null, the click does
        // nothing.
        issuePreviewItem.rawIssueData?.let { rawIssueData ->
            val issueKey = issuePreviewItem.key ?: return
            view?.routeIssueDetails(issueKey, rawIssueData)
        }
    }

    override fun clickCreateIssue() {
        LogUtilities.log("IssueSearch click create issue")
        runIfAttached { it.routeCreateIssue() }
    }

    override fun clickJqlChanged(jql: String?) {
        // A null JQL is stored as an empty string, so currentJql never holds null.
        currentJql = jql ?: ""
        clickRefresh()
    }

    override fun clickRefresh() {
        // The pager is cleared and earlier tracked requests are disposed before the new load
        // starts. This stops pages from the previous query from reaching the view after the reset.
        pageStreamBuilder.clear()
        disposeNamedBeforeCleared()
        clickLoadNextPage()
    }

    override fun clickLoadNextPage() {
        if (pageStreamBuilder.canRequest()) {
            // The request is tracked under the current page state hash. The same hash goes to the
            // view with each loaded page or error, so results can be matched to their page.
            // Additional fields default to an empty list when the view is detached.
            trackUntilCleared(
                pageStreamBuilder.pageStateHash(),
                pageStreamBuilder.requestNewPage(
                    { startIndex, pageSize ->
                        issueSearchInteractor.searchIssues(currentJql, startIndex, pageSize, view?.filterConfig?.additionalFields ?: emptyList())
                    },
                    { view?.showPageProgress(true, it) },
                    { view?.showPageProgress(false, it) },
                    { pageHashKey, page ->
                        view?.showPageLoaded(pageHashKey, page)
                    },
                    { pageHashKey, throwable ->
                        errorHandler.onThrowable(throwable) { transformedError ->
                            view?.showPageError(pageHashKey, transformedError.text)
                        }
                    }
                )
            )
        }
    }

}
