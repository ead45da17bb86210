package net.obrino.shortcuts.main.presentation

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.shortcuts.main.presentation.list.ShortcutsListItem

/**
 * Shows each new list of shortcut rows in the grid.
 */
internal class ItemsCollector(
    private val fragment: ShortcutsFragment,
) : FlowCollector<List<ShortcutsListItem>> {
    override suspend fun emit(value: List<ShortcutsListItem>) {
        fragment.adapter.updateAsync(value)
    }
}
