/*
 * Stores the board list fetched from the remote API in a cache under the root cache directory,
 * serialized as JSON through Moshi. It is a thin pass-through: callers write with setBoards and
 * read with getBoards. All storage work is left to BaseCacheImpl, which receives the injected I/O
 * dispatcher and account repository.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.local

import com.squareup.moshi.Moshi

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.BoardDto

class BoardLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    /**
     * The endpoint path and the element type configure this cache; MoshiListConverter is given the
     * element class because a List's type argument is erased at runtime.
     */
    private val boardsCache = BaseCacheImpl<List<BoardDto>>(
        urlEndpoint = "rest/greenhopper/1.0/rapidviews/list",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, BoardDto::class.java),
        io = io,
        accountRepository = accountRepository,
    )

    /**
     * Suspends, so it must be called from a coroutine; the result is exactly what the cache's
     * getData yields.
     */
    suspend fun getBoards() = boardsCache.getData()

    suspend fun setBoards(data: List<BoardDto>) = boardsCache.setData(data)
}
