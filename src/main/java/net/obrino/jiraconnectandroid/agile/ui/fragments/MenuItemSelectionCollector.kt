/*
 * Maps selected app bar menu item ids to fragment actions. Search and filter toggle view model
 * state, board opens the board selection, and create issue notifies the view model. Each handled
 * id is logged.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Menu selection collector, triggering appropriate functionality for the selected menu item
 */
internal class MenuItemSelectionCollector<T>(private val fragment: BaseAgileFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Ids other than these four fall through with no action and no log entry.
        when (value) {
            R.id.search -> {
                fragment.viewModel.toggleSearchVisibility()
                LogUtilities.log("search item selected")
            }
            R.id.board -> {
                LogUtilities.log("board item selected")
                fragment.showBoardSelection()
            }
            R.id.filter -> {
                fragment.viewModel.toggleFilter()
                LogUtilities.log("filter item selected")
            }
            R.id.create_issue -> {
                LogUtilities.log("create issue item selected")
                fragment.viewModel.onCreateIssueClicked()
            }
        }
    }
}
