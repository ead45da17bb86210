/*
 * Caches the list of service desk items as JSON, set up like the other picker data sources but
 * with its own endpoint path and ServiceDeskItemDto as the element type. Both methods are
 * suspending pass-throughs to a single cache instance.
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
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ServiceDeskItemDto

class ServiceDeskLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    /**
     * This boardsCache holds ServiceDeskItemDto lists under the service desk endpoint path, apart
     * from the BoardLocalDataSource field with the same name.
     */
    private val boardsCache = BaseCacheImpl<List<ServiceDeskItemDto>>(
        urlEndpoint = "rest/servicedesk/1/servicedesk-data",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, ServiceDeskItemDto::class.java),
        io = io,
        accountRepository = accountRepository,
    )

    suspend fun getServiceDeskItems() = boardsCache.getData()

    /**
     * Hands the given list to the cache's setData as one value; like the getter, it must run in a
     * coroutine.
     */
    suspend fun setServiceDeskItems(data: List<ServiceDeskItemDto>) = boardsCache.setData(data)
}
