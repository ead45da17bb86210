/*
 * Persists dashboard-related responses in four BaseCacheImpl instances: one for the dashboard
 * list, one for details, one for favourites and one for config directory items. All four share the
 * root cache directory, the IO dispatcher and the account repository. Each get/set pair forwards
 * straight to its cache, so deciding whether data is fresh is left to the caller, for example
 * through DashboardsLocalDto's isExpired. Only the details cache is read and written with a key;
 * the others are called without one.
 */
package com.fenbenia.dashboards.common.repository.local

import com.fenbenia.dashboards.common.repository.remote.api.DashboardConfigDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardDetailsDto
import com.fenbenia.dashboards.common.repository.remote.api.DashboardsFavoriteResponse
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

class DashboardsLocalSource @Inject constructor(
    @RootCacheDir cacheDir: File, moshi: Moshi, @IoDispatcher io: CoroutineDispatcher, accountRepository: CoreAccountRepository
) {
    /**
     * Stores the wrapper together with its timestamp instead of the bare list, so expiry can be
     * judged when the data is read back.
     */
    private val dashboardsCache = BaseCacheImpl<DashboardsLocalDto>(
        "rest/api/latest/dashboard1",
        cacheDir, MoshiConverter(moshi, DashboardsLocalDto::class.java), io, accountRepository
    )
    private val dashboardsDetailsCache = BaseCacheImpl<DashboardDetailsDto>(
        "rest/api/latest/dashboard/details",
        cacheDir, MoshiConverter(moshi, DashboardDetailsDto::class.java), io, accountRepository
    )
    private val shortcutsFavoriteCache = BaseCacheImpl<DashboardsFavoriteResponse>(
        "rest/api/latest/dashboard/favorite",
        cacheDir, MoshiConverter(moshi, DashboardsFavoriteResponse::class.java), io, accountRepository
    )
    /**
     * Uses MoshiListConverter because the cached value is a list rather than a single object.
     */
    private val dashboardsConfigCache = BaseCacheImpl<List<DashboardConfigDto>>(
        "rest/config/1.0/directoryitems",
        cacheDir, MoshiListConverter(moshi, DashboardConfigDto::class.java), io, accountRepository
    )

    /**
     * The return type is inferred from BaseCacheImpl<DashboardsLocalDto>.getData, while the other
     * getters declare theirs explicitly as nullable.
     */
    suspend fun getData() = dashboardsCache.getData()

    suspend fun setData(data: DashboardsLocalDto) {
        dashboardsCache.setData(data)
    }

    suspend fun getFavoritesData(): DashboardsFavoriteResponse? {
        return shortcutsFavoriteCache.getData()
    }

    suspend fun setFavoritesData(data: DashboardsFavoriteResponse) {
        shortcutsFavoriteCache.setData(data)
    }

    suspend fun getConfigData(): List<DashboardConfigDto>? {
        return dashboardsConfigCache.getData()
    }

    suspend fun setConfigData(data: List<DashboardConfigDto>) {
        dashboardsConfigCache.setData(data)
    }

    /**
     * The key selects which dashboard's details are read, so each dashboard keeps its own cached
     * entry.
     */
    suspend fun getDashboardsDetailsData(key: String): DashboardDetailsDto? {
        return dashboardsDetailsCache.getData(key)
    }

    suspend fun setDashboardsDetailsData(key: String, data: DashboardDetailsDto) {
        dashboardsDetailsCache.setData(data, key)
    }
}
