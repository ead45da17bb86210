/*
 * Maps each collected list of tiles to list items, one convertToListItem call per tile in the same
 * order, and emits the result downstream. An empty list is emitted as an empty list.
 */
package net.obrino.shortcuts.main.presentation

internal class TileListCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<net.obrino.shortcuts.main.presentation.list.TileListItem>>,
    private val viewModel: net.obrino.shortcuts.main.presentation.ShortcutsViewModel,
) : kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<net.obrino.shortcuts.main.entity.defaultTiles.Tile>> {
    override suspend fun emit(value: List<net.obrino.shortcuts.main.entity.defaultTiles.Tile>) {
        val map = value.map {
            viewModel.convertToListItem(it)
        }
        collector.emit(map)
    }


}
