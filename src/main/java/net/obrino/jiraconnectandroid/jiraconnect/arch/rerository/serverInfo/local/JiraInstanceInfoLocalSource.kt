/*
 * Holds cached details about the Jira instance in four separate BaseCacheImpl stores under the
 * root cache directory. These are the server info, the cloud ID, the workspace IDs and the
 * available sites. Each store has its own name and a converter for its value type: Moshi JSON for
 * the DTO and flat strings or string lists for the rest. Every store does its I/O on the injected
 * IO dispatcher and receives the account repository. Callers use matching suspend get/set pairs,
 * and the stores share nothing but these constructor dependencies.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local

import com.squareup.moshi.Moshi

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.FlatStringConverter
import net.obrino.jiraconnectandroid.core.cache.converters.FlatStringListConverter
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api.ServerInfoDataDto

public class JiraInstanceInfoLocalSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository
) {
    /**
     * Despite its name, this store holds the ServerInfoDataDto under "serverInfo", serialized by
     * Moshi.
     */
    private val shortcutsCache = BaseCacheImpl("serverInfo", cacheDir, MoshiConverter(moshi, ServerInfoDataDto::class.java), io, accountRepository)
    private val sites = BaseCacheImpl("availableSites", cacheDir, FlatStringListConverter(), io, accountRepository)
    /**
     * The cloud and workspace ID stores get a 365-day lifetime (TimeUnit.DAYS.toMillis(365) =
     * 31,536,000,000 ms). The other two stores pass no lifetime and use BaseCacheImpl's default.
     */
    private val cloudIdCache = BaseCacheImpl(
        "cloudId", cacheDir, FlatStringConverter(), io, accountRepository, TimeUnit.DAYS.toMillis(365))

    private val workspaceIdCache = BaseCacheImpl(
        "workspaceIds",
        cacheDir,
        FlatStringListConverter(),
        io,
        accountRepository,
        TimeUnit.DAYS.toMillis(365))

    /**
     * Each getter returns null when nothing is stored or the entry has expired.
     */
    suspend fun getServerInfoData(): ServerInfoDataDto? {
        return shortcutsCache.getData()
    }

    suspend fun setServerInfoData(data: ServerInfoDataDto) {
        shortcutsCache.setData(data)
    }

    suspend fun getCloudIdData(): String? {
        return cloudIdCache.getData()
    }

    suspend fun setCloudIdData(data: String) {
        cloudIdCache.setData(data)
    }

    suspend fun getWorkspaceIdData(): List<String>? {
        return workspaceIdCache.getData()
    }

    suspend fun setWorkspaceIdData(data: List<String>) {
        workspaceIdCache.setData(data)
    }

    suspend fun getAvailableSites(): List<String>? {
        return sites.getData()
    }

    suspend fun setAvailableSites(data: List<String>) {
        sites.setData(data)
    }
}
