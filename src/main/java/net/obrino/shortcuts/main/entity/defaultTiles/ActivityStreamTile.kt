/*
 * Tile that also carries the ActivityStreamConfig to display; the caller chooses its type, which
 * is not fixed to ActivityStream.
 */
package net.obrino.shortcuts.main.entity.defaultTiles

import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamConfig

data class ActivityStreamTile(
    override val type: TileType,
    override val title: String,
    override val iconRes: Int,
    val filter: ActivityStreamConfig
) : Tile
