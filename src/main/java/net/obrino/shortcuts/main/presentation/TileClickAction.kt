/*
 * Handles a tap on a default tile by dispatching on the tile's type to a view model navigation
 * call. The tile acted on is the one supplied at construction. Each branch casts it to the
 * subclass matching its type, so a tile whose type and class disagree throws ClassCastException.
 * Types with no branch do nothing on click.
 */
package net.obrino.shortcuts.main.presentation

import android.os.Bundle
import net.obrino.shortcuts.main.entity.defaultTiles.ActivityStreamTile
import net.obrino.shortcuts.main.entity.defaultTiles.AssetsTile
import net.obrino.shortcuts.main.entity.defaultTiles.SearchTile
import net.obrino.shortcuts.main.entity.defaultTiles.Tile
import net.obrino.shortcuts.main.entity.defaultTiles.TileType

internal class TileClickAction(
    private val tile: Tile,
    private val viewModel: ShortcutsViewModel,
) : (net.obrino.shortcuts.main.entity.defaultTiles.Tile) -> Unit {
    override fun invoke(clickedTile: Tile) {
        net.obrino.jiraconnectandroid.core.utils.LogUtilities.log("tile clicked $tile")
        when (tile.type) {
            TileType.Assets -> {
                val workspaceId = (tile as AssetsTile).workspaceId
                // The assets screen is resolved by name at run time and receives the tile's
                // workspace id as its only extra.
                val clazz = Class.forName("com.fenbenia.assets.AssetsActivity")
                val extras = Bundle().apply {
                    putString("workspaceId", workspaceId)
                }
                viewModel.navigateTo(net.obrino.jiraconnectandroid.core.Destination.Activity(clazz, extras))
            }
            TileType.CreateIssue -> viewModel.navigateToCreateIssue()
            TileType.Search -> viewModel.navigateToIssueSearch((tile as SearchTile).filter)
            TileType.ActivityStream -> viewModel.navigateToActivityStream((tile as ActivityStreamTile).filter)
            TileType.ScanQr -> viewModel.navigateToScanQrCode()
            else -> { }
        }
    }
}
