package net.obrino.shortcuts.main.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets a long press start dragging a shortcut only while the view model allows it.
 */
internal class DragEnabledCollector(
    private val fragment: ShortcutsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.touchCallback.isDragEnabled = value
    }
}
