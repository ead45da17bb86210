/*
 * Wraps a flow of selection sets as a flow of SelectionData. Each collect starts a fresh
 * collection of the source through a SelectionDataCollector.
 */
package net.obrino.shortcuts.main.presentation

class SelectionDataFlow(
    private val source: kotlinx.coroutines.flow.Flow<Set<*>>
) : kotlinx.coroutines.flow.Flow<net.obrino.shortcuts.main.presentation.ShortcutsViewModel.SelectionData> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<net.obrino.shortcuts.main.presentation.ShortcutsViewModel.SelectionData>) {
        source.collect(
            collector = SelectionDataCollector(collector)
        )
    }
}
