/*
 * Adapts a flow of tile lists into a flow of list items for display. Each collect starts a new
 * collection of the source and routes it through a TileListCollector bound to the given downstream
 * collector and view model.
 */
package net.obrino.shortcuts.main.presentation

internal class TileListFlow(
    private val source: kotlinx.coroutines.flow.Flow<List<net.obrino.shortcuts.main.entity.defaultTiles.Tile>>,
    private val viewModel: net.obrino.shortcuts.main.presentation.ShortcutsViewModel,
) : kotlinx.coroutines.flow.Flow<List<net.obrino.shortcuts.main.presentation.list.TileListItem>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<net.obrino.shortcuts.main.presentation.list.TileListItem>>) {
        source.collect(
            collector = TileListCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }

}
