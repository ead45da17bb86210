/*
 * Keeps the issue type list on disk as raw IssueTypeDto objects, in a BaseCacheImpl tied to the
 * issue type endpoint path and converted with Moshi. getData reads the stored list back and
 * setData writes a new one.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.local

import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api.IssueTypeDto

class IssueTypessLocalSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository

) {
    /**
     * The converter is given the element class so that the stored value can be handled as a whole
     * List of IssueTypeDto.
     */
    private val shortcutsCache = BaseCacheImpl<List<IssueTypeDto>>(
        urlEndpoint = "/rest/api/latest/issuetype",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, IssueTypeDto::class.java),
        io = io,
        accountRepository = accountRepository
    )

    /**
     * Passes on whatever the cache returns, null included.
     */
    suspend fun getData(): List<IssueTypeDto>? {
        return shortcutsCache.getData()
    }

    /**
     * Takes null as well as a list; a null list is not written.
     */
    suspend fun setData(data: List<IssueTypeDto>?) {
        // Passing null leaves any list already stored in place.
        data?.let { shortcutsCache.setData(it) }
    }
}
