/*
 * Keeps the starred entry strings in a state flow that callers observe. refreshItems replaces the
 * list with the server's copy. setItemFavorite edits a copy, publishes it, then sends the whole
 * list back to the server.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.project.picker.ProjectItem
import net.obrino.jiraconnectandroid.project.picker.favorite.data.FavoriteProjectMapper
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.FavoriteRemoteDataSource
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.api.FavoriteProjectsDataDto

class FavoriteRepository @Inject constructor(
    private val remote: FavoriteRemoteDataSource,
    private val mapper: FavoriteProjectMapper
) {

    private val _items = MutableStateFlow<List<String>>(emptyList())
    val items: Flow<List<String>> get() = _items

    suspend fun refreshItems(): Result<Unit> {
        val result = remote.getFavoriteProjectItems()
        // On success the list is replaced wholesale; on error the previous list stays and the
        // error is returned unchanged.
        when(result) {
            is Result.Success -> {
                _items.emit(result.data.starred)
            }
            is Result.Error -> return result
        }

        return Result.success()
    }

    suspend fun setItemFavorite(item: ProjectItem, favorite: Boolean): Result<Unit> {
        val itemsCopy = _items.value.toMutableList()

        // Adding a key that is already starred appends a second copy; remove drops only the first
        // match.
        if (favorite) itemsCopy.add(item.favoriteKey) else itemsCopy.remove(item.favoriteKey)

        // Published before the remote call, so observers see the change before its result is
        // known.
        _items.value = itemsCopy

        // The server gets the full list, not just the changed key: [A, B] plus C sends [A, B, C].
        val dto = FavoriteProjectsDataDto(starred = itemsCopy)
        return remote.setFavoriteProjectItems(dto)
    }
}
