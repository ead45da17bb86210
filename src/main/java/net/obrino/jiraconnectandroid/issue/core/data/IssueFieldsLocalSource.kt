/*
 * Keeps the list of issue fields in a file cache under the root cache directory, using Moshi to
 * convert the list. Reads and writes both go through a single BaseCacheImpl, which is given the
 * field endpoint path, the IO dispatcher and the account repository. Both operations are suspend
 * functions.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api.FieldDto
import java.io.File
import javax.inject.Inject

class IssueFieldsLocalSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository
) {

    /**
     * A list converter is needed because the cached value is a whole List of FieldDto, not a
     * single object.
     */
    private val fields = BaseCacheImpl<List<FieldDto>>(
        urlEndpoint = "/rest/api/latest/field",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, FieldDto::class.java),
        io = io,
        accountRepository = accountRepository
    )

    /**
     * The result is nullable, so callers must handle the case where the cache yields no data.
     */
    suspend fun getFields(): List<FieldDto>? {
        return fields.getData()
    }

    /**
     * Hands the whole list to the cache, which stores it as the current field list.
     */
    suspend fun setFields(data: List<FieldDto>) {
        fields.setData(data)
    }
}
