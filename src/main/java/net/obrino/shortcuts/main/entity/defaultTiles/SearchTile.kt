/*
 * Search tile with a fixed Search type and a default search icon.
 */
package net.obrino.shortcuts.main.entity.defaultTiles

import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.shortcuts.R

data class SearchTile(
    override val title: String,
    override val iconRes: Int = R.drawable.ic_tile_search
) : Tile {
    override val type: TileType
        get() = TileType.Search

    /**
     * Built once per instance from the title, as an IssueFilter with -1, an empty string and
     * false. Being a body property, it is left out of equals, hashCode and copy, but copy with a
     * new title builds a fresh filter.
     */
    val filter = IssueFilter(
        -1,
        "",
        title,
        false
    )

}
