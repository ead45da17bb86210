/*
 * Builds a scrum planning layout with one backlog column first, holding the filtered issues that
 * belong to no sprint, then one column per sprint in list order. The popup methods rely on that
 * order and treat column index i as sprints[i - 1]. getMorePopupItems offers moves to other
 * sprints, backlog top or bottom, and a flag toggle, together with the column and row where it
 * found the issue. onMorePopupItemSelected maps the chosen text back to a target column and row
 * and posts it on the given event.
 */
package net.obrino.jiraconnectandroid.agile.plan

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.AgileIssue
import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.entity.Column
import net.obrino.jiraconnectandroid.agile.entity.ColumnStatistic
import net.obrino.jiraconnectandroid.agile.entity.Project
import net.obrino.jiraconnectandroid.agile.entity.Sprint
import net.obrino.jiraconnectandroid.agile.entity.VersionData
import net.obrino.jiraconnectandroid.agile.ui.fragments.FragmentViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.agile.ui.more_popup.IssueMorePopupInteractor
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class ScrumPlanBoard(
    issues: List<AgileIssue>
) : Board(
    issues = issues
) {
    var rankCustomFieldID: Identifier? = null
    var projects: List<Project> = listOf()
    var versionData = VersionData()
    /**
     * The order of this list sets the order of the sprint columns and of the move targets, and
     * each sprint's issueIdentifiers decide which issues leave the backlog.
     */
    var sprints: List<Sprint> = listOf()

    /**
     * A missing board config or global config counts as parallel sprints being off.
     */
    private val parallelSprintsEnabled: Boolean get() = boardConfig?.globalConfig?.parallelSprints ?: false
    private val hasActiveSprints: Boolean get() = sprints.any { it.isActive }

    /**
     * True when no sprint is active, or when parallel sprints allow another sprint to start next
     * to the active one.
     */
    fun getCanStartSprint() = !hasActiveSprints || parallelSprintsEnabled

    override suspend fun fillColumns(): MutableList<Column> {
        // Backlog and sprint columns share this counter, so every view model gets a distinct
        // default id. With 3 backlog issues and 2 in the first sprint, the backlog takes 0 to 2
        // and the sprint takes 3 and 4.
        var lastIndex = 0

        val backlogColumn =
            Column(
                CoreApp.getString(R.string.backlog),
                getVisibleIssues().asSequence()
                    .filter { applyFilters(it) }
                    .filter { issue ->
                        sprints.none { sprint -> sprint.issueIdentifiers.contains(issue.id) }
                    }
                    .map {
                        val item =
                            it.convertToIViewModel(
                                defaultId = lastIndex++
                            )
                        item
                    }.toList(),
                isBacklog = true
            )

        val meAndOtherColumns =
            sprints.map {
                // Items come from the visible, filtered issues, but the statistic uses all issues
                // of the sprint, so filtered-out issues still count. Only active sprints get a
                // date range.
                Column(
                    name = it.name,
                    items = getVisibleIssues().asSequence()
                        .filter { applyFilters(it) }
                        .filter { issue -> it.issueIdentifiers.contains(issue.id) }
                        .map {
                            val item =
                                it.convertToIViewModel(
                                    defaultId = lastIndex++
                                )
                            item
                        }.toList(),
                    sprintTiming = if (it.isActive) "${it.rawStartDate} - ${it.rawEndDate}" else null,
                    columnStatistic =
                    ColumnStatistic.requestStatistics(boardConfig, issues.filter { issue -> it.issueIdentifiers.contains(issue.id) }),
                    isScrumColumn = true
                )
            }.toMutableList()
        // Inserting the backlog at index 0 puts sprint i at column i + 1, which the popup methods
        // depend on.
        meAndOtherColumns.add(0, backlogColumn)

        return meAndOtherColumns
    }

    /**
     * Returns null when either the issue's column or its row cannot be found.
     */
    override fun getMorePopupItems(issueViewModel: IssueViewModel): IssueMorePopupInteractor.Container? {
        val items = mutableListOf<String>()
        indexOfColumn(issueViewModel)?.also { columnIndex ->
            indexOf(issueViewModel, columnIndex)?.also { rowIndex ->

                sprints
                    .filter {
                        // The column index minus one gives the sprint index, so the issue's own
                        // sprint is left out. For the backlog this is -1 and every sprint is
                        // offered. With sprints A and B and the issue in column 2, only A is
                        // listed.
                        sprints.indexOf(it) != columnIndex - 1
                    }
                    .forEach {
                        items.add(CoreApp.getString(R.string.issue_action_move_to) + " " + it.name)
                    }

                // Both backlog entries are always added first, then dropped below if the issue
                // already sits at that end of the backlog.
                items.add(IssueMorePopupInteractor.Item.BOTTOM_OF_BACKLOG.value)
                items.add(IssueMorePopupInteractor.Item.TOP_OF_BACKLOG.value)

                if (columnIndex == 0 && isItemOnTop(issueViewModel)) {
                    // already at the top of the backlog
                    items.remove(IssueMorePopupInteractor.Item.TOP_OF_BACKLOG.value)
                }

                if (columnIndex == 0 && isItemOnBottom(issueViewModel)) {
                    // already at the bottom of the backlog
                    items.remove(IssueMorePopupInteractor.Item.BOTTOM_OF_BACKLOG.value)
                }

                if (issueViewModel.issue.isFlagged) {
                    items.add(IssueMorePopupInteractor.Item.REMOVE_FLAG.value)
                } else {
                    items.add(IssueMorePopupInteractor.Item.ADD_FLAG.value)
                }

                return IssueMorePopupInteractor.Container(items, columnIndex, rowIndex)
            }
        }
        return null
    }

    override fun onMorePopupItemSelected(
        strValue: String,
        column: Int,
        row: Int,
        event: SingleLiveEvent<FragmentViewModel.Position>
    ) {
        // The chosen text matches a sprint when it equals the move-to label, a space and that
        // sprint's name; the first match in list order wins.
        if (sprints.any { strValue == CoreApp.getString(R.string.issue_action_move_to) + " " + it.name }
        ) {
            val sprint =
                sprints.first { strValue == CoreApp.getString(R.string.issue_action_move_to) + " " + it.name }
            // The target row equals the target column's item count, so the issue lands at its end.
            // The row is -1 when columns is null or lacks that index.
            val nextColumnIndex = sprints.indexOf(sprint) + 1
            val nextColumnCount = columns?.getOrNull(nextColumnIndex)?.items?.size ?: -1
            LogUtilities.log("moving issue into ANOTHER SPRINT, column=${nextColumnIndex}, row=${nextColumnCount}")
            event.postValue(FragmentViewModel.Position(column, row, nextColumnIndex, nextColumnCount))
        } else if (strValue == IssueMorePopupInteractor.Item.BOTTOM_OF_BACKLOG.value) {
            val nextColumnIndex = 0
            // The row equals the backlog size, which appends the issue, or 0 when no columns
            // exist.
            val nextColumnCount = columns?.getOrNull(0)?.items?.size ?: 0
            LogUtilities.log("moving issue into bottom of BACKLOG, row=${nextColumnCount}")
            event.postValue(FragmentViewModel.Position(column, row, nextColumnIndex, nextColumnCount))
        } else if (strValue == IssueMorePopupInteractor.Item.TOP_OF_BACKLOG.value) {
            LogUtilities.log("moving issue into top of BACKLOG")
            // Any other text, the flag entries included, posts nothing.
            event.postValue(FragmentViewModel.Position(column, row, 0, 0))
        }
    }
}
