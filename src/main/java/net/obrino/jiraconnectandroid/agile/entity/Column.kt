/*
 * Holds one board column's display items and flags, and derives issue counts by filtering the item
 * list for IssueViewModel, so other item kinds never count.
 */
package net.obrino.jiraconnectandroid.agile.entity

import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel
import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IssueViewModel

data class Column(
    var name: String,
    var items: List<IViewModel>?,
    var sprintTiming: String? = null,
    var isBacklog: Boolean = false,
    var columnStatistic: ColumnStatistic? = null,
    var isScrumColumn: Boolean = false
) {
    var canRelease: Boolean = false
    // Counts only issue items, regardless of the stored value
    var numberOfItems = 0
        get() = items?.filterIsInstance<IssueViewModel>()?.size ?: 0
    val hasIssues: Boolean
        get() = items?.filterIsInstance<IssueViewModel>()?.isNotEmpty() ?: false

    /**
     * A null item is ignored; otherwise a null list is first replaced by an empty one, then items
     * is replaced by a new copy with the item appended.
     */
    fun <T : IViewModel> add(item: T?) {
        if (item != null) {
            items = items ?: arrayListOf()
            items = items?.toMutableList()?.also { it.add(item) }
        }
    }

    fun <T : IViewModel> contains(item: T): Boolean {
        return items?.contains(item) ?: false
    }

    /**
     * Returns -1 both when the item is absent and when items is null.
     */
    fun <T : IViewModel> indexOf(item: T): Int {
        return items?.indexOf(item) ?: -1
    }
}
