/*
 * Drives the scrum planning board, where column 0 is the backlog and column n shows sprints[n -
 * 1]. Drag-and-drop moves an issue on the board at once, then re-ranks it on the server from its
 * new neighbours. The sprint dialog and per-column popup menus create, edit, start, complete or
 * delete sprints. Repository calls run in backgroundScope, and after a call the board is reloaded
 * through loadData. Results reach the UI by posting to LiveData observables.
 */
package net.obrino.jiraconnectandroid.agile.plan

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.Sprint
import net.obrino.jiraconnectandroid.agile.entity.Status
import net.obrino.jiraconnectandroid.agile.ui.CreateSprintBottomDialogFragment
import net.obrino.jiraconnectandroid.agile.ui.fragments.FragmentViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.events.Event
import net.obrino.jiraconnectandroid.core.events.postEvent
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.dialog.ConfirmationDialogFragment

class ScrumPlanViewModel : PlanViewModel() {

    /**
     * Casts on every access, so it throws if no board is loaded or the board is not a
     * ScrumPlanBoard; callers need a loaded scrum board.
     */
    private val currentScrumBoard
        get() = _currentBoard as ScrumPlanBoard

    /**
     * Shows or hides the sprint bottom dialog; Visible may carry the sprint to edit and a start
     * flag, Invisible hides it.
     */
    private val _createSprintDialogVisible = MutableLiveData<Event<CreateSprintBottomDialogFragment.State>>()
    val createSprintDialogVisible: LiveData<Event<CreateSprintBottomDialogFragment.State>> = _createSprintDialogVisible

    override fun onMoreClicked(issueViewModel: IssueViewModel) {
        //the board builds the popup items for the issue
        issueMorePopupItemsObservable.postValue(_currentBoard?.getMorePopupItems(issueViewModel))
    }

    /**
     * Runs the base handling first, then lets the board act on the chosen item, then posts null to
     * close the issue popup.
     */
    override fun onMoreItemSelected(strValue: String, column: Int, row: Int) {
        super.onMoreItemSelected(strValue, column, row)
        _currentBoard?.onMorePopupItemSelected(strValue, column, row, moveItemObservable)
        issueMorePopupItemsObservable.postValue(null)
    }

    /**
     * The move is applied to the board first so the UI updates at once; the server rank request
     * follows, and both of its outcomes trigger a full reload so the server order wins.
     */
    override fun onDrop(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int, newStatus: Status?) {
        LogUtilities.log("SCRUM - OnDrop triggered on ScrumPlanBoard, " +
                "fromColumn=$fromColumn, " +
                "fromRow=$fromRow, " +
                "toColumn=$toColumn, " +
                "toRow=$toRow")

        (_currentBoard as ScrumPlanBoard?)?.let { board ->
            val fromIssue = getIssueItemAt(fromColumn, fromRow)?.issue

            //Move item in Board, update UI
            _currentBoard?.moveItem(fromColumn, fromRow, toColumn, toRow)

            try {
                //if we dropped into backlog (toColumn=0) we pass null as sprint,
                // otherwise we get the sprint at the toColumn
                val sprint = if (toColumn != 0) {
                    // Column index is offset by one for the backlog: dropping into column 2
                    // targets sprints[1].
                    board.sprints[toColumn - 1]
                } else null
                // Read after moveItem, so toRow - 1 and toRow + 1 are the issues now directly
                // above and below the dropped one; where getIssueItemAt finds no issue, the key is
                // null.
                val rankBeforeKey = getIssueItemAt(toColumn, toRow - 1)?.issue?.key
                val rankAfterKey = getIssueItemAt(toColumn, toRow + 1)?.issue?.key

                // The surrounding try only covers code that runs before launch, such as the
                // sprints lookup; exceptions thrown inside the coroutine are not caught by it.
                backgroundScope.launch {
                    when (val result = repository.sprintRank(fromIssue?.key, board.rankCustomFieldID, sprint?.id, rankBeforeKey, rankAfterKey)) {
                        is Result.Error -> {
                            // A message is shown only if one can be derived from the error; the
                            // reload still runs to undo the local move.
                            result.error?.getHttpErrorMessage()?.let {
                                messageObservable.postValue(it)
                            }
                            loadData(fullUpdate = true)
                        }
                        is Result.Success -> {
                            loadData(fullUpdate = true)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtilities.log("SCRUM - Exception in onDrop: ${e.message}")
                e.printStackTrace()
                // Reloads without fullUpdate so the locally moved item is replaced by loaded data.
                loadData()
            }
        } ?: run {
            // Reached when no board is loaded; the nullable cast yields null for a missing board.
            LogUtilities.log("SCRUM - Board data is empty, request cannot be performed")
            loadData()
        }
    }

    fun onCreateSprintClicked() {
        LogUtilities.log("SCRUM - Create sprint with rapidviewId=$rapidViewId")
        _createSprintDialogVisible.postEvent(CreateSprintBottomDialogFragment.State.Visible())
    }

    /**
     * Dispatch table: an id with the start flag starts that sprint, an id alone edits it, no id
     * without the start flag creates one, and no id with the start flag does nothing.
     */
    fun onCreateSprintOptionSelected(option: CreateSprintBottomDialogFragment.Option) {
        when (option) {
            is CreateSprintBottomDialogFragment.Option.SprintData -> {
                val sprintId = option.id
                if (sprintId != null && option.isStartSprint) {
                    startSprint(sprintId, option.sprintName, option.sprintGoal, option.startDate, option.endDate)
                } else if (sprintId != null) {
                    editSprint(sprintId, option.sprintName, option.sprintGoal, option.startDate, option.endDate)
                } else if (!option.isStartSprint) {
                    createSprint(option.sprintName, option.sprintGoal, option.startDate, option.endDate)
                }
            }
            is CreateSprintBottomDialogFragment.Option.Discard -> _createSprintDialogVisible.postEvent(CreateSprintBottomDialogFragment.State.Invisible)
        }
    }

    /**
     * Reloads with clear = true whatever the result; the dialog is hidden only on success, so it
     * stays open after an error.
     */
    private fun startSprint(id: Identifier, name: String?, sprintGoal: String?, startDate: Date?, endDate: Date?) {
        backgroundScope.launch {
            try {
                val result = repository.startSprint(id, rapidViewId, name, sprintGoal, startDate, endDate)
                loadData(fullUpdate = true, clear = true)
                when (result) {
                    is Result.Success -> {
                        _createSprintDialogVisible.postEvent(CreateSprintBottomDialogFragment.State.Invisible)
                    }
                    is Result.Error -> LogUtilities.log("SCRUM - edit sprint error code = ${result.statusCode} message = ${result.error?.message}")
                }
            } catch (t: Throwable) {
                LogUtilities.logException("SCRUM - edit sprint error", t)
            }
        }
    }

    /**
     * Same flow as startSprint but calls editSprint, leaving the sprint's started state unchanged
     * by this method.
     */
    private fun editSprint(id: Identifier, name: String?, sprintGoal: String?, startDate: Date?, endDate: Date?) {
        backgroundScope.launch {
            try {
                val result = repository.editSprint(id, rapidViewId, name, sprintGoal, startDate, endDate)
                loadData(fullUpdate = true, clear = true)
                when (result) {
                    is Result.Success -> {
                        _createSprintDialogVisible.postEvent(CreateSprintBottomDialogFragment.State.Invisible)
                    }
                    is Result.Error -> LogUtilities.log("SCRUM - edit sprint error code = ${result.statusCode} message = ${result.error?.message}")
                }
            } catch (t: Throwable) {
                LogUtilities.logException("SCRUM - edit sprint error", t)
            }
        }
    }

    /**
     * Same flow as the other two, except that a thrown exception's message is also shown to the
     * user.
     */
    private fun createSprint(name: String?, sprintGoal: String?, startDate: Date?, endDate: Date?) {
        backgroundScope.launch {
            try {
                val result = repository.createSprint(rapidViewId, name, sprintGoal, startDate, endDate)
                loadData(fullUpdate = true, clear = true)
                when (result) {
                    is Result.Success -> {
                        _createSprintDialogVisible.postEvent(CreateSprintBottomDialogFragment.State.Invisible)
                    }
                    is Result.Error -> LogUtilities.log("SCRUM - create sprint error code = ${result.statusCode} message = ${result.error?.message}")
                }
            } catch (t: Throwable) {
                // Only this sprint action posts a thrown exception's message; the others just log.
                messageObservable.postValue(t.message)
                LogUtilities.logException("SCRUM - create sprint error", t)
            }
        }
    }

    /**
     * Options are turned into display strings here; the chosen string comes back to
     * onColumnMoreOptionSelected and is mapped back by ScrumOption.fromString.
     */
    fun onColumnMoreClick(column: Int) {
        val options = initScrumMoreOptions(column)
        val optionsStrValues = options.map { option -> CoreApp.getString(option.res) }
        _columnMorePopup.postValue(Event(PlanViewModel.ColumnMoreVisibility.Visible(optionsStrValues, column)))
    }

    fun onColumnMoreOptionSelected(value: String, column: Int) {
        // Expects a sprint column (1 or more); column 0 is the backlog and has no sprint entry.
        val sprint = currentScrumBoard.sprints[column - 1]
        val option = ScrumOption.fromString(value)

        when (option) {
            ScrumOption.EDIT -> _createSprintDialogVisible.postEvent(CreateSprintBottomDialogFragment.State.Visible(sprint))
            ScrumOption.DELETE -> {
                // Bolds the whole sprint name inside the confirmation message; the delete itself
                // happens later in onDeleteSprintSelected once the user confirms.
                val styledSprintName = SpannableStringBuilder(sprint.name).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                _confirmation.postEvent(FragmentViewModel.ConfirmationState(
                        ConfirmationDialogFragment.State.Visible(
                                CoreApp.context.getString(R.string.sprint_delete_confirmation_message, styledSprintName)
                        ),
                        FragmentViewModel.Confirmation.DeleteSprint(sprint)
                ))
            }
            ScrumOption.START -> _createSprintDialogVisible.postEvent(CreateSprintBottomDialogFragment.State.Visible(sprint, true))
            // Complete runs immediately, with no confirmation step.
            ScrumOption.COMPLETE -> onCompleteSprintSelected(sprint)
            else -> {
                // do nothing
            }
        }
        // Runs for every option, including an unmatched one, so the popup always closes.
        dismissColumnMorePopup()
    }

    /**
     * Unlike the create and edit paths, the board is reloaded only on success.
     */
    private fun onCompleteSprintSelected(sprint: Sprint) {
        backgroundScope.launch {
            try {
                when (val result = repository.completeSprint(sprint, rapidViewId)) {
                    is Result.Success -> {
                        loadData(fullUpdate = true, clear = true)
                    }
                    is Result.Error -> LogUtilities.log("SCRUM - complete sprint error code = ${result.statusCode} message = ${result.error?.message}")
                }
            } catch (t: Throwable) {
                LogUtilities.logException("SCRUM - complete sprint error", t)
            }
        }
    }

    /**
     * On success the confirmation is dismissed, the view model is cleared, and the board is fully
     * reloaded; on error the dialog state is left as is.
     */
    override fun onDeleteSprintSelected(sprint: Sprint) {
        backgroundScope.launch {
            try {
                when (val result = repository.deleteSprint(sprint, rapidViewId)) {
                    is Result.Success -> {
                        _confirmation.postEvent(FragmentViewModel.ConfirmationState(
                                ConfirmationDialogFragment.State.Dismissed,
                                FragmentViewModel.Confirmation.DeleteSprint(sprint)
                        ))
                        clear()
                        loadData(fullUpdate = true, clear = true)
                    }
                    is Result.Error -> LogUtilities.log("SCRUM - delete sprint error code = ${result.statusCode} message = ${result.error?.message}")
                }
            } catch (t: Throwable) {
                LogUtilities.logException("SCRUM - delete sprint error", t)
            }
        }
    }

    private fun dismissColumnMorePopup() {
        _columnMorePopup.postValue(Event(PlanViewModel.ColumnMoreVisibility.Gone))
    }

    /**
     * An active sprint gives EDIT, COMPLETE. Any other sprint gives EDIT, DELETE, and if the board
     * allows starting and the sprint has issues, START is inserted at index 1, giving EDIT, START,
     * DELETE.
     */
    private fun initScrumMoreOptions(column: Int): List<ScrumOption> {
        val sprint = (currentScrumBoard).sprints[column - 1]
        val canStartSprint = (currentScrumBoard).getCanStartSprint()
        val options = if (sprint.isActive) {
            listOf(ScrumOption.EDIT, ScrumOption.COMPLETE)
        } else {
            mutableListOf(ScrumOption.EDIT, ScrumOption.DELETE).apply {
                if (canStartSprint && sprint.isNotEmpty) { add(1, ScrumOption.START) }
            }
        }
        return options
    }

    /**
     * res is the string resource used both as the menu label and as the key for mapping a
     * selection back to an option.
     */
    private enum class ScrumOption(val res: Int) {
        EDIT(R.string.edit_sprint),
        START(R.string.start_sprint),
        DELETE(R.string.delete_sprint),
        COMPLETE(R.string.complete_sprint);

        companion object {
            /**
             * Matches by comparing the resolved string of each option in declaration order and
             * returns the first match. It returns null when nothing matches, which the caller's
             * else branch ignores.
             */
            fun fromString(strValue: String): ScrumOption? {
                ScrumOption.values().forEach {
                    if (CoreApp.getString(it.res) == strValue) {
                        return it
                    }
                }
                return null
            }
        }
    }

}
