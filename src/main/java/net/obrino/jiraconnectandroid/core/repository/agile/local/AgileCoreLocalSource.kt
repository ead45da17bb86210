/*
 * A text-keyed local string store: both methods hand off to one BaseCacheImpl built from the
 * injected cache directory, IO dispatcher and account repository.
 */
package net.obrino.jiraconnectandroid.core.repository.agile.local

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.FlatStringConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

class AgileCoreLocalSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository
) {

    /**
     * Set up for the "rest/api/config" endpoint with a FlatStringConverter, so values go in and
     * come out as plain strings.
     */
    private val shortcutsCache = BaseCacheImpl<String>(
        urlEndpoint = "rest/api/config",
        cacheDir = cacheDir,
        converter = FlatStringConverter(),
        io = io,
        accountRepository = accountRepository
    )

    suspend fun getData(key: String): String? {
        return shortcutsCache.getData(key)
    }

    suspend fun setData(key: String, data: String) {
        // BaseCacheImpl.setData takes the value first and the key second, the reverse of this
        // method's own parameter order.
        shortcutsCache.setData(data, key)
    }
}
