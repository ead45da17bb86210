/*
 * Handles dragging issues between Kanban columns and the ranking actions in the issue's "more"
 * popup. A drop first settles on a target status: the issue's own status when it stays in its
 * column, the status passed in, the only status of the target column, or otherwise one the user
 * picks in the transition popup. sendTransitionRequest then sets that status on the issue and
 * clears the popup. It transitions and re-ranks the issue on the server in the background, then
 * reloads the board. All steps read and replace the shared _currentBoard.
 */
package net.obrino.jiraconnectandroid.agile.plan

import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.agile.entity.Status
import net.obrino.jiraconnectandroid.agile.ui.fragments.FragmentViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.more_popup.IssueMorePopupInteractor
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class KanbanPlanViewModel : PlanViewModel() {
    /**
     * Carries the drop coordinates and the target column's candidate statuses to the transition
     * popup, so the move can be finished once a status is picked.
     */
    data class StatusPosition(val oldColumn: Int, val oldRow: Int, val newColumn: Int, val newRow: Int,
                              val statuses: List<Status>? = null)

    override fun onDrop(
        fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int,
        newStatus: Status?
    ) {
        LogUtilities.log("KanbanPlanViewModel onDrop, fromColumn=$fromColumn, fromRow=$fromRow, toColumn=$toColumn, toRow=$toRow, status=$newStatus")
        val item = getIssueItemAt(fromColumn, fromRow)
        /**
         * With no issue at the source cell, nothing is sent: the board is reloaded and any open
         * popup is cleared.
         */
        if (item == null) {
            LogUtilities.log("Issue not found")
            loadData(true)
            issueMorePopupItemsObservable.postValue(null)
        } else if (fromColumn == toColumn && item.issue.status != null) {
            // In the same column the status is unchanged, so the request only re-ranks the issue,
            // and moveItem reorders it locally at once.
            sendTransitionRequest(item, toColumn, toRow, item.issue.status!!)
            moveItem(toColumn, fromRow, toRow)
        } else if (newStatus != null) {
            sendTransitionRequest(item, toColumn, toRow, newStatus)
            updateChangedColumns()
        } else {
            // When the target column has exactly one status it is used directly. With none,
            // several, or no such column, the popup is shown, and statuses may be null.
            var statuses = _currentBoard?.statusColumns?.getOrNull(toColumn)?.statuses
            if (statuses?.size == 1) {
                sendTransitionRequest(item, toColumn, toRow, statuses[0])
                updateChangedColumns()
            } else {
                transitionPopupObservable.postValue(StatusPosition(fromColumn, fromRow, toColumn, toRow, statuses))
            }
        }
    }

    private fun sendTransitionRequest(issueItem: IssueViewModel, toColumn: Int, toRow: Int, status: Status) =
        LogUtilities.log("sendTransitionRequest").let {
            val issue = issueItem.issue
            // The status is assigned on the issue object itself, so anything holding that issue
            // sees the new status before the server answers.
            _currentBoard?.issues?.let { list ->
                val listOfIssues = list.toMutableList()
                // the issue itself gets the new status
                listOfIssues[listOfIssues.indexOf(issue)] = issue.also { it.status = status }
            }
            issueMorePopupItemsObservable.postValue(null)
            backgroundScope.launch {
                // The keys of the neighbours above and below the drop row anchor the new rank.
                // Where getIssueItemAt finds no item, that anchor is null.
                val issueBefore = getIssueItemAt(toColumn, toRow-1)?.issue?.key
                val issueAfter = getIssueItemAt(toColumn, toRow+1)?.issue?.key
                // Picks the first available transition leading to the target status. It is null if
                // none matches.
                val transition = repository.getTransitionsRequest(issue.id)?.firstOrNull { it.targetStatus == status.id }
                val column = _currentBoard?.statusColumns?.getOrNull(toColumn)

                // Both outcomes reload the board, so the local change is replaced by server state.
                // An error message is posted only when one can be derived.
                when (val result = repository.kanbanPlanTransitionAndRank(
                    rapidViewId,
                    _currentBoard?.boardData?.rankCustomFieldId,
                    issue.key,
                    transition,
                    column?.isBacklog,
                    column?.id,
                    issueBefore,
                    issueAfter
                )) {
                    is Result.Error -> {
                        result.error?.getHttpErrorMessage()?.run { messageObservable.postValue(this) }
                        loadData(true)
                    }
                    is Result.Success -> loadData(true)
                }
            }
        }

    /**
     * Once the columns are rebuilt, the updated board becomes current and the popup is dismissed.
     */
    private fun updateChangedColumns() =
        _currentBoard?.updateColumns(
            onReady = {
                _currentBoard = this
                issueMorePopupItemsObservable.postValue(null)
            })

    override fun onMoreClicked(issueViewModel: IssueViewModel) {
        _currentBoard?.let { board ->
            val items = moreInteractor.getItems(issueViewModel, board)
            val values = items.map { it.toString() }
            board.indexOf(issueViewModel) { column, row ->
                val state = IssueMorePopupInteractor.Container(values, column, row)
                // A column or row of -1 means the issue was not located on the board, so no popup
                // is posted.
                if (column != -1 && row != -1) {
                    issueMorePopupItemsObservable.postValue(state)
                } else {
                    LogUtilities.log("error finding more popup location, column=$column, row=$row")
                }
                false
            }
        }
    }

    override fun onMoreItemSelected(strValue: String, column: Int, row: Int) {
        // The base class handles the selection first. This override only adds the visual move for
        // the two rank items.
        super.onMoreItemSelected(strValue, column, row)
        if (strValue == IssueMorePopupInteractor.Item.RANK_TOP.value) {
            // Ranking moves the issue to the top or bottom row of its own column.
            moveItemObservable.postValue(FragmentViewModel.Position(column, row, column, 0))
        } else if (strValue == IssueMorePopupInteractor.Item.RANK_BOT.value) {
            // The bottom row is the item count minus one, so a column of 5 items gives row 4. An
            // unknown column falls back to row 0.
            moveItemObservable.postValue(FragmentViewModel.Position(column, row, column, (_currentBoard?.columns?.getOrNull(column)?.items?.size ?: 1) - 1))
        }
    }
}
