/*
 * Kinds of tile. Of these, only Assets and Search are fixed by their own tile classes.
 */
package net.obrino.shortcuts.main.entity.defaultTiles

enum class TileType {
    Assets,
    CreateIssue,
    Search,
    ActivityStream,
    ScanQr
}
