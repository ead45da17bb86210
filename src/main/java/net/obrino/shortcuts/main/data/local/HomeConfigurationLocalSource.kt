/*
 * Reads and writes the home configuration as a ConfigDataDto through one BaseCacheImpl built when
 * the object is made. Both methods only forward to that cache, so storage format, file layout and
 * locking are all decided inside BaseCacheImpl.
 */
package net.obrino.shortcuts.main.data.local

import com.squareup.moshi.Moshi

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.shortcuts.main.data.remote.api.ConfigDataDto

class HomeConfigurationLocalSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    /**
     * The cache gets a fixed REST-style path string, the injected root directory, a Moshi
     * converter bound to ConfigDataDto, the IO dispatcher and the account repository.
     */
    private val shortcutsCache: BaseCacheImpl<ConfigDataDto> = BaseCacheImpl(
        "rest/api/latest/user/properties/fenbenia.home.configuration",
        cacheDir,
        MoshiConverter(moshi, ConfigDataDto::class.java),
        io,
        accountRepository)

    /**
     * The return type is nullable, so callers must handle the case where the cache returns no
     * value.
     */
    suspend fun getData(): ConfigDataDto? = shortcutsCache.getData()
    suspend fun setData(data: ConfigDataDto) {
        shortcutsCache.setData(data)
    }
}
