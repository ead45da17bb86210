/*
 * Sends JQL input and cursor positions through a subject throttled to 100 ms, then loads
 * suggestions for the latest pair. Each list is shown as it arrives, and the view is cleared when
 * nothing is emitted or loading fails. storedJqlInput keeps the last text for routing and skips
 * external updates that match it.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter

class IssueFilterAdvancePresenter @Inject constructor(
    private val interactor: IssueFilterAdvanceInteractor,
    private val schedulersConfig: SchedulersConfig
) : BasePresenter<IssueFilterAdvanceContract.View>(), IssueFilterAdvanceContract.Presenter {
    private val readJqlInputSubject = PublishSubject.create<Pair<String, Int>>()
    private var storedJqlInput: String? = null

    init {
        // throttleLast emits only the newest pair at the end of each 100 ms window, so three
        // keystrokes inside one window cause a single query.
        trackUntilCleared(
            readJqlInputSubject
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .subscribe { (jqlInput, inputCursor) ->
                    handleReadJqlInput(jqlInput, inputCursor)
                }
        )
    }

    private fun handleReadJqlInput(jqlInput: String, inputCursor: Int) {
        trackUntilCleared(
            "suggestions",
            interactor.getSuggestions(jql = jqlInput, cursorPosition = inputCursor)
                .handleSchedulingWith(schedulersConfig)
                .doOnNext { suggestions -> runIfAttached { view -> view.showSuggestions(suggestions) } }
                .count()
                .subscribe({ count ->
                    runIfAttached { view ->
                        if (count == 0L) {
                            // A count of zero means no list was emitted, so stale suggestions are
                            // cleared.
                            view.showSuggestions(emptyList())
                        }
                    }
                }, {
                    // A failed lookup also clears the view.
                    runIfAttached { view -> view.showSuggestions(emptyList()) }
                })
        )
    }

    override fun clickOutOfFocus() {
        runIfAttached { view -> view.showSuggestions(emptyList()) }
    }

    override fun clickReadJqlInput(jqlInput: String?, inputCursor: Int?) {
        (jqlInput ?: "").let { input ->
            storedJqlInput = input
            // A null cursor falls back to the end of the text, so "abc" becomes cursor 3.
            readJqlInputSubject.onNext(input to (inputCursor ?: input.length))
        }
    }

    override fun clickSuggestion(filterSuggestion: FilterSuggestion) {
        runIfAttached { view -> view.showJqlChanged(filterSuggestion) }
    }

    override fun clickUpdateJqlExternally(jql: String?) {
        // The comparison ignores case, and two nulls count as equal, so these cases do not re-show
        // the text.
        if (!jql.equals(storedJqlInput, ignoreCase = true)) {
            storedJqlInput = jql
            runIfAttached { it.showJql(jql) }
        }
    }

    override fun clickBasicMode() {
        runIfAttached { view -> view.routeBasicMode(storedJqlInput) }
    }

    override fun clickSearch() {
        runIfAttached { view ->
            view.showSuggestions(emptyList())

            // Suggestions are cleared before routing to the search.
            view.routeSearch(storedJqlInput)
        }
    }
}
