/*
 * Keeps filters fetched from the server on disk through two BaseCacheImpl instances that share one
 * cache directory, Moshi instance, IO dispatcher and account repository. The full list and
 * individual filters are stored separately, so writing one never updates the other.
 */
package net.obrino.jiraconnectandroid.filter.filters.data.local

import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.filter.filters.data.remote.api.FilterDto

class FiltersLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository
) {
    /**
     * The whole list is serialized with MoshiListConverter, and its path string keeps it apart
     * from the single-filter cache below.
     */
    private val filtersCache: BaseCacheImpl<List<FilterDto>> = BaseCacheImpl(
        "rest/api/latest/filter",
        cacheDir,
        MoshiListConverter(moshi, FilterDto::class.java),
        io,
        accountRepository
    )

    private val filterSingleCache: BaseCacheImpl<FilterDto> = BaseCacheImpl(
        "rest/api/latest/filter/single",
        cacheDir,
        MoshiConverter(moshi, FilterDto::class.java),
        io,
        accountRepository
    )

    suspend fun getFilters(): List<FilterDto>? = filtersCache.getData()
    suspend fun setFilters(data: List<FilterDto>) = filtersCache.setData(data)

    /**
     * The filter id is passed to the cache as a key, so each filter is stored under its own entry,
     * and callers must handle a null result.
     */
    suspend fun getFilter(id: String): FilterDto? = filterSingleCache.getData(id)
    suspend fun setFilter(id: String, data: FilterDto) = filterSingleCache.setData(data, id)
}
