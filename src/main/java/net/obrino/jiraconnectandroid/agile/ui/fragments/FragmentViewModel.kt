/*
 * Base view model for an agile board screen: it fetches a board, keeps the user's filters across
 * reloads and exposes one-shot UI events for navigation, messages, dialogs and drag feedback.
 * loadData decides whether to refetch. updateData chains the subclass's doPreFetch and
 * loadDataImpl, parses the raw string with parser, attaches config, interactor and stored filters,
 * then hands off to onDataReceived, which adds statuses and projects. Assigning _currentBoard
 * publishes the board through dataObservable. Subclasses supply parser, doPreFetch and
 * loadDataImpl, and repository must be set before any load, flag or release call.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.obrino.jiraconnectandroid.agile.Navigator
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.Sprint
import net.obrino.jiraconnectandroid.agile.entity.Status
import net.obrino.jiraconnectandroid.agile.filter.AsyncFilter
import net.obrino.jiraconnectandroid.agile.filter.ISelectable
import net.obrino.jiraconnectandroid.agile.filter.RemoteFilter
import net.obrino.jiraconnectandroid.agile.filter.SearchFilter
import net.obrino.jiraconnectandroid.agile.plan.AgileBoardParser
import net.obrino.jiraconnectandroid.agile.plan.KanbanPlanViewModel
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository
import net.obrino.jiraconnectandroid.agile.ui.ReleaseBottomDialogFragment
import net.obrino.jiraconnectandroid.agile.ui.custom.TransitionOverlayHelper
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.Draggable
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.more_popup.IssueMorePopupInteractor
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.events.Event
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent
import net.obrino.jiraconnectandroid.core.events.postEvent
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.dialog.ConfirmationDialogFragment

/**
 * Implements the drag, drop and issue-click contracts itself, so dragListener, dragController and
 * swimlaneController just return this instance typed as each contract.
 */
abstract class FragmentViewModel : ViewModel(), DragAndDropListener, DragAndDropController, IssueClickController {

    /**
     * Must be assigned before updateData, a flag action or a release runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: AgileRepository

    /**
     * A null or -1 value means no board; loadData then sets _currentBoard to null and fetches
     * nothing.
     */
    protected var rapidViewId: Int? = null

    /**
     * Holds the running fetch chain so that a new updateData or onCleared can dispose it; only the
     * latest fetch delivers a board.
     */
    private var dataDisposable: Disposable? = null

    protected var projectKey: String? = null

    /**
     * Remembered so that loadData() with no arguments repeats the last filter id;
     * updateDataWithRemoteFilter overwrites it.
     */
    protected var quickFilter: Int? = null

    /**
     * SupervisorJob keeps one failing flag or release coroutine from cancelling the others;
     * onCleared cancels it, stopping all of them.
     */
    protected val viewModelJob = SupervisorJob()
    protected val backgroundScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    /**
     * Every assignment, even of the same instance, posts a new Event, so re-assigning re-publishes
     * the board; postValue allows assignment off the main thread, and several posts before the
     * main thread runs deliver only the last value.
     */
    protected var _currentBoard: Board? by Delegates.observable<Board?>(null) { _, _, newValue ->
        (dataObservable as MutableLiveData<Event<Board?>>).postValue(Event(newValue))
    }
        protected set
    /**
     * Passed to the parser and attached to every parsed board; null is passed through as is.
     */
    var boardConfig: BoardConfig? = null
    abstract val parser: AgileBoardParser
    val progress: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var event: Event<out Board>? = null

    /**
     * One instance is shared by every parsed board, so popup state is not rebuilt per fetch.
     */
    protected val moreInteractor: IssueMorePopupInteractor by lazy { IssueMorePopupInteractor() }
    val issueMorePopupItemsObservable: SingleLiveEvent<IssueMorePopupInteractor.Container> by lazy { SingleLiveEvent() }
    val messageObservable by lazy { SingleLiveEvent<String>() }
    val messageResObservable by lazy { SingleLiveEvent<Int>() }
    val navigatorEvent by lazy { SingleLiveEvent<Navigator>() }
    /**
     * Created as MutableLiveData, which the cast in the _currentBoard delegate relies on.
     */
    val dataObservable : LiveData<Event<Board?>> by lazy { MutableLiveData() }
    val transitionStatusObservable by lazy { SingleLiveEvent<TransitionOverlayHelper.TransitionItem>()  }
    val moveItemObservable by lazy  { SingleLiveEvent<Position>() }
    val transitionPopupObservable by lazy { SingleLiveEvent<KanbanPlanViewModel.StatusPosition>() }
    /**
     * Keyed by filter key, so a newer filter with the same key replaces the old one; its values
     * are re-applied to each freshly parsed board.
     */
    private val activeFilters by lazy { mutableMapOf<String, ISelectable>() }

    /**
     * While true, loadData drops the cached board and filters; updateData sets it false and
     * clear() sets it back.
     */
    var firstExecution = true

    protected val _releaseDialogVisible = MutableLiveData<Event<ReleaseBottomDialogFragment.State>>()
    val releaseDialogVisible: LiveData<Event<ReleaseBottomDialogFragment.State>> = _releaseDialogVisible

    protected val _hardReload = MutableLiveData<Event<Unit>>()
    val hardReload: LiveData<Event<Unit>> = _hardReload

    protected val _confirmation = MutableLiveData<Event<ConfirmationState>>()
    val confirmationDialogVisible: LiveData<Event<ConfirmationState>> = _confirmation

    /**
     * Filter and search panels are toggled by toggleFilter and toggleSearchVisibility; closing
     * either panel also closes the other.
     */
    protected val _isFilterVisible = MutableStateFlow(false)
    val isFilterActive = _isFilterVisible.asStateFlow()
    protected val _isSearchVisible = MutableStateFlow(false)
    val isSearchActive = _isSearchVisible.asStateFlow()

    val dragListener: DragAndDropListener
        get() = this

    val dragController: DragAndDropController
        get() = this

    val swimlaneController: IssueClickController
        get() = this

    abstract fun doPreFetch(rapidViewId: Int): Completable

    fun loadData(fullUpdate: Boolean = false, clear: Boolean = false) {
        loadData(rapidViewId, quickFilter, fullUpdate, clear)
    }

    /**
     * Stores the ids before any check, so even the early return records them. Example: the first
     * loadData(5) nulls the board and clears filters, finds no columns and calls updateData(5,
     * null); a later loadData(5) with a populated board only re-publishes it.
     */
    fun loadData(rapidViewId: Int?, filter: Int? = null, fullUpdate: Boolean = false, clear: Boolean = false, activeSprint: Identifier? = null) {
        LogUtilities.log("Start loading data board=$rapidViewId, fullupdate=$fullUpdate")
        this.rapidViewId = rapidViewId
        this.quickFilter = filter
        if (rapidViewId == null || rapidViewId == -1) {
            _currentBoard = null
            return
        }
        if (clear || firstExecution) {
            _currentBoard = null
            activeFilters.clear()
        }
        // A null board yields a null list here, which isNullOrEmpty counts as empty, so a missing
        // board always triggers a fetch.
        if (fullUpdate || _currentBoard?.columns?.toList().isNullOrEmpty()) {
            // Only catches exceptions thrown while building the chain; errors during the fetch
            // reach the subscribe error handler in updateData.
            try {
                updateData(rapidViewId, activeSprint)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtilities.log("Exception fetching data: ${e.message}")
            }
        } else {
            // Re-assigning fires the observable delegate, so observers get the cached board again
            // without a network call.
            _currentBoard = _currentBoard
        }
    }

    /**
     * Returns the raw response text that parser.parseData turns into a Board; quickFilters is null
     * when no AsyncFilter is stored.
     */
    protected abstract fun loadDataImpl(rapidViewId: Int, quickFilters: List<Int>?): Single<String>

    /**
     * Stores each async filter, takes the id of the first selected RemoteFilter among their
     * sub-filters as quickFilter, then forces a full reload that keeps filters. A null list sets
     * quickFilter to null; with two selected remote filters only the first id is kept and an error
     * is logged.
     */
    fun updateDataWithRemoteFilter(asyncFilters: List<AsyncFilter>?) {
        asyncFilters?.forEach{
            activeFilters[it.key] = it
        }

        val filters = asyncFilters?.flatMap { it.subFilters }?.filter { it.selected }?.filterIsInstance<RemoteFilter>()
        if ((filters?.size ?: 0) > 1) {
            Log.e("CRITICAL Error", "Multiple remote filters is not implemented yet, please pay attention to quickfilter variable")
        }
        quickFilter = filters?.firstOrNull()?.id
        loadData(fullUpdate = true, clear = false)
    }

    /**
     * Disposes the previous fetch first, so a slow older response cannot overwrite a newer board;
     * quick filters come only from the first stored AsyncFilter.
     */
    protected open fun updateData(rapidViewId: Int?, activeSprint: Identifier?) {
        dataDisposable?.dispose()
        firstExecution = false
        val asyncFilter = activeFilters.values.filterIsInstance<AsyncFilter>().firstOrNull()
        val quickFilters = asyncFilter?.getQuickFilters()

        progress.postValue(true)
        rapidViewId?.let { rapidViewId ->
            dataDisposable = doPreFetch(rapidViewId).andThen(loadDataImpl(rapidViewId, quickFilters))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // Runs on the main thread, because observeOn precedes this map.
                        val board = parser.parseData(it, boardConfig)
                        board.boardConfig = boardConfig
                        board.moreInteractor = moreInteractor
                        // Re-applying stored filters keeps search text and selections across
                        // reloads.
                        board.setActiveFilters(activeFilters.values.toList())
                        return@map board
                    }.toObservable()
                    .flatMap { onDataReceived(rapidViewId, it) }
                    .doFinally {
                        // Runs on success, error and disposal alike, so the progress indicator is
                        // hidden in all three cases.
                        progress.postValue(false)
                    }
                    .subscribe({
                        _currentBoard = it
                    }, {
                        // On error the board is left unchanged and the failure is only logged.
                        LogUtilities.log("AGILE Error loading data ", it.message)
                        it.printStackTrace()
                    })
        }
    }

    /**
     * Requests statuses and project data in parallel on the IO scheduler; zipWith waits for both,
     * fills the same board in place and re-emits it. If either request fails, the board is not
     * assigned and the error goes to updateData's handler; a null boardData skips the projects.
     */
    open fun <T : Board> onDataReceived(rapidViewId: Int, board: T) : Observable<T> = repository.getStatuses()
            .subscribeOn(Schedulers.io())
            .zipWith(repository.getProjectsData(rapidViewId).subscribeOn(Schedulers.io())) { statuses, projects ->
                board.setStatuses(parser.parseStatuses(statuses))
                board.boardData?.projects = parser.parseProjects(projects)
            }.flatMapObservable { Observable.just(board) }


    /**
     * Disposing and cancelling here stops pending fetches, flags and releases from posting to
     * observers after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        dataDisposable?.dispose()
        viewModelJob.cancel()
    }

    override fun onDragChangedPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) { }
    /**
     * setValue needs the main thread; posting null clears the transition overlay.
     */
    override fun onDrop(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int, newStatus: Status?) { transitionStatusObservable.setValue(null) }
    /**
     * Only Draggable items can be dragged; an empty cell or missing board returns true.
     */
    override fun isDragEnabled(column: Int, row: Int): Boolean = getItemAt(column, row)?.let { it is Draggable } ?: true
    override fun onDragStarted(column: Int, row: Int) { }


    override fun onMoreClicked(issueViewModel: IssueViewModel) {}

    /**
     * Opens issue details with the issue key under "issueKey" and request code 1.
     */
    override fun onIssueSelected(issue: AgileIssue) {
        navigatorEvent.postValue(Navigator.Builder()
                .data(Bundle().also { it.putString("issueKey", issue.key) })
                .destination("net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity")
                .requestCode(1)
                .build())
    }

    /**
     * Every drop is accepted unless a subclass overrides this.
     */
    override fun isDropAllowed(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int): Boolean = true

    /**
     * Copies the column's list, removes the item by equality and re-inserts it. Example: [A, B, C]
     * with fromRow 0 and toRow 2 becomes [B, C, A]. A toRow past the end throws inside also before
     * assignment, so the column is unchanged and only a log is written; no new board is published.
     */
    protected fun moveItem(column: Int, fromRow: Int, toRow: Int) {
        val item = getItemAt(column, fromRow)
        if(item != null) {
            try {
                _currentBoard?.columns?.get(column)?.items = _currentBoard?.columns?.get(column)?.items?.toMutableList()?.also {
                    it.remove(item)
                    it.add(toRow, item)
                }
            } catch (e : Exception) {
                LogUtilities.log("AGILE moving element exception ${e.message}")
            }
        }
    }

    protected fun moveItem(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
    }

    /**
     * Returns null when there is no board or the board has no item at that cell.
     */
    protected fun FragmentViewModel.getItemAt(column: Int, row: Int) : IViewModel? = _currentBoard?.getItemAt(column, row)

    /**
     * Matches the popup item's string value; the flag call runs on IO, then a full reload without
     * clearing runs on Main whatever the call returned. The cell is read before the coroutine
     * starts, and unknown values are only logged.
     */
    open fun onMoreItemSelected(strValue: String, column: Int, row: Int) {
        LogUtilities.log("selected popup item =$strValue")
        if(strValue == IssueMorePopupInteractor.Item.REMOVE_FLAG.value) {
            val item = getIssueItemAt(column, row)
            backgroundScope.launch {
                item?.let {
                    val result = repository.flag(it.issue, false)
                    withContext(Dispatchers.Main) { loadData(fullUpdate = true, clear = false) }
                }
            }


        }  else if(strValue == IssueMorePopupInteractor.Item.ADD_FLAG.value) {
            val item = getIssueItemAt(column, row)
            backgroundScope.launch {
                item?.let {
                    val result = repository.flag(it.issue, true)
                    withContext(Dispatchers.Main) { loadData(fullUpdate = true, clear = false) }
                }
            }
        }
    }

    /**
     * Returns null for empty cells and for items that are not issues.
     */
    protected fun getIssueItemAt(column: Int, row: Int): IssueViewModel? {
        val item = getItemAt(column, row)
        return if(item != null && item is IssueViewModel) {
            item
        } else {
            null
        }
    }

    /**
     * Stored in activeFilters so the search survives reloads; the board's updateColumns result is
     * assigned, which re-publishes it.
     */
    fun onSearchQueryChanged(it: String?) {
        val filter = SearchFilter(it)
        activeFilters[filter.key] = filter
        _currentBoard?.addFilter(SearchFilter(it))
        _currentBoard = _currentBoard?.updateColumns()
    }

    /**
     * A null list changes no stored filters but is still passed to the board before the columns
     * are rebuilt.
     */
    fun updateFilters(newFilters: List<ISelectable>?) {
        newFilters?.forEach { activeFilters[it.key] = it }

        _currentBoard?.updateFilters(newFilters)
        _currentBoard = _currentBoard?.updateColumns()
    }

    /**
     * Makes the next loadData drop the cached board and all stored filters.
     */
    fun clear() {
        firstExecution = true
    }

    /**
     * Counts issue items in the first column whose name matches. Example: three issues give
     * Visible(3); no matching column or zero issues give Invisible.
     */
    open fun onReleaseClicked(columnName: String) {
        val issuesCount = _currentBoard?.columns?.find { it.name == columnName }?.items?.filterIsInstance<IssueViewModel>()?.size
        LogUtilities.log("Release selected on column=$columnName, issueCount=$issuesCount")
        // Parsed as (issuesCount ?: 0) > 0, because the elvis operator binds tighter than the
        // comparison.
        val state = if(issuesCount ?: 0 > 0) {
            ReleaseBottomDialogFragment.State.Visible(issuesCount ?: 0)
        } else {
            ReleaseBottomDialogFragment.State.Invisible
        }

        _releaseDialogVisible.postEvent(state)
    }

    /**
     * The dialog is hidden before acting; Discard does nothing else.
     */
    fun onReleaseOptionSelected(option: ReleaseBottomDialogFragment.Option) {
        LogUtilities.log("Release option selected =$option")
        _releaseDialogVisible.postEvent(ReleaseBottomDialogFragment.State.Invisible)
        when(option) {
            is ReleaseBottomDialogFragment.Option.Discard -> {}
            is ReleaseBottomDialogFragment.Option.ReleaseData -> release(option)
        }
    }

    /**
     * The id of the last status column is sent as the done status; a board with no status columns
     * sends null.
     */
    private fun release(option: ReleaseBottomDialogFragment.Option.ReleaseData) {
        val done = _currentBoard?.statusColumns?.lastOrNull()?.id
        backgroundScope.launch {
            try {
                val result = repository.release(rapidViewId, done, option.description, option.versionDate, option.versionName)
                // Reloads with clear = true, which also drops stored filters, before the result
                // message is posted; an error without an HTTP message posts nothing.
                withContext(Dispatchers.Main) { loadData(true, clear = true) }
                if (result is Result.Success) {
                    messageResObservable.postValue(R.string.release_success_message)
                } else if (result is Result.Error) {
                    result.error?.getHttpErrorMessage()?.let {
                        messageObservable.postValue(it)
                    }
                }
            } catch (e: Throwable) {
                // Any thrown error, including one from the reload, posts its message.
                messageObservable.postValue(e.message)
                LogUtilities.logException("release error", e)
            }
        }
    }

    /**
     * Hiding the filter panel also hides search, through an emit that lands after this direct
     * assignment; showing it leaves search alone.
     */
    fun toggleFilter() {
        val isVisible = _isFilterVisible.value
        if(isVisible) {
            viewModelScope.launch {
                _isSearchVisible.emit(false)
            }
        }
        _isFilterVisible.value = !isVisible
    }

    /**
     * Mirror of toggleFilter: hiding search also hides the filter panel.
     */
    fun toggleSearchVisibility() {
        val isVisible = _isSearchVisible.value
        if(isVisible) {
            viewModelScope.launch {
                _isFilterVisible.emit(false)
            }
        }
        _isSearchVisible.value = !isVisible
    }

    /**
     * Forces a full reload that clears the cached board and filters, reusing the stored
     * quickFilter.
     */
    fun setData(rapidViewId: Int?) {
        this.rapidViewId = rapidViewId
        loadData(fullUpdate = true, clear = true)
    }

    open fun onDeleteSprintSelected(sprint: Sprint) {

    }

    fun setProjectKeyFromArgs(projectKey: String?) {
        this.projectKey = projectKey
    }

    /**
     * Passes projectKey even when it is null; request code 678.
     */
    fun onCreateIssueClicked() {
        LogUtilities.log("routing to createIssue, project = $projectKey")
        navigatorEvent.postValue(
            Navigator.Builder()
                .destination("net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity")
                .data(bundleOf("projectKey" to projectKey)
                )
                .requestCode(678)
                .build()
        )
    }

    /**
     * Pairs the dialog's state with the action the user is asked to confirm.
     */
    data class ConfirmationState(val state: ConfirmationDialogFragment.State, val confirmation: Confirmation)

    /**
     * Old and new cell of an item moved during a drag.
     */
    data class Position(val oldColumn: Int, val oldRow: Int, val newColumn: Int, val newRow: Int)

    /**
     * DeleteSprint is the only case, so a when over Confirmation needs no else branch.
     */
    sealed class Confirmation() {
        data class DeleteSprint(val sprint: Sprint) : Confirmation()
    }
}
