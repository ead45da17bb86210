/*
 * Keeps the filter being edited and the JQL text currently in the editor, and tells the view which
 * edit mode, title and save state to show. When the view attaches, a fresh view gets an initial
 * edit mode. The filter is then restored from saved state or taken from the view argument, and the
 * title is refreshed. User actions change `currentJql`, or replace `currentFilter` through the
 * interactor's save and create calls. A can-save check runs only when the filter identity changes.
 * The title marks the filter as modified whenever its JQL differs from `currentJql`.
 */
package net.obrino.jiraconnectandroid.issue.filter

import android.os.Bundle
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig
import net.obrino.jiraconnectandroid.core.async.extension.handleSchedulingWith
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.mvp.BasePresenter
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterContract.EditMode

class IssueFilterPresenter @Inject constructor(
        private val interactor: IssueFilterInteractor,
        private val schedulersConfig: SchedulersConfig
) : BasePresenter<IssueFilterContract.View>(), IssueFilterContract.Presenter {

    // model
    private var currentFilter: IssueFilter? = null
    /**
     * Text from the editor, which may differ from `currentFilter.jql`; that difference is what the
     * title reports as unsaved changes.
     */
    private var currentJql: String? = null

    init {
        // The edit mode is chosen only for a fresh view state, while filter, JQL and title are
        // re-applied on every diagnosis.
        diagnoseWhenAttached { conclusion ->
            if (conclusion.isFreshViewState) {
                val editableJql = conclusion.view.issueFilterArgument?.jql
                val fastestMode = interactor.getSimplestAndFastestEditModeFor(editableJql)

                // `handleErrors` is false for this first display, and focus is forced only when
                // the view asks for it.
                changeEditModeTo(fastestMode, editableJql, false, conclusion.view.isFocusForced ?: false)
            }

            // Saved presenter state wins over the view argument, so after recreation the last
            // saved or created filter is used rather than the one first passed in.
            val filter = conclusion.savedPresenterState
                    ?.getParcelable<IssueFilter>(PS_ISSUE_FILTER) ?: conclusion.view.issueFilterArgument
            when (filter) {
                null -> Unit
                else -> {
                    // The filter is set before the JQL, and `currentJql` is reset to that filter's
                    // JQL because only the filter is kept in the bundle.
                    changeCurrentFilter(filter)
                    changeCurrentJql(filter.jql)
                }
            }

            updateTitleWithCurrentState()
        }

    }

    /**
     * Only `currentFilter` is persisted; `currentJql` is rebuilt from it on the next attach.
     */
    override fun onCreatePresenterInstanceState(): Bundle {
        return Bundle().apply {
            putParcelable(PS_ISSUE_FILTER, currentFilter)
        }
    }

    private fun changeCurrentFilter(filter: IssueFilter) {
        val currentFilter = currentFilter

        // re-check whether saving is allowed only when a different filter is set
        if (currentFilter == null || filter.id != currentFilter.id) {
            // While the check is pending the save option is shown as unavailable, and a failed
            // check also leaves it unavailable.
            trackUntilCleared(interactor.checkCanSaveFilter(filter).handleSchedulingWith(schedulersConfig)
                    .doOnSubscribe {
                        runIfAttached { it.showFilterCanBeSaved(false) }
                    }
                    .subscribe({ canSaveFilter ->
                        runWhenAttached { it.showFilterCanBeSaved(canSaveFilter) }
                    }, { error ->
                        LogUtilities.log("IssueFilter can save check failed = $error")
                        runWhenAttached { it.showFilterCanBeSaved(false) }
                    }))
        }

        // Assigned only after the id comparison, so the check above compares against the previous
        // filter.
        this.currentFilter = filter
    }

    private fun changeEditModeTo(mode: IssueFilterContract.EditMode,
                                 jql: String?,
                                 handleErrors: Boolean,
                                 initiateFocus: Boolean = false) {
        runIfAttached { it.showEditMode(mode, jql, initiateFocus, handleErrors) }
    }

    private fun updateCurrentEditMode() {
        runIfAttached {
            // Falls back to Basic when the view reports no mode, and passes `handleErrors` as
            // true.
            it.showEditMode(it.editMode ?: EditMode.Basic, currentJql, false, true)
        }
    }

    private fun changeCurrentJql(jql: String?): Boolean {
        // Equality is decided by `IssueFilter.JqlHelper.areJqlTheSame`, not by plain string
        // comparison.
        val jqlHasChanged = !IssueFilter.JqlHelper.areJqlTheSame(currentJql, jql)

        if (jqlHasChanged) {
            currentJql = jql
        }

        return jqlHasChanged
    }

    private fun updateTitleWithCurrentState() {
        repeatWhenAttached("updateTitle") {
            // Modified is true only when a filter exists and its JQL differs from `currentJql`;
            // with no filter it is false.
            it.showTitleAsFilterNameOrDefault(currentFilter?.name, 
                    currentFilter?.let { filter -> !filter.isJqlTheSame(currentJql) } ?: false)
        }
    }

    override fun clickSaveFilter() {
        // Does nothing without a current filter; a null JQL is saved as an empty string.
        currentFilter?.let { filter ->
            trackUntilCleared(interactor.saveFilter(filter, currentJql ?: "").handleSchedulingWith(schedulersConfig)
                    .subscribe({
                        LogUtilities.log("IssueFilter save filter = ${it.name}")
                        // The returned filter replaces the current one; if its id matches, no new
                        // can-save check runs.
                        changeCurrentFilter(it)
                        updateTitleWithCurrentState()
                    }, { error ->
                        LogUtilities.log("IssueFilter save filter failed = $error")
                    }))
        }
    }

    override fun clickSaveFilterAs() {
        runIfAttached {
            it.showSaveFilterNameInput(currentFilter?.name ?: "")
        }
    }

    override fun clickReadFilterNameForSaveFilterAs(name: String) {
        // `currentFilter` may be null here and is passed through as is, so "save as" also works
        // without a loaded filter.
        trackUntilCleared(interactor.createFilterAs(currentFilter, name, currentJql).handleSchedulingWith(schedulersConfig)
                .subscribe({
                    changeCurrentFilter(it)
                    updateTitleWithCurrentState()
                }, { error ->
                    LogUtilities.log("IssueFilter create filter failed = $error")
                }))
    }

    override fun clickDiscardChanges() {
        currentFilter?.let {
            // Restores the filter's own JQL, pushes it to the view, clears the modified title and
            // redraws the current edit mode with that JQL.
            changeCurrentJql(it.jql)
            notifyFilterJqlChanged()
            updateTitleWithCurrentState()
            updateCurrentEditMode()
        }
    }

    override fun clickChangeEditMode(mode: EditMode, jql: String?) {
        // Unlike an editor change, this does not notify the view of a filter change or refresh the
        // title.
        changeCurrentJql(jql)
        changeEditModeTo(mode, jql, true)
    }

    override fun clickPreviousEditMode(fromEditMode: EditMode) {
        runIfAttached {
            // Acts only if the view is still in `fromEditMode`, so a back request from a mode
            // already left is ignored.
            if (it.editMode == fromEditMode) {
                changeEditModeTo(it.editMode?.previous() as EditMode,
                        currentJql,
                        true)
            }
        }
    }

    override fun clickEditorJqlChanged(jql: String?) {
        changeCurrentJql(jql)
        notifyFilterJqlChanged()
        updateTitleWithCurrentState()
    }

    private fun notifyFilterJqlChanged() {
        runIfAttached { it.notifyFilterChanged(currentJql) }
    }

    companion object {
        private const val PS_ISSUE_FILTER = "issueFilter"
    }
}
