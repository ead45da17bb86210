/*
 * Caches statistic DTOs locally through one BaseCacheImpl built from the injected cache directory,
 * a Moshi converter for the DTO class, the IO dispatcher and the account repository. Reads and
 * writes share that instance and are looked up by a caller-supplied string key.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.local

import com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api.TwoDimensionalStatDataDto
import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

/**
 * Passed as the first constructor argument of the cache below.
 */
private const val URL = "rest/gadget/1.0/twodimensionalfilterstats/generate"

class TwoDimensionalStatLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    private val cache = BaseCacheImpl<TwoDimensionalStatDataDto>(
        URL,
        cacheDir,
        MoshiConverter(moshi, TwoDimensionalStatDataDto::class.java),
        io,
        accountRepository
    )

    suspend fun getTwoDimensionalStatData(key: String): TwoDimensionalStatDataDto? {
        return cache.getData(key)
    }

    suspend fun setTwoDimensionalStatData(key: String, data: TwoDimensionalStatDataDto) {
        // The cache takes the data first and the key second, the reverse of this method's
        // parameter order.
        cache.setData(data, key)
    }
}
