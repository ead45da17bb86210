/*
 * Hosts an agile board as a horizontally scrolling set of drag-and-drop columns and ties it to a
 * per-screen view model and two activity-wide view models (app bar and shared board data). init()
 * must run first, after injection: it gives the repository to both view models and loads the board
 * ids. onCreateView then binds search, pull-to-refresh, toasts, popups and dialogs to the view
 * model's observables. onActivityCreated builds the board: it sends drag events to the view
 * model's drag listener and controller, and matches each incoming board against the existing
 * column headers by name, either updating a column in place or inserting a new one.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.woxthebox.draglistview.BoardView
import dagger.android.support.AndroidSupportInjection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import javax.inject.Inject
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.core.R as CoreR
import net.obrino.jiraconnectandroid.agile.databinding.AgileColumnHeaderBinding
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.Column
import net.obrino.jiraconnectandroid.agile.entity.Status
import net.obrino.jiraconnectandroid.agile.filter.FilterUIHelper
import net.obrino.jiraconnectandroid.agile.plan.ScrumPlanBoard
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository
import net.obrino.jiraconnectandroid.agile.ui.AgileSharedDataViewModel
import net.obrino.jiraconnectandroid.agile.ui.ReleaseBottomDialogFragment
import net.obrino.jiraconnectandroid.agile.ui.custom.TouchSafeSwipeRefreshLayout
import net.obrino.jiraconnectandroid.agile.ui.custom.TransitionOverlayHelper
import net.obrino.jiraconnectandroid.agile.ui.list.CompositeDelegateAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.adapters.IssueDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.adapters.MissingParentDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.adapters.SwimlaneIssueDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.adapters.SwimlaneProjectDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.list.adapters.SwimlaneStringDelegatedAdapter
import net.obrino.jiraconnectandroid.agile.ui.more_popup.IssueMorePopupInteractor
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.agile.getHeaders
import net.obrino.jiraconnectandroid.agile.removeColumn
import net.obrino.jiraconnectandroid.agile.containsColumn
import net.obrino.jiraconnectandroid.agile.indexOfColumn
import net.obrino.jiraconnectandroid.agile.replaceItemsSoftly
import net.obrino.jiraconnectandroid.agile.visible
import net.obrino.jiraconnectandroid.agile.dpToPx
import net.obrino.jiraconnectandroid.agile.showViewWithAnimation
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.events.EventObserver
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.listing.SimpleTextAdapter
import net.obrino.jiraconnectandroid.core.utils.popup.CustomListPopup
import net.obrino.jiraconnectandroid.core.utils.onQueryChanged
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBar
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarParameters
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarViewModel
import net.obrino.jiraconnectandroid.core.xmlUi.components.IEnabled
import net.obrino.jiraconnectandroid.core.xmlUi.components.InitializableSuspended
import net.obrino.jiraconnectandroid.core.xmlUi.dialog.ConfirmationDialogFragment

/**
 * Subclasses must assign viewModel before onCreateView runs, because it is read there and in
 * initBoardView, and the lazy drag properties below read it on first use.
 */
abstract class BaseAgileFragment : Fragment(), InitializableSuspended<Unit>, IEnabled {
    /**
     * Lazy and uses requireContext, so the first access must come after attach; every use is
     * null-safe, so a subclass may override it with null to turn the drop overlay off.
     */
    internal open val transitionOverlayHelper: TransitionOverlayHelper? by lazy {
        TransitionOverlayHelper(requireContext())
    }
    open lateinit var viewModel: FragmentViewModel
    @Inject
    lateinit var repository: AgileRepository
    /**
     * These three are cached on first access, so assigning a different viewModel afterwards does
     * not change the controllers the board uses.
     */
    protected val dragListener: DragAndDropListener by lazy { viewModel.dragListener }
    protected val dragController: DragAndDropController by lazy { viewModel.dragController }
    protected val issueClickListener: IssueClickController by lazy { viewModel.swimlaneController }
    internal val appBarViewModel by activityViewModels<AppBarViewModel>()
    internal val sharedViewModel by activityViewModels<AgileSharedDataViewModel>()
    /**
     * Created once and reused for every Visible state; only issueCount is updated before each
     * show.
     */
    private val releaseDialog: ReleaseBottomDialogFragment by lazy {
        ReleaseBottomDialogFragment(ReleaseOptionSelectedLambda(this)) }
    private val confirmationDialog: ConfirmationDialogFragment by lazy {
        ConfirmationDialogFragment() }
    /**
     * Number of columns that fit on screen at once; initBoardView sets it from the screen width,
     * and it is 1 until then.
     */
    private var maxColumnCount = 1
    protected var boardView: BoardView? = null
    private var showMoreDropDown: CustomListPopup? = null
    private var transitionPopup: AlertDialog? = null
    private var swipeRefresh: TouchSafeSwipeRefreshLayout? = null
    private var searchView: SearchView? = null
    private var searchBarLayout: ViewGroup? = null
    private var filterRoot: ViewGroup? = null
    internal var filterHelper: FilterUIHelper? = null
    abstract var tabPosition: Int
    /**
     * Read only in onCreateView, so it must be set before the view is created to affect the search
     * bar.
     */
    var searchEnabled = false
    abstract val key: String
    abstract val title: String

    abstract fun isEnabled(config: BoardConfig?): Boolean

    override fun onDetach() {
        super.onDetach()
        // The shared view model belongs to the activity, so it is cleared each time this fragment
        // detaches.
        sharedViewModel.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills repository; initViewModel reads it, so init must not run before attach.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The six collectors run as sibling coroutines that are cancelled when the fragment
            // stops and started again each time it returns to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectSelectedMenuItems() }
                launch { collectBoardSelectionEnabled() }
                launch { collectFilterActive() }
                launch { collectSearchActive() }
                launch { collectAppBarUpdates() }
                launch { collectRapidViewIds() }
            }
        }
    }

    internal fun showBoardSelection() {
        activity?.let {
            // Only a single selection is applied; its key is parsed with toInt, which throws on a
            // non-numeric key, and a null key passes null to setData.
            sharedViewModel.getBoardPicker().observer { selection ->
                if (selection.size == 1) viewModel.setData(selection[0]?.key?.toInt())
            }.build().show(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_agile, container, false)
        filterRoot = view.findViewById(R.id.filter_container_id)
        searchBarLayout = view.findViewById(R.id.search_container_id)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        boardView = view.findViewById(R.id.board_view)
        // The layout must contain filter_container_id, otherwise the !! throws here.
        filterHelper = FilterUIHelper(requireContext(), filterRoot!!)
        // INVISIBLE keeps the bar in the layout and measured, so the show and hide animations have
        // a height to work with; GONE removes it entirely when search is off.
        searchBarLayout?.visibility = if (searchEnabled) View.INVISIBLE else View.GONE
        searchView = searchBarLayout?.findViewById(R.id.searchView)
        searchView?.onQueryChanged {
            viewModel.onSearchQueryChanged(it)
        }
        viewModel.progress.observe(this) { swipeRefresh?.isRefreshing = it }
        swipeRefresh?.setColorSchemeResources(R.color.accent, R.color.colorPrimary, R.color.accent)
        // Pull-to-refresh always asks for a full update; the progress observable above turns the
        // spinner off again.
        swipeRefresh?.setOnRefreshListener { loadData(true) }
        val searchCancelBtn: View = view.findViewById<View>(R.id.searchCancelBtn)!!
        searchCancelBtn.setOnClickListener { hideSearchView() }

        val transitionItemHandler = TransitionItemHandler(view, this)
        // the view models post null once a card is dropped: the overlay hides
        viewModel.transitionStatusObservable.observe(this) { it: TransitionOverlayHelper.TransitionItem? -> transitionItemHandler(it) }
        viewModel.navigatorEvent.observe(this) {
            // Navigation is forwarded only while the fragment has an activity; otherwise the event
            // is dropped.
            activity?.let(it::navigateForResult)
        }
        viewModel.messageObservable.observe(viewLifecycleOwner) {
            // The toast uses the application context, so it stays valid if the fragment goes away
            // while it is showing.
            Toast.makeText(CoreApp.context, it, Toast.LENGTH_LONG).show()
        }
        viewModel.messageResObservable.observe(this) {
            Toast.makeText(CoreApp.context, it, Toast.LENGTH_LONG).show()
        }
        viewModel.issueMorePopupItemsObservable
                .observe(this) { it: IssueMorePopupInteractor.Container? ->
                    // the view models post null once an option is picked: the popup closes
                    if (it == null) hideMorePopup() else this@BaseAgileFragment.showMorePopup(it.list, it.column, it.row)
                }
        viewModel.hardReload.observe(viewLifecycleOwner, EventObserver<Unit> {
        })

        viewModel.transitionPopupObservable.observe(viewLifecycleOwner) {
            showTransitionPopup(statuses = it.statuses, oldColumn = it.oldColumn, oldRow = it.oldRow, newColumn = it.newColumn, newRow = it.newRow)
        }
        viewModel.releaseDialogVisible.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ReleaseBottomDialogFragment.State.Visible -> {
                    // issueCount is set before showNow so the dialog reads the current count when
                    // it is shown synchronously.
                    releaseDialog.issueCount = it.issuesCount
                    releaseDialog.showNow(parentFragmentManager, "releaseDialog")
                }
                ReleaseBottomDialogFragment.State.Invisible -> releaseDialog.dismiss()
            }
        })
        viewModel.confirmationDialogVisible.observe(viewLifecycleOwner, EventObserver {
            val state = it.state
            when (state) {
                is ConfirmationDialogFragment.State.Visible -> {
                    confirmationDialog.setMessage(state.message)
                    // The handler receives the whole event (it), not only its state, so it can act
                    // on whatever the event carries once the user confirms.
                    confirmationDialog.setConfirmationListener(DeleteSprintConfirmedHandler(it, this))
                    confirmationDialog.showNow(parentFragmentManager, "confirmation")
                }
                ConfirmationDialogFragment.State.Dismissed -> confirmationDialog.dismiss()
            }
        })
        return view
    }

    /**
     * Shown when a card is dropped on a column that maps to more than one status. Each status name
     * becomes a list item, and the picked item is mapped back by name, so if two statuses share a
     * name the first one wins.
     */
    private fun showTransitionPopup(statuses: List<Status>?, oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) {
        LogUtilities.log("showTransitionPopup with statuses=$statuses")
        context?.let {
            val builder = AlertDialog.Builder(it)

            builder.setTitle(R.string.title_transition)
            // Not cancelable, so the dialog ends only through a status pick or the Cancel button;
            // Cancel skips onDrop and reloads the board with loadData(true, false).
            builder.setCancelable(false)
            val statusNames = statuses?.map { s -> s.name }
            statusNames?.let { names ->
                builder.setItems(names.toTypedArray()) { _, which ->
                    val status = statuses?.firstOrNull { status -> status.name == names[which] }
                    viewModel.onDrop(
                            fromColumn = oldColumn,
                            fromRow = oldRow,
                            toColumn = newColumn,
                            toRow = newRow,
                            newStatus = status)
                }
            } ?: run {
                // With no statuses there are no items to show, and any earlier transition popup is
                // dismissed.
                hideTransitionPopup()
            }

            builder.setNegativeButton(CoreR.string.action_cancel) { dialog, _ ->
                dialog.dismiss()
                viewModel.loadData(true, false)
            }

            transitionPopup = builder.create()
            // The divider is styled before show(); its height is 1 dp converted to pixels, or 2 px
            // when the fragment has no view.
            transitionPopup?.listView?.let {
                it.divider = ColorDrawable(CoreApp.getColor(R.color.accent))
                it.dividerHeight = view?.dpToPx(1f)?.toInt() ?: 2
            }
            transitionPopup?.show()
        }
    }

    private fun hideTransitionPopup() {
        transitionPopup?.dismiss()
    }

    private fun hideMorePopup() {
        showMoreDropDown?.dismiss()
    }

    private fun showMorePopup(list: List<String>, column: Int, row: Int) {
        // The anchor is the card's view in that column's list; it is null when the row is scrolled
        // off-screen or the column is missing, and then the popup is not shown.
        val anchor = boardView?.getRecyclerView(column)?.layoutManager?.findViewByPosition(row)
        // column and row are captured, so the picked option is reported for the card the popup was
        // opened from.
        showMoreDropDown = initPopup(list) { viewModel.onMoreItemSelected(it.value, column, row) }
        if (anchor != null) {
            showMoreDropDown?.elevation = anchor.dpToPx(8f).toFloat()
            showMoreDropDown?.showAsDropDown(anchor.findViewById(R.id.issueActionMore))
        } else {
            LogUtilities.log("More popup Error: anchor is not found")
        }
    }

    protected fun initPopup(list: List<String>, listener: (SimpleTextAdapter.Item) -> Unit): CustomListPopup? {
        val adapter = SimpleTextAdapter().apply {
            onItemSelectedListener = listener
            // Each item's id is the position of the first equal string, so duplicate labels share
            // an id, e.g. ["A","B","A"] gives ids 0, 1, 0. With no context the method returns
            // null.
            data = (list.map { SimpleTextAdapter.Item(list.indexOf(it), it) })
        }
        return context?.let {
            CustomListPopup(it).apply {
                this.adapter = adapter
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isFocusable = true
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so boardView is set and viewLifecycleOwner can be used for the
        // observers registered in initBoardView.
        initBoardView()
    }

    open fun initViewModel() {
        // Sets the agile menu and a back navigation icon on the shared app bar, then passes the
        // injected repository to both view models.
        appBarViewModel.setParams(lifecycleScope, AppBarParameters(
                menuActionItems = R.menu.agile_menu,
                navigationIconType = AppBar.NavigationType.Back
        ))
        viewModel.repository = repository
        sharedViewModel.repository = repository
    }

    fun loadData(fullUpdate: Boolean = false) {
        viewModel.loadData(fullUpdate)
    }

    protected open fun initBoardView() {

        val metrics = DisplayMetrics()
        // Columns are sized from the full display width and not from the fragment's own width.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        // Width in dp picks how many columns fit, e.g. 1080 px at density 2.625 is 411 dp, giving
        // 1 column 1080 px wide, while 1600 px at density 2.0 is 800 dp, giving 2 columns of 800
        // px.
        maxColumnCount = when (widthDp) {
            in 0 until 580 -> {
                1
            }
            in 580 until 1020 -> {
                2
            }
            else -> {
                3
            }
        }
        val columnWidth = metrics.widthPixels / maxColumnCount
        boardView?.setColumnWidth(columnWidth)
        try {
            // The overlay parent is found by child position inside BoardView; if that layout
            // differs or boardView is null, the cast throws, the error is only logged, and the
            // overlay keeps no parent.
            transitionOverlayHelper?.parent = ((boardView?.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup)
            transitionOverlayHelper?.margin = boardView?.getmColumnSpacing() ?: 0
        } catch (e: Exception) {
            LogUtilities.log(e.message)
        }

        boardView?.setColumnSnapPosition(BoardView.ColumnSnapPosition.LEFT)
        boardView?.setSnapToColumnsWhenScrolling(true)
        boardView?.setSnapToColumnWhenDragging(false)
        boardView?.setSnapDragItemToTouch(true)
        boardView?.setBoardListener(object : BoardView.BoardListener {
            override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
                // Moving to another column passes the status the overlay has under the drag point;
                // a reorder within the same column passes no status.
                if (fromColumn != toColumn)
                    dragListener.onDrop(fromColumn, fromRow, toColumn, toRow, transitionOverlayHelper?.enabledStatus)
                else
                    dragListener.onDrop(fromColumn, fromRow, toColumn, toRow)
            }

            override fun onItemChangedColumn(oldColumn: Int, newColumn: Int) {
            }

            override fun onFocusedColumnChanged(oldColumn: Int, newColumn: Int) {

            }

            override fun onColumnDragStarted(position: Int) {

            }

            override fun onColumnDragChangedPosition(oldPosition: Int, newPosition: Int) {

            }

            override fun onItemDragStarted(column: Int, row: Int) {

                // Drag start, position changes and the final drop all go through dragListener in
                // that order, and the overlay follows the drag point and focused column between
                // them.
                dragListener.onDragStarted(column, row)
            }

            override fun onDragPointChange(x: Float, y: Float) {
                transitionOverlayHelper?.onDragPositionChanged(x, y)
            }

            override fun onItemChangedPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) {
                dragListener.onDragChangedPosition(oldColumn, oldRow, newColumn, newRow)
                transitionOverlayHelper?.focusedColumnChanged(oldColumn, newColumn)
            }

            override fun onColumnDragEnded(position: Int) {
            }
        })
        boardView?.setBoardCallback(object : BoardView.BoardCallback {
            override fun canDragItemAtPosition(column: Int, dragPosition: Int): Boolean {
                // The controller decides which cards can be picked up and where they may land, so
                // a disallowed drop never reaches onItemDragEnded with that target.
                return dragController.isDragEnabled(column, dragPosition)
            }

            override fun canDropItemAtPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int): Boolean {
                return dragController.isDropAllowed(oldColumn, oldRow, newColumn, newRow)
            }
        })
        // Moves requested by the view model are applied to the board and then reported to
        // dragListener as a drop with no status, the same as a same-column reorder by the user.
        viewModel.moveItemObservable.observe(viewLifecycleOwner) {
            boardView?.moveItem(it.oldColumn, it.oldRow, it.newColumn, it.newRow, false)
            dragListener.onDrop(it.oldColumn, it.oldRow, it.newColumn, it.newRow)
        }

        viewModel.dataObservable.observe((viewLifecycleOwner), EventObserver { board ->
            if (board?.columns == null)
                boardView?.clearBoard()
            if (board is ScrumPlanBoard) {
                // For a scrum plan board, the first active sprint is remembered in the shared view
                // model, or null if none is active.
                val activeSprint = board.sprints.firstOrNull { it.isActive }
                sharedViewModel.activeSprintId = activeSprint?.id
            }
            filterHelper?.filters = board?.selectableFilters?.toList()
            filterHelper?.setUpdateListener(BoardFilterCallback(this))
            val maxColumnCount = this@BaseAgileFragment.maxColumnCount
            val columns = board?.columns
            if (board != null && columns != null) {
                // When a board has fewer columns than fit on screen, they are widened to fill it,
                // e.g. a maximum of 3 with 2 columns gives width / 2; with zero columns the
                // maximum is used.
                val columnWidth = metrics.widthPixels / (if (maxColumnCount > columns.size
                        && columns.isNotEmpty()) columns.size else maxColumnCount)
                this@BaseAgileFragment.boardView?.setColumnWidth(columnWidth)
                transitionOverlayHelper?.columnWidth = columnWidth
                transitionOverlayHelper?.updateStatuses(board.statusColumns)
                // Headers whose name no longer appears among the new columns are removed first, so
                // only columns that are still present remain.
                boardView?.getHeaders()?.filter { header ->
                    columns.none {
                        it.name == header.findViewById<TextView>(R.id.boardName)!!.text.toString()
                    }
                }?.forEach {
                    boardView?.removeColumn(it.findViewById<TextView>(R.id.boardName)!!.text.toString())
                }
                // Header names are counted per column, and a name found on more than one header
                // clears the whole board, so the loop below adds every column again.
                columns.forEach {
                    val headerName = it.name
                    val headerCount = boardView?.getHeaders()?.count {
                        it.findViewById<TextView>(R.id.boardName)!!.text.toString() == headerName
                    } ?: 0
                    if (headerCount == 0)
                        boardView?.removeColumn(headerName)
                    if (headerCount > 1)
                        boardView?.clearBoard()
                }
                // Columns already on the board keep their adapter and are updated at their current
                // index; new ones are inserted at their position in the new list. Insertion waits
                // for the header inflation, so it happens later.
                columns.forEach { column ->
                    if (boardView?.containsColumn(column.name) == true) {
                        val index = boardView?.indexOfColumn(column.name) ?: 0
                        replaceColumn(column, index)
                    } else
                        addColumn(column, columns.indexOf(column)) {}
                }
            }
        })
    }

    /**
     * Subclass hook called once a new column's header has been inflated and filled, before the
     * column is inserted.
     */
    protected open fun onHeaderInflated(header: View, column: Column, index: Int) {}

    internal fun hideSearchView() {
        // Slides the bar up by its own height while fading it out over 400 ms; only when the
        // animation ends is the keyboard hidden, the bar made INVISIBLE and an empty query sent to
        // the view model.
        searchBarLayout?.animate()
                ?.setInterpolator(AccelerateDecelerateInterpolator())
                ?.alpha(0.0f)
                ?.translationY(
                        (-(searchBarLayout?.measuredHeight
                                ?: 0)).toFloat()
                )
                ?.setDuration(400L)
                ?.withEndAction {
                    hideSoftKeyboard()
                    searchBarLayout?.visibility = View.INVISIBLE
                    searchView?.setQuery("", false)
                    viewModel.onSearchQueryChanged("")
                }
                ?.start()
    }

    internal fun showSearchView() {
        // Already visible: nothing to animate, which also prevents the keyboard from being toggled
        // a second time.
        if (searchBarLayout?.visibility == View.VISIBLE) return
        searchBarLayout?.showViewWithAnimation {
            searchView?.run {
                requestFocus()
                isActivated = true
                isPressed = true
                showSoftKeyboard()
            }
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, so it is only called after the search view has
     * taken focus.
     */
    private fun showSoftKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(searchBarLayout?.windowToken, 0)
    }

    /**
     * Reuses the column's existing adapter and header and only replaces the items and header
     * texts, so the column is not rebuilt.
     */
    private fun replaceColumn(column: Column, index: Int) {
        (boardView?.getAdapter(index)?.apply { column.items?.let { replaceItemsSoftly(it) } })

        boardView?.getHeaderView(index)?.let { updateHeaderValues(it, column) }
    }

    private fun addColumn(column: Column, index: Int, consumer: () -> Unit) {
        // Without a context the column is not added and consumer is never called.
        val context = context ?: return
        // One composite adapter per column holds delegates for plain issues, swimlane headers of
        // three kinds and cards whose parent is missing.
        val adapter = CompositeDelegateAdapter.Builder<IViewModel>()
                .add(IssueDelegatedAdapter(issueClickListener))
                .add(SwimlaneStringDelegatedAdapter())
                .add(SwimlaneIssueDelegatedAdapter(issueClickListener))
                .add(MissingParentDelegatedAdapter(issueClickListener))
                .add(SwimlaneProjectDelegatedAdapter())
                .build()
        initHeader(context, column, { header ->
            onHeaderInflated(header, column, index)
            // The header layout must contain releaseBtn, otherwise the !! throws; a click reports
            // the column by name.
            val btn = header.findViewById<View>(R.id.releaseBtn)!!
            btn.setOnClickListener{ viewModel.onReleaseClicked(column.name) }
            boardView?.insertColumn(adapter, index, header, null, false)
            adapter.setData(column.items)
            consumer()
        })
    }

    /**
     * Wraps the callback-based inflate in a suspend function that resumes once with the inflated
     * view.
     */
    suspend fun AsyncLayoutInflater.inflate(
            resid: Int, parent: ViewGroup?
    ) = suspendCoroutine<View> { continuation ->
        inflate(resid, parent) { view, _, _ ->
            continuation.resume(view)
        }
    }

    private fun initHeader(context: Context, column: Column, consumer: (View)->Unit) {
        // AsyncLayoutInflater inflates the header off the main thread and runs the callback on the
        // main thread, where the header is filled and then passed on.
        AsyncLayoutInflater(context).inflate(R.layout.agile_column_header, null) { view: View, _: Int, _: ViewGroup? ->
            updateHeaderValues(view, column)
            consumer(view)
        }
    }

    private fun updateHeaderValues(headerView: View, column: Column) {
        val binding = AgileColumnHeaderBinding.bind(headerView)
        binding.boardName.text = column.name
        // The more button appears only on scrum columns that are not the backlog, and only the
        // backlog shows the create-sprint button.
        binding.boardActionMore.visible = !column.isBacklog && column.isScrumColumn
        binding.sprintTiming.visible = column.sprintTiming != null
        binding.statisticContainer.visible = column.columnStatistic != null
        binding.releaseBtn.visible = column.canRelease
        binding.createSprintBtn.visible = column.isBacklog
        // Missing statistics or timing show empty text, with their containers hidden above.
        binding.statisticPlan.text = column.columnStatistic?.notStartedStatistic ?: ""
        binding.statisticTODO.text = column.columnStatistic?.inProgressStatistic ?: ""
        binding.statisticDone.text = column.columnStatistic?.doneStatistic ?: ""
        binding.sprintTiming.text = column.sprintTiming ?: ""
        // The count is formatted into the label, e.g. numberOfItems 5 gives "5 issues".
        binding.numberIssues.text = "${column.numberOfItems} issues"
    }

    override suspend fun <T> init(configuration: Map<String, T>) {
        LogUtilities.log("Base agile fragment initialization")
        // initViewModel runs first, so the repository is in place before the shared view model
        // loads data.
        initViewModel()
        // The cast is unchecked; a missing rapidViewIds entry is null, and casting null to a
        // non-null List throws.
        val rapidViewIds = configuration["rapidViewIds"] as List<String>
        LogUtilities.log("initialization data $rapidViewIds")
        sharedViewModel.setData(lifecycleScope, rapidViewIds)
        // A missing or non-string projectKey gives null.
        viewModel.setProjectKeyFromArgs(configuration["projectKey"] as? String)
    }

    override suspend fun isEnabled(args: Bundle): Boolean {
        // The board config is read from the boardConfig string argument; if it is absent, null
        // goes to the abstract check.
        return isEnabled(args.getString("boardConfig")?.let { BoardConfig.parseData(it) })
    }
}
