/*
 * Serves boards from a local cache plus a network refresh. Each read emits the cached list, if
 * any, then follows an in-memory state flow, mapping lists into models or data entities. A
 * successful refresh updates that state flow and then the cache, so open readers see new boards.
 */
package net.obrino.jiraconnectandroid.project.picker.project

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository
import net.obrino.jiraconnectandroid.core.repository.board.entity.BoardData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.project.picker.BoardModel
import net.obrino.jiraconnectandroid.project.picker.project.data.BoardMapper
import net.obrino.jiraconnectandroid.project.picker.project.data.local.BoardLocalDataSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.BoardRemoteDataSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.BoardDto

class BoardRepositoryImpl @Inject constructor(
    private val remote: BoardRemoteDataSource,
    private val local: BoardLocalDataSource,
    private val mapper: BoardMapper,
) : BoardRepository {

    /**
     * Starts empty, so a collector gets an empty list after the cache until a refresh succeeds.
     */
    private val _items = MutableStateFlow<List<BoardDto>>(emptyList())

    // Emits the locally cached boards once, if there are any
    private val localFlow = flow {
        local.getBoards()?.let { emit(it) }
    }

    internal fun getBoards(): Flow<List<BoardModel>> {
        // flattenConcat finishes the one-shot local flow first, then collects the state flow,
        // which never completes.
        return flowOf(localFlow, _items).flattenConcat().map { list ->
            list.map { mapper.toModel(it) }
        }
    }

    internal suspend fun refreshItems(): Result<Unit> {
        return when (val res = remote.getBoards()) {
            is Result.Success -> {
                LogUtilities.log("GET boards success")
                _items.emit(res.data.views)
                local.setBoards(res.data.views)
                Result.success()
            }
            is Result.Error -> {
                LogUtilities.log("GET boards Error ${res.error?.message}")
                // On error, the state flow and cache keep their previous boards.
                res
            }
        }
    }

    override suspend fun getBoardsList(): Flow<List<BoardData>> {
        // The result is ignored; the network call finishes before the flow is returned.
        refreshItems()
        return flowOf(localFlow, _items).flattenConcat().map { list ->
            list.map { mapper.toData(it) }
        }
    }

    override suspend fun update(force: Boolean) {
        if (force) {
            refreshItems()
        }
    }
}
