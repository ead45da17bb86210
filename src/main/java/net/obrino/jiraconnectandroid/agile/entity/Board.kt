package net.obrino.jiraconnectandroid.agile.entity

import kotlinx.coroutines.runBlocking
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.filter.AssigneeFilterContainer
import net.obrino.jiraconnectandroid.agile.filter.EpicsFilterContainer
import net.obrino.jiraconnectandroid.agile.filter.ISelectable
import net.obrino.jiraconnectandroid.agile.filter.QuickFilterContainer
import net.obrino.jiraconnectandroid.agile.filter.RuntimeFilter
import net.obrino.jiraconnectandroid.agile.filter.VersionsFilterContainer
import net.obrino.jiraconnectandroid.agile.ui.fragments.FragmentViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes.SwimlaneViewModel
import net.obrino.jiraconnectandroid.agile.ui.more_popup.IssueMorePopupInteractor
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent

/**
 * Represents a Jira agile board. This is the container class of [AgileIssue]s.
 *
 * @property statusColumns  columns and the [Status]es they contain
 * @property epics  loaded board-Epics
 * @property issues loaded [AgileIssue]s
 * @property boardData  loaded [BoardMetaData]
 * @property boardConfig  loaded [BoardConfig]
 */
open class Board(
    var statusColumns: List<StatusColumn> = listOf(),
    open var issues: List<AgileIssue> = listOf(),
    var boardData: BoardMetaData? = null,
    var boardConfig: BoardConfig? = null,
    var epics: List<Epic> = listOf()
) {

    protected val filters: MutableMap<String, ISelectable> by lazy { mutableMapOf<String, ISelectable>() }
    /**
     * Built eagerly from the constructor's issues, not lazily. createColumns refills it from the
     * current issues before each build, and the build removes each entry once it has been rendered.
     */
    val parents: MutableSet<AgileIssue> = fillParents()

    val selectableFilters: MutableList<ISelectable> by lazy { fillFilters() }
    val columns: MutableList<Column> by lazy { createColumns() }
    lateinit var moreInteractor: IssueMorePopupInteractor

    //region config and constructor

    protected fun fillFilters(): MutableList<ISelectable> {
        val filters = ArrayList<ISelectable>()
        filters.add(initQuickFilters())
        filters.addAll(generateRuntimeFilters())
        return filters
    }

    private fun initQuickFilters(): QuickFilterContainer {
        val quickFilters = QuickFilterContainer()
        quickFilters.subFilters.clear()
        // With no board config or view config, the container ends up empty.
        quickFilters.subFilters.addAll(boardConfig?.currentViewConfig?.quickFilters?.map { it.toQuickFilter() } ?: listOf())
        return quickFilters
    }

    private fun fillParents(): MutableSet<AgileIssue> = runBlocking {
        issues.mapNotNull { it.parent }.toMutableSet()
    }

    private fun createColumns(): MutableList<Column> = runBlocking {
        parents.clear()
        parents.addAll(issues.mapNotNull { it.parent })
        fillColumns()
    }

    //endregion

    //region filters and columns

    open fun generateRuntimeFilters(): Collection<ISelectable> {
        val filters = mutableListOf<ISelectable>()
        filters.add(getAssigneeRuntimeFilter())
        filters.add(EpicsFilterContainer(CoreApp.getString(R.string.epics)).apply { init(this@Board.epics) })
        // The versions filter is added only when version data has been loaded.
        boardData?.versionData?.let { versionData ->
            filters.add(VersionsFilterContainer(CoreApp.getString(R.string.versions)).apply { init(versionData.versionsPerProject) })
        }
        return filters
    }

    fun updateColumns(onReady: Board.() -> Unit) {
        columns.apply {
            // The new list is built before clear() so the same list instance is kept and refilled.
            // runBlocking holds the calling thread until fillColumns finishes.
            val newColumns = createColumns()
            clear()
            addAll(newColumns)
        }.also {
            onReady()
        }
    }

    fun updateColumns(): Board {
        columns.apply {
            val newColumns = createColumns()
            clear()
            addAll(newColumns)
        }
        return this
    }

    protected fun getAssigneeRuntimeFilter(): RuntimeFilter = AssigneeFilterContainer(CoreApp.getString(R.string.assignee)).apply {
        init(issues)
    }

    /**
     * Only active filters count, and an issue must pass all of them. With no active filter, all()
     * on an empty list is true, so every issue is shown.
     */
    protected fun applyFilters(issue: AgileIssue): Boolean = filters.values.filter { it.isActive() }.all { it.canShowIssue(issue) }

    fun addFilter(filter: ISelectable) {
        // Filters are keyed by key, so a filter with an existing key replaces the old one.
        filters[filter.key] = filter
    }

    protected open suspend fun fillColumns(): MutableList<Column> {
        val mColumns = ArrayList<Column>()
        val allItems = ArrayList<IViewModel>()
        statusColumns.forEach { statusColumn ->
            val colIssues = getVisibleIssues().filter {
                statusColumn.statusIds.contains(it.statusId)
            }.filter { issue ->
                applyFilters(issue)
            }.flatMap { issue ->
                val mItems = ArrayList<IViewModel>()
                // The first child met whose parent is still in parents gets a placeholder row for
                // that parent just above it. Removing the parent means the placeholder appears
                // only once, in the first column and row order reached.
                if (issue.parent != null && parents.contains(issue.parent!!)) {
                    parents.remove(issue.parent!!)
                    // allItems.size is a running index across all columns. With 3 items in column
                    // 0, the first item of column 1 gets index 3.
                    issue.parent!!.convertToMissingParent(allItems.size).also {
                        mItems.add(it)
                        allItems.add(it)
                    }
                }
                // An issue that is itself a parent is flagged and removed here, so children
                // reached later do not add a missing-parent placeholder for it.
                if (parents.contains(issue)) {
                    parents.remove(issue)
                    issue.convertToIViewModel(allItems.size, isParent = true)
                } else {
                    issue.convertToIViewModel(allItems.size)
                }.also {
                    allItems.add(it)
                    mItems.add(it)
                }
                mItems
            }.toMutableList()
            mColumns.add(
                Column(
                    statusColumn.name,
                    colIssues
                )
            )
        }
        return mColumns
    }

    //endregion

    //region data model & helpers

    /**
     * Assigns every [StatusColumn] the [Status]es whose id it contains.
     *
     * @param statuses  all available [Status]es
     */
    fun setStatuses(statuses: Sequence<Status>) {
        // statuses is filtered once per column, so the sequence must allow repeated iteration.
        statusColumns.forEach { statusColumn ->
            statusColumn.statuses = statuses.filter { status ->
                statusColumn.statusIds.contains(status.id)
            }.toList()
        }
    }

    fun getVisibleIssues(): List<AgileIssue> {
        return issues.filter { !it.isHidden }
    }

    /**
     * An out-of-range column or fromRow returns without change. A toRow outside 0..size makes add
     * throw IndexOutOfBoundsException. When both columns are the same, toRow counts positions
     * after the item has been removed.
     */
    fun moveItem(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
        val mFromColumn = columns.getOrNull(fromColumn) ?: return
        val mToColumn = columns.getOrNull(toColumn) ?: return
        mFromColumn.items?.let {
            val fromItem = it.getOrNull(fromRow) ?: return
            mFromColumn.items = mFromColumn.items?.toMutableList()?.apply {
                remove(fromItem)
            }
            mToColumn.items = mToColumn.items?.toMutableList()?.apply {
                add(toRow, fromItem)
            }
        }
    }

    /**
     * Looks up the column / row indices of the [item] (-1 if not found) and invokes [result] with them.
     *
     * @return Boolean the value returned by [result]
     */
    fun <T : IViewModel> indexOf(item: T, result: (columnIndex: Int, rowIndex: Int) -> Boolean): Boolean {
        val cIndex = indexOfColumn(item)
        val rIndex = cIndex?.let { columns[it].indexOf(item) }
        // If the item is not found, both indices are -1. getItemAt then returns null, so
        // isItemOnTop and isItemOnBottom report true.
        return result(cIndex ?: -1, rIndex ?: -1)
    }

    /**
     * Returns the row index for the column [columnPosition].
     */
    fun <T : IViewModel> indexOf(item: T, columnPosition: Int?): Int? {
        return columnPosition?.let { columns[columnPosition].indexOf(item) }
    }

    /**
     * Returns the column index for the [item].
     */
    fun <T : IViewModel> indexOfColumn(item: T): Int? {
        return columns.firstOrNull { it.contains(item) }?.let { columns.indexOf(it) }
    }

    /**
     * Returns the [IViewModel] with the given indices or null if not found.
     *
     * @param column    columnIndex the item is in
     * @param row       row the item is at
     * @return IViewModel item at the given indices
     */
    fun getItemAt(column: Int, row: Int): IViewModel? {
        return columns.getOrNull(column)?.items?.getOrNull(row)
    }

    fun getTopMostRankedPositionForIssueAt(columnIndex: Int, rowIndex: Int): FragmentViewModel.Position? {
        // Unlike getItemAt, this indexes directly and throws for an out-of-range column or row.
        val mColumn = columns[columnIndex].items ?: return null
        val item = mColumn[rowIndex] as? IssueViewModel ?: return null
        // Takes the first group issue with the same parentKey, or simply the first one when the
        // item has no parent.
        var currentRank = item.issueGroup?.issues?.firstOrNull {
            it.parentKey == item.parentKey || item.parentKey == null
        } ?: return null
        // For a top-level item whose group rank has a parent, this switches to that parent issue,
        // else the first top-level issue, else keeps the current rank.
        currentRank.parentKey?.let { parentKey ->
            if (item.parentKey != null) return@let
            currentRank = issues.firstOrNull { it.key == parentKey }
                ?: issues.firstOrNull { it.parentKey == null }
                        ?: currentRank
        }

        return FragmentViewModel.Position(
            columnIndex, rowIndex,
            columnIndex, columns[columnIndex].items?.indexOfFirst {
                it is IssueViewModel &&
                        it.issue.key == currentRank.key
            }?.takeIf { it >= 0 } ?: return null
        )
    }

    fun getBottomMostRankedPositionForIssueAt(columnIndex: Int, rowIndex: Int): FragmentViewModel.Position? {
        val mColumn = columns[columnIndex].items ?: return null
        val item = mColumn[rowIndex] as? IssueViewModel ?: return null
        // Same rule as the top-most lookup, but it scans the group from the end.
        val currentRank = item.issueGroup?.issues?.asReversed()?.firstOrNull {
            it.parentKey == item.parentKey || item.parentKey == null
        } ?: return null

        return FragmentViewModel.Position(
            columnIndex, rowIndex,
            columnIndex, columns[columnIndex].items?.indexOfFirst {
                it is IssueViewModel && it.issue.key == currentRank.key
            } ?: return null
        )
    }

    /**
     * Whether the item is first in its column or directly below a swimlane.
     *
     * @param item  the item to check
     *
     * @return Boolean
     */
    fun isItemOnTop(item: IssueViewModel): Boolean = indexOf(item) { columnIndex, rowIndex ->
        getItemAt(columnIndex, rowIndex - 1).run { this == null || this is SwimlaneViewModel }
    }

    /**
     * Whether the item is last in its column or directly above a swimlane.
     *
     * @param item  the item to check
     *
     * @return Boolean
     */
    fun isItemOnBottom(item: IssueViewModel): Boolean = indexOf(item) { columnIndex, rowIndex ->
        getItemAt(columnIndex, rowIndex + 1).run { this == null || this is SwimlaneViewModel }
    }

    fun setActiveFilters(activeFilters: List<ISelectable>?) {
        // Runtime filters are regenerated from the current issues, epics and versions. The quick
        // filter container is kept as it is.
        val runtimeFilters = generateRuntimeFilters()
        selectableFilters.filterIsInstance<RuntimeFilter>().also {
            selectableFilters.removeAll(it)
            selectableFilters.addAll(runtimeFilters)
        }
        // Each new entry that equals a passed filter under == is replaced by the passed instance,
        // which brings in its state.
        activeFilters?.forEach { toCheck ->
            selectableFilters.find {
                toCheck == it
            }?.also { previousState ->
                selectableFilters[selectableFilters.indexOf(previousState)] = toCheck
            }
        }
        updateFilters(activeFilters)

    }

    /**
     * Updates filters.
     *
     * @param newFilters    new filters to replace the old ones or null
     */
    fun updateFilters(newFilters: List<ISelectable>?) {
        newFilters?.forEach { filter ->
            filters[filter.key] = filter
        }
    }

    open fun getMorePopupItems(issueViewModel: IssueViewModel): IssueMorePopupInteractor.Container? = null

    open fun onMorePopupItemSelected(
        strValue: String,
        column: Int,
        row: Int,
        event: SingleLiveEvent<FragmentViewModel.Position>
    ) {
    }

    //endregion
}
