/*
 * Forwards every tile list it collects straight into the view model's _defaultTiles, so collecting
 * any tile flow with it updates that view model state.
 */
package net.obrino.shortcuts.main.presentation

import kotlinx.coroutines.flow.FlowCollector
import net.obrino.shortcuts.main.entity.defaultTiles.Tile

internal class DefaultTilesCollector(
    private val viewModel: ShortcutsViewModel,
) : FlowCollector<List<Tile>> {
    override suspend fun emit(value: List<Tile>) {
        viewModel._defaultTiles.emit(value)
    }


}
