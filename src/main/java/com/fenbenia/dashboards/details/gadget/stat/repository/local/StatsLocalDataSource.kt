/*
 * Wraps a generic disk cache for stats gadget responses. It stores and reads StatsDataDto objects
 * by a string key, and Moshi converts them to and from JSON. The cache directory, IO dispatcher
 * and account repository are passed straight to BaseCacheImpl.
 */
package com.fenbenia.dashboards.details.gadget.stat.repository.local

import com.fenbenia.dashboards.details.gadget.stat.repository.remote.api.StatsDataDto
import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

class StatsLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {

    /**
     * The endpoint path and the DTO converter fix this cache to the stats generate response.
     * Callers only supply keys.
     */
    private val cache = BaseCacheImpl(
        urlEndpoint = "rest/gadget/1.0/stats/generate",
        cacheDir = cacheDir,
        converter = MoshiConverter(moshi, StatsDataDto::class.java),
        io = io,
        accountRepository = accountRepository,
    )

    /**
     * Returns null when nothing is stored for the key. StatsRepository treats null as "no cached
     * value to emit".
     */
    suspend fun getStataData(key: String): StatsDataDto? = cache.getData(key)

    /**
     * BaseCacheImpl.setData takes the data first and the key second, the reverse of this method's
     * parameters.
     */
    suspend fun setStatsData(key: String, data: StatsDataDto) {
        cache.setData(data, key)
    }
}
