/*
 * Builds the action lists for an issue's overflow popup. getItems picks actions from the issue's
 * position on the board and its flag state, while getScrumItems returns a fixed list. Every entry
 * is an Item whose label comes from string resources.
 */
package net.obrino.jiraconnectandroid.agile.ui.more_popup

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.entity.Board
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel
import net.obrino.jiraconnectandroid.core.CoreApp.Companion.getString

class IssueMorePopupInteractor {

    fun getItems(vm: IssueViewModel, board: Board): List<Item> {
        val list = mutableListOf<Item>()

        // Rank actions are offered only when the issue can still move that way, so an issue
        // already at the top gets no RANK_TOP.
        if (!board.isItemOnTop(vm)) {
            list.add(Item.RANK_TOP)
        }
        if (!board.isItemOnBottom(vm)) {
            list.add(Item.RANK_BOT)
        }
        // Exactly one flag action is added, the opposite of the current flag state.
        if (vm.issue.isFlagged) {
            list.add(Item.REMOVE_FLAG)
        } else {
            list.add(Item.ADD_FLAG)
        }
        return list
    }

    fun getScrumItems(): List<Item> {
        // Unlike getItems, both flag actions are listed whatever the issue's state.
        return listOf(Item.TOP_OF_BACKLOG, Item.BOTTOM_OF_BACKLOG,
                Item.ADD_FLAG, Item.REMOVE_FLAG)
    }

    /**
     * Labels are resolved once, when the enum class is first loaded; toString returns the label,
     * so converting an Item to a string yields its display text.
     */
    enum class Item(val value: String) {
        RANK_TOP(getString(R.string.issue_action_rank_to_top)),
        RANK_BOT(getString(R.string.issue_action_rank_to_bottom)),
        TOP_OF_BACKLOG(getString(R.string.issue_action_top_of_backlog)),
        BOTTOM_OF_BACKLOG(getString(R.string.issue_action_bottom_of_backlog)),
        GENERIC(getString(R.string.issue_action_move_to)),
        ADD_FLAG(getString(R.string.issue_action_flag_add)),
        REMOVE_FLAG(getString(R.string.issue_action_flag_remove));

        override fun toString() = value
    }

    data class Container(
            val list: List<String>,
            val column: Int,
            val row: Int)
}
