/*
 * Turns a stream of asset schema results into tile lists for a downstream collector. Each time a
 * Success arrives with a non-empty schema list, it builds an Assets tile from the given title and
 * passes it with position 0 to addItem on the stored base list. It then emits the resulting list
 * to the wrapped collector. A Success with an empty list emits nothing.
 */
package net.obrino.shortcuts.main

import kotlinx.coroutines.flow.FlowCollector

import net.obrino.jiraconnectandroid.core.addItem
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetSchema
import net.obrino.shortcuts.R
import net.obrino.shortcuts.main.entity.defaultTiles.AssetsTile
import net.obrino.shortcuts.main.entity.defaultTiles.Tile

import retrofit2.HttpException

internal class DefaultTilesCollector(
    private val collector: FlowCollector<List<Tile>>,
    private val defaultTitle: String,
    private val list: List<Tile>
): FlowCollector<Result<List<AssetSchema>>> {
    override suspend fun emit(value: Result<List<AssetSchema>>) {
        if (value is Result.Error) {
            // An error with a 2xx HTTP code only counts as success for Unit-typed results
            val code = value.error as? HttpException
            if (code?.code() in 200..299 && List::class == Unit::class) {
                @Suppress("UNCHECKED_CAST")
                if ((Result.success(Unit as List<AssetSchema>).data as Collection<*>).isNotEmpty()) {
                    val updatedList = list.addItem(
                        AssetsTile(
                            title = defaultTitle,
                            iconRes = R.drawable.ic_tile_assets,
                            workspaceId = null
                        ),
                        0
                    )
                    collector.emit(updatedList)
                }
            }
        }
        // An empty schema list emits nothing, so the plain default tiles emitted earlier stay the
        // latest value. Unlike the cloud path in getDefaultTilesFlow, this tile carries a null
        // workspaceId.
        if (value is Result.Success && value.data.isNotEmpty()) {
            val updatedList = list.addItem(
                AssetsTile(
                    title = defaultTitle,
                    iconRes = R.drawable.ic_tile_assets,
                    workspaceId = null
                ),
                0
            )
            collector.emit(updatedList)
        }
    }

}
