/*
 * Shared contract every tile class implements: a kind, a display title and an icon resource.
 */
package net.obrino.shortcuts.main.entity.defaultTiles

interface Tile {
    val type: TileType
    val title: String
    val iconRes: Int
}
