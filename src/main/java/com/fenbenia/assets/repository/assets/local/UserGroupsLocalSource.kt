/*
 * Keeps group picker results on disk, with one entry per search query, in a single BaseCacheImpl.
 * That cache is built from the shared root cache dir, IO dispatcher and account repository.
 */
package com.fenbenia.assets.repository.assets.local

import com.fenbenia.assets.repository.assets.remote.api.groups.UserGroupDto
import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

class UserGroupsLocalSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    private val groupsCache: BaseCacheImpl<List<UserGroupDto>> = BaseCacheImpl(
        urlEndpoint = "rest/api/latest/groups/picker",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, UserGroupDto::class.java),
        io,
        accountRepository
    )

    /**
     * The raw query string is the cache key. getGroups and setGroups must therefore be given the
     * same query for a stored list to be found again.
     */
    suspend fun getGroups(query: String) =
        groupsCache.getData(query)

    suspend fun setGroups(query: String, data: List<UserGroupDto>) {
        groupsCache.setData(data, key = query)
    }
}
