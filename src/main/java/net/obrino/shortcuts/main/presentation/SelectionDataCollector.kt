/*
 * Turns each collected selection set into a SelectionData and passes it on to the wrapped
 * collector. Only the set's size is used, not its elements.
 */
package net.obrino.shortcuts.main.presentation

internal class SelectionDataCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<net.obrino.shortcuts.main.presentation.ShortcutsViewModel.SelectionData>
) : kotlinx.coroutines.flow.FlowCollector<Set<*>> {
    override suspend fun emit(value: Set<*>) {
        collector.emit(
            value = net.obrino.shortcuts.main.presentation.ShortcutsViewModel.SelectionData(
                count = value.size,
                isRenameAvailable = value.size == 1
            )
        )
    }
}
