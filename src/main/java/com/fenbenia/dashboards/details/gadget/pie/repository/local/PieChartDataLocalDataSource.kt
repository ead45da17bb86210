/*
 * Stores one pie chart DTO per gadget id in a cache under the root cache directory, at the fixed
 * path "/gadget/1.0/statistics". Data is converted with Moshi, the IO dispatcher and the account
 * repository are passed to the cache, and this class only forwards reads and writes to it.
 */
package com.fenbenia.dashboards.details.gadget.pie.repository.local

import com.fenbenia.dashboards.details.gadget.pie.repository.remote.api.PieChartDataDto
import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

class PieChartDataLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository
) {

    private val cache: BaseCacheImpl<PieChartDataDto> = BaseCacheImpl(
        "/gadget/1.0/statistics",
        cacheDir,
        MoshiConverter(moshi, PieChartDataDto::class.java),
        io,
        accountRepository
    )

    /**
     * The repository treats a null result as no cached data for this gadget.
     */
    suspend fun getPieChartData(
        gadgetId: String
    ): PieChartDataDto? = cache.getData(gadgetId)

    /**
     * The cache takes the data first and the id second, the reverse of this method's parameters.
     */
    suspend fun setPieChartData(gadgetId: String, data: PieChartDataDto) {
        cache.setData(data, gadgetId)
    }
}
