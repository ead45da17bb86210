/*
 * Builds the board's columns, with issues grouped into swimlanes by an optional strategy and
 * narrowed by the board's filters. Each fillColumns call refreshes the strategy's projects and
 * regroups the visible issues. Each status column then takes from every group only the issues
 * whose status it holds. One running index spans all columns, so view-model indices never repeat
 * across the board. generateRuntimeFilters reads the current issueGroups, so its swimlane filter
 * reflects the last grouping.
 */
package net.obrino.jiraconnectandroid.agile.work.entities

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.entity.BoardConfig
import net.obrino.jiraconnectandroid.agile.entity.BoardMetaData
import net.obrino.jiraconnectandroid.agile.entity.Column
import net.obrino.jiraconnectandroid.agile.entity.StatusColumn
import net.obrino.jiraconnectandroid.agile.filter.ISelectable
import net.obrino.jiraconnectandroid.agile.filter.SwimlaneFilterContainer
import net.obrino.jiraconnectandroid.agile.work.entities.swimlane.SwimlaneStrategy
import net.obrino.jiraconnectandroid.core.CoreApp

class WorkBoard(
    statusColumns: List<StatusColumn> = listOf(),
    issues: List<AgileIssue> = listOf(),
    boardData: BoardMetaData? =null,
    boardConfig: BoardConfig? = null,
    private var swimlaneStrategy: SwimlaneStrategy? = null) :
    Board(statusColumns, issues, boardData = boardData, boardConfig = boardConfig) {

    /**
     * Stays null when no strategy is given, leaving every column's view-model list null.
     */
    var issueGroups: List<IssueGroup>? = null
    var canRelease: Boolean = false

    init {
        swimlaneStrategy?.run {
            val list = getVisibleIssues().filter { this@WorkBoard.applyFilters(it) }
            this@WorkBoard.issueGroups = this.group(list)
        }
    }

    override suspend fun fillColumns(): MutableList<Column> {
        swimlaneStrategy?.projects = boardData?.projects

        issueGroups = swimlaneStrategy?.run {
            this.group(
                getVisibleIssues().filter { this@WorkBoard.applyFilters(it) })
        }
        // Carried across all columns and groups, so it grows by the size of each converted group.
        var startIndex = 0

        val columns = mutableListOf<Column>()

        statusColumns.forEach { column ->
            val iViewModels = issueGroups?.map { issueGroup ->
                issueGroup.filter { issue -> issue.statusId in column.statusIds }
            }?.flatMap { issueGroup ->
                issueGroup.convertToIViewModel(startIndex, parents, issueGroup).also {
                    startIndex += it.size
                }
            }
            val boardColumn = Column(column.name, iViewModels)
            // Only the last status column with issues can be released, and only when canRelease is
            // set.
            boardColumn.canRelease = canRelease && statusColumns.isLast(column) && boardColumn.hasIssues
            columns.add(boardColumn)
        }
        return columns
    }

    override fun generateRuntimeFilters(): Collection<ISelectable> {
        val filters = mutableListOf<ISelectable>()
        filters.add(getAssigneeRuntimeFilter())

        // The assignee filter is added first, then the swimlane filter built from the current
        // groups.
        filters.add(SwimlaneFilterContainer(CoreApp.getString(R.string.swimlanes)).also {
            it.init(issueGroups)
        })
        return filters
    }
}

/**
 * indexOf finds the first match, so a duplicate of the last item earlier in the list gives false;
 * on an empty list both sides are -1, giving true.
 */
private fun <E> List<E>.isLast(item:E):Boolean {
    return indexOf(item) == (size -1)
}
