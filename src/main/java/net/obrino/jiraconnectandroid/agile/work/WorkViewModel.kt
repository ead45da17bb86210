/*
 * Drives a board whose columns are issue statuses, loading its data from the repository and
 * reacting to drag-and-drop and the per-issue "more" popup. A drop inside one column moves the
 * item locally, then asks the repository to rank it between its new neighbours and reloads the
 * board. A drop into another column sets the new status locally, then either opens a transition
 * screen or runs the transition directly. The drag start, more-popup and rank actions report to
 * the view through observables. The methods share `_currentBoard`, which each handler reads and
 * the cross-column drop replaces.
 */
package net.obrino.jiraconnectandroid.agile.work

import android.os.Bundle
import android.widget.Toast
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.obrino.jiraconnectandroid.agile.Navigator
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Status
import net.obrino.jiraconnectandroid.agile.ui.custom.TransitionOverlayHelper
import net.obrino.jiraconnectandroid.agile.ui.fragments.FragmentViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.Draggable
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneViewModel
import net.obrino.jiraconnectandroid.agile.ui.more_popup.IssueMorePopupInteractor
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class WorkViewModel : FragmentViewModel() {
    override val parser: WorkParser by lazy { WorkParser() }
    /**
     * Nothing is fetched before loading; the returned Completable finishes at once.
     */
    override fun doPreFetch(rapidViewId: Int): Completable = Completable.complete()

    /**
     * Quick filter ids, or null, go straight to the repository's work board request.
     */
    override fun loadDataImpl(
        rapidViewId: Int,
        quickFilters: List<Int>?
    ) = repository.getWorkBoardData(rapidViewId, quickFilters)

    // Not used by this board
    private fun findNeighbors(
        issueItem: AgileIssue,
        toColumn: Int,
        consumer: (AgileIssue, AgileIssue) -> Unit
    ) {
    }

    override fun onDrop(
        fromColumn: Int,
        fromRow: Int,
        toColumn: Int,
        toRow: Int,
        newStatus: Status?
    ) {
        // Precondition: the dragged position holds an IssueViewModel, otherwise this cast throws.
        val viewModel = getItemAt(fromColumn, fromRow) as IssueViewModel
        val issueItem = viewModel.issue
        LogUtilities.log("onDrop element=$issueItem\nenabled status =$newStatus")
        if (fromColumn == toColumn) {
            // Within one column change the rank
            super.onDrop(fromColumn, fromRow, toColumn, toRow, newStatus)
            if (fromRow != toRow) {
                // The move happens before the neighbours are read, so `toRow - 1` and `toRow + 1`
                // are the items around the issue in its new order. For example, moving row 5 to
                // row 2 ranks it between the items now at rows 1 and 3.
                moveItem(fromColumn, fromRow, toRow)

                // Attempt to update rank
                val toTop = getIssueItemAt(toColumn, toRow - 1)?.issue
                val toBot = getIssueItemAt(toColumn, toRow + 1)?.issue
                // This is null when no board or order data is loaded, and is passed to the
                // repository as is.
                val rankFieldId = _currentBoard?.boardData?.orderData?.rankCustomFieldId
                // Ranking runs off the main thread; the result is handled on Main because a Toast
                // is shown.
                backgroundScope.launch {
                    val rank = repository.rank(
                        issueItem.key,
                        rankFieldId,
                        toTop?.key,
                        toBot?.key
                    )
                    withContext(Dispatchers.Main) {
                        // On failure the local move is not kept: the message is shown and a full
                        // reload brings back the server's order. Success also reloads.
                        if (rank is Result.Error) {
                            Toast.makeText(CoreApp.context, rank.error?.message, Toast.LENGTH_SHORT).show()
                            loadData(rapidViewId, quickFilter, fullUpdate = true)
                        } else if (rank is Result.Success) {
                            loadData(true)
                        }
                    }
                }
            }
        } else if (newStatus != null) {
            // A drop into a different column occurred. This will change the status
            _currentBoard?.issues?.run {
                val newIssues = toMutableList().apply {
                    val index = indexOf(issueItem)
                    issueItem.status = newStatus
                    this[index] = issueItem
                }
            }
            // The callback stores the updated board before the base drop handling runs on it.
            _currentBoard?.updateColumns {
                _currentBoard = this
                super.onDrop(fromColumn, fromRow, toColumn, toRow, newStatus)
            }

            // Check if a transition view needs to be shown
            backgroundScope.launch {
                val transitionsRequest = repository.getTransitionsRequest(issueItem.id)
                // The first transition whose target is the dropped column's status is used.
                val transition =
                    transitionsRequest?.firstOrNull { it.targetStatus == newStatus.id }
                // When the transition needs a view or screen, it is not run here; the transition
                // activity gets the issue key and the new status id instead.
                if (transition?.hasTransitionView == true || transition?.hasScreen == true) {
                    navigatorEvent.postValue(Navigator.Builder().data(Bundle().apply {
                        putString("issueKey", issueItem.key)
                        putString("transitionKey", newStatus.id.stringvalue)
                    }).destination("net.obrino.jiraconnectandroid.jiraconnect.TransitionActivity").build())
                } else {
                    val response = repository.transition(
                        issueItem.key, transition?.id?.stringvalue.orEmpty()
                    )
                    when (response) {
                        is Result.Error -> {
                            response.error?.getHttpErrorMessage()?.run {
                                messageObservable.postValue(
                                    this
                                )
                            }

                            // On failure the HTTP error text, if any, is posted and a full reload
                            // undoes the local status change.
                            loadData(rapidViewId, quickFilter, fullUpdate = true)
                        }
                        is Result.Success -> {
                        }
                    }
                }
            }
        }
    }

    override fun onMoreClicked(item: IssueViewModel) {
        _currentBoard?.run {
            // The items are turned into strings; onMoreItemSelected later matches the chosen
            // string against the item values.
            val values = moreInteractor.getItems(item, this).map { it.toString() }
            indexOf(item) { column, row ->
                val container = IssueMorePopupInteractor.Container(values, column, row)
                // A column or row of -1 means the item was not found on the board, so no popup is
                // posted.
                if (column != -1 && row != -1) {
                    issueMorePopupItemsObservable.postValue(container)
                } else {
                    LogUtilities.log("error finding more popup location, column=$column, row=$row")
                }
                false
            }
        }
    }

    override fun onDragStarted(column: Int, row: Int) {
        super.onDragStarted(column, row)
        val enabledStatus =
            _currentBoard?.statusColumns?.let { statusColumns ->
                statusColumns.filter { statusColumns.indexOf(it) != column }.map { it.id }
            }
        transitionStatusObservable.postValue(TransitionOverlayHelper.TransitionItem(enabledStatus))
    }

    override fun onMoreItemSelected(strValue: String, column: Int, row: Int) {
        super.onMoreItemSelected(strValue, column, row)
        when (strValue) {
            IssueMorePopupInteractor.Item.RANK_TOP.value -> {
                // The target position is null when no board is loaded; it is posted either way.
                val index = _currentBoard?.getTopMostRankedPositionForIssueAt(column, row)
                moveItemObservable.postValue(index)
            }
            IssueMorePopupInteractor.Item.RANK_BOT.value -> {
                val newPosition = _currentBoard?.getBottomMostRankedPositionForIssueAt(column, row)
                moveItemObservable.postValue(newPosition)
            }
        }
        // The popup is cleared after any selection, including values that match neither rank item.
        issueMorePopupItemsObservable.postValue(null)
    }

    /**
     * In the WORK board with only changing statuses, the algorithm is much simpler:
     * If a row is different column no further checks are needed.
     * If a row is inside a column, make sure to only move vertical and not move swimlanes
     *
     * @return true if the item can be dropped, false otherwise
     */
    override fun isDropAllowed(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int): Boolean {
        if (oldColumn != newColumn) return true

        val oldSwimlane = getItemAt(oldColumn, oldRow)
        val newSwimlane = getItemAt(newColumn, newRow)
        // The neighbour is the item that would sit just above the dropped item.
        val newNeighbor = getItemAt(newColumn, newRow - 1)

        // Swimlanes must not be moved and items must keep their parent
        if (newSwimlane is SwimlaneViewModel && newNeighbor == null) return false
        // When the target and the item above share a non-null parent, the drop lands inside that
        // swimlane. It is allowed only if the dragged item has the same parent and both neighbours
        // accept it.
        if (newNeighbor is Draggable && newSwimlane is Draggable &&
            newSwimlane.parentKey == newNeighbor.parentKey && newNeighbor.parentKey != null
        ) {
            return (oldSwimlane as Draggable).parentKey == newSwimlane.parentKey &&
                newSwimlane.isTopDropAllowedFor(oldSwimlane) &&
                newNeighbor.isBottomDropAllowedFor(oldSwimlane)
        }
        val oldDraggable = oldSwimlane as Draggable
        // A missing neighbour counts as allowing the drop; only an explicit false from either one
        // refuses it.
        return newSwimlane?.isTopDropAllowedFor(oldDraggable) != false &&
            newNeighbor?.isBottomDropAllowedFor(oldDraggable) != false
    }


}
