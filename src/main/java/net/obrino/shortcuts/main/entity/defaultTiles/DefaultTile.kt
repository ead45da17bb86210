/*
 * Plain tile with only the shared fields, for kinds that need no extra data.
 */
package net.obrino.shortcuts.main.entity.defaultTiles

data class DefaultTile(
    override val type: TileType,
    override val title: String,
    override val iconRes: Int
) : Tile
