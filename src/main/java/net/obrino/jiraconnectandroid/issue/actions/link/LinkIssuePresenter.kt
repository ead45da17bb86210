/*
 * Runs a chained linking flow: pick a link type and direction, then pick the other issue, then
 * create the link. Each step shows a Picker whose observer starts the next step, and an empty pick
 * closes the action fragment. The view is re-read at each step, and a step stops quietly when it
 * is null. The create request is tracked until the presenter is cleared, and errors go through
 * ErrorHandler to the fragment.
 */
package net.obrino.jiraconnectandroid.issue.actions.link

import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.actions.core.BaseActionFragment.Companion.getIssueKey
import net.obrino.jiraconnectandroid.issue.core.SuggestedIssueRepository
import net.obrino.jiraconnectandroid.issue.doHandleErrorBefore
import net.obrino.jiraconnectandroid.issue.subscribeAfterErrorHandler
import net.obrino.jiraconnectandroid.issue.system.LinkRepository

class LinkIssuePresenter @Inject constructor(
        private val linkRepository: LinkRepository,
        private val suggestedIssueRepository: SuggestedIssueRepository,
        private val errorHandler: ErrorHandler,
        private val schedulersConfig: SchedulersConfig): BasePresenter<LinkIssueActionFragment>() {


    fun clickStartLinking() {
        val issueKey = view?.getIssueKey() ?: return

        // Each link type becomes two items, one inward and one outward. Their keys end in "-" or
        // "+" so they stay distinct. For example, type id 10 gives keys "10-" and "10+" with
        // extras "Inward:10" and "Outward:10".
        view?.showPicker(Picker.Builder(1,
                toolbarTitleRes = R.string.create_link,
                observer = Observer{ val pickedLink = it.firstOrNull()
                    // extras are "<direction>:<linkTypeId>"
                    val linkTypeData = pickedLink?.extras?.split(":")
                    if (linkTypeData != null) {
                        // "Inward:10" splits into ["Inward", "10"], which gives
                        // clickPickIssue("10", Inward). The prefix must exactly match an enum
                        // constant name, or valueOf throws.
                        clickPickIssue(linkTypeData[1], LinkDirection.valueOf(linkTypeData[0]))
                    } else {
                        // A null value here means nothing was picked or the item had no extras.
                        view?.closeActionFragment()
                    }
                 },
                requestItemsAction = { _, _, _ ->
                    linkRepository.getIssueLinkTypes(issueKey)
                            .concatMap { Observable.just<IPickable>(
                                    PickerItem(it.inward, null, key = "${it.id}-", extras = "Inward:${it.id}"),
                                    PickerItem(it.outward, null, key = "${it.id}+", extras = "Outward:${it.id}")) }
                            .toList()
                })
                .build())
    }

    private fun clickPickIssue(linkId: String, linkDirection: LinkDirection) {
        val view = view ?: return

        view.showPicker(Picker.Builder(1,
                toolbarTitleRes = R.string.other_issues,
                observer = Observer { pickedIssue ->
                    val key = pickedIssue.firstOrNull()?.key
                    if (key != null) {
                        clickMakeLink(key, linkId, linkDirection)
                    } else {
                        this.view?.closeActionFragment()
                    }
                },
                requestItemsAction = { level, _, search ->
                    when (level) {
                        // Only level 0 queries suggestions with the search text, and each
                        // suggestion is labelled "KEY - summary" and keyed by its issue key. Other
                        // levels get an empty list.
                        0 -> suggestedIssueRepository.pickIssues(search)
                                .map<IPickable> { PickerItem("${it.key} - ${it.summaryText}", it.typeAvatar, it.key) }
                                .toList()
                        else -> Single.just<List<IPickable>>(ArrayList())
                    }
                })
                .build())
    }

    private fun clickMakeLink(pickedIssue: String, linkId: String, linkDirection: LinkDirection) {
        val view = view ?: return
        val issueKey = view.getIssueKey()

        // With Inward, the picked issue goes first and the current issue second. Outward swaps
        // them, so current ABC-1 and picked ABC-2 give createIssueLink("ABC-1", "ABC-2", id). An
        // error's report text reaches notifyErrorEvent, and success calls notifyUpdateEvent.
        trackUntilCleared(linkRepository.createIssueLink(
                if (linkDirection == LinkDirection.Inward) pickedIssue else issueKey,
                if (linkDirection == LinkDirection.Inward) issueKey else pickedIssue,
                linkId)
                .handleSchedulingWith(schedulersConfig)
                .doHandleErrorBefore { errorHandler.onThrowable(it) { report -> runWhenAttached { fragment -> fragment.notifyErrorEvent(report.text) } } }
                .subscribeAfterErrorHandler { runIfAttached { it.notifyUpdateEvent() } })
    }

    /**
     * The constant names must equal the extras prefixes built in clickStartLinking for valueOf to
     * parse them.
     */
    enum class LinkDirection { Inward, Outward }
}
