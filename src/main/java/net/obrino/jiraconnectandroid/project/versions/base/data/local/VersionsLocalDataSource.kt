/*
 * Persists lists of VersionDto through a single BaseCacheImpl, built from the injected cache
 * directory, a Moshi list converter, the IO dispatcher and the account repository. Both reads and
 * writes are suspend calls keyed by a string the caller supplies, and both hand straight off to
 * that cache.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data.local

import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.project.versions.base.data.remote.api.VersionDto

class VersionsLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    /**
     * getProjectVersions and setProjectVersions share this one cache instance, so data stored
     * under a key is read back under that same key.
     */
    private val versionsCache =
        BaseCacheImpl(
            "rest/projects/1.0/project/ALL/release/allversions",
            cacheDir,
            MoshiListConverter(moshi, VersionDto::class.java),
            io,
            accountRepository,
        )

    suspend fun getProjectVersions(key: String) = versionsCache.getData(key)

    /**
     * The cache's setData takes the data first and the key second, the reverse of this method's
     * parameter order.
     */
    suspend fun setProjectVersions(
        key: String,
        data: List<VersionDto>
    ) = versionsCache.setData(data, key)

}
