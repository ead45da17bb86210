/*
 * Assets tile holding a workspace id, which may be null, and a default assets icon.
 */
package net.obrino.shortcuts.main.entity.defaultTiles

import net.obrino.shortcuts.R

data class AssetsTile(
    override val title: String,
    override val iconRes: Int = R.drawable.ic_tile_assets,
    val workspaceId: String?
) : Tile {
    /**
     * A body property with no backing field, so it is left out of the data class's equals,
     * hashCode and copy.
     */
    override val type: TileType
        get() = TileType.Assets
}
