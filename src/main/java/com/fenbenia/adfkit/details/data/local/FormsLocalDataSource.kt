/*
 * Keeps two per-issue disk caches of form data, both keyed by issue key: one holds a raw string,
 * the other an AvailableFormsDto converted through Moshi. Each getter and setter only forwards to
 * the matching BaseCacheImpl, which is given the root cache directory, the injected IO dispatcher
 * and the account repository.
 */
package com.fenbenia.adfkit.details.data.local

import com.fenbenia.adfkit.details.data.remote.api.dto.AvailableFormsDto
import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.FlatStringConverter
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

class FormsLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {

    /**
     * Stores the forms payload as a plain String through FlatStringConverter, so callers get back
     * exactly the text they stored.
     */
    private val projectComponentsCache = BaseCacheImpl(
        urlEndpoint = "/rest/proforma/issues/forms",
        cacheDir = cacheDir,
        converter = FlatStringConverter(),
        io = io,
        accountRepository = accountRepository,
    )

    /**
     * Built with the same endpoint, directory, dispatcher and account repository as the string
     * cache, but reads and writes AvailableFormsDto through Moshi.
     */
    private val availableFormsCache = BaseCacheImpl(
        urlEndpoint = "/rest/proforma/issues/forms",
        cacheDir = cacheDir,
        converter = MoshiConverter(moshi, AvailableFormsDto::class.java),
        io = io,
        accountRepository = accountRepository,
    )

    /**
     * The nullable result is whatever BaseCacheImpl.getData returns for this key.
     */
    suspend fun getFormsForIssue(issueKey: String): String? = projectComponentsCache.getData(key = issueKey)

    suspend fun setFormsForIssue(issueKey: String, data: String): Unit? =
        projectComponentsCache.setData(data, key = issueKey)

    suspend fun getSelectableFormsForIssue(issueKey: String): AvailableFormsDto? =
        availableFormsCache.getData(key = issueKey)

    /**
     * The Unit? result comes straight from BaseCacheImpl.setData.
     */
    suspend fun setSelectableFormsForIssue(
        issueKey: String,
        data: AvailableFormsDto,
    ): Unit? = availableFormsCache.setData(data, key = issueKey)
}
