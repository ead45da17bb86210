/*
 * Stores six kinds of asset data on disk and exposes a get/set pair for each. Every pair delegates
 * straight to one BaseCacheImpl under a string key chosen by the caller. The caches differ only in
 * endpoint path, stored type and converter: caches holding lists use MoshiListConverter, and
 * caches holding a single object use MoshiConverter. This class adds no expiry, validation or key
 * formatting of its own beyond passing the key through.
 */
package com.fenbenia.assets.repository.assets.local

import com.fenbenia.assets.repository.assets.remote.api.AssetDto
import com.fenbenia.assets.repository.assets.remote.api.AssetTypeAttributeDto
import com.fenbenia.assets.repository.assets.remote.api.AssetTypeDto
import com.fenbenia.assets.repository.assets.remote.api.AssetsResponse
import com.fenbenia.assets.repository.assets.remote.api.AssetsSchemaObjectDto
import com.fenbenia.assets.repository.assets.remote.api.config.AssetConfigDto
import com.squareup.moshi.Moshi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.BaseCacheImpl
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiConverter
import net.obrino.jiraconnectandroid.core.cache.converters.MoshiListConverter
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.RootCacheDir
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

/**
 * Disk caches for asset data. Each is a BaseCacheImpl with its own urlEndpoint, sharing the root
 * cache dir, IO dispatcher and account repository.
 */
class AssetsLocalDataSource @Inject constructor(
    @RootCacheDir cacheDir: File,
    moshi: Moshi,
    @IoDispatcher io: CoroutineDispatcher,
    accountRepository: CoreAccountRepository,
) {
    /**
     * io and accountRepository are passed by position after three named arguments. Kotlin accepts
     * this only while each named argument sits at its own declared position, so reordering
     * urlEndpoint, cacheDir or converter in any of these initializers stops it compiling.
     */
    private val schemaCache: BaseCacheImpl<List<AssetsSchemaObjectDto>> = BaseCacheImpl(
        urlEndpoint = "/gateway/api/jsm/assets/objectschema",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, AssetsSchemaObjectDto::class.java),
        io,
        accountRepository
    )

    /**
     * The schema list is keyed by workspace id alone, whereas the other caches leave the key
     * format entirely to their callers.
     */
    suspend fun getObjectSchema(workspaceId: String) =
        schemaCache.getData(workspaceId)

    /**
     * The key is passed by name because setData takes the data first; every setter below follows
     * the same pattern.
     */
    suspend fun setObjectSchema(workspaceId: String, data: List<AssetsSchemaObjectDto>) {
        schemaCache.setData(data, key = workspaceId)
    }

    private val assetTypeCache: BaseCacheImpl<List<AssetTypeDto>> = BaseCacheImpl(
        urlEndpoint = "/gateway/api/jsm/assets/assetType",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, AssetTypeDto::class.java),
        io,
        accountRepository
    )

    suspend fun getAssetTypes(key: String) =
        assetTypeCache.getData(key)

    suspend fun setAssetTypes(key: String, data: List<AssetTypeDto>) {
        assetTypeCache.setData(data, key = key)
    }

    /**
     * Uses MoshiConverter on a whole AssetsResponse, so each key maps to one response object
     * rather than to a list of assets.
     */
    private val assetsCache: BaseCacheImpl<AssetsResponse> = BaseCacheImpl(
        urlEndpoint = "/gateway/api/jsm/assets/asset",
        cacheDir = cacheDir,
        converter = MoshiConverter(moshi, AssetsResponse::class.java),
        io,
        accountRepository
    )

    suspend fun getAssets(key: String) =
        assetsCache.getData(key)

    suspend fun setAssets(key: String, data: AssetsResponse) {
        assetsCache.setData(data, key = key)
    }

    private val assetCache: BaseCacheImpl<AssetDto> = BaseCacheImpl(
        urlEndpoint = "/gateway/api/jsm/assets/asset/info",
        cacheDir = cacheDir,
        converter = MoshiConverter(moshi, AssetDto::class.java),
        io,
        accountRepository
    )

    /**
     * getAsset and setAsset must be given the same key for a stored AssetDto to be found again.
     */
    suspend fun getAsset(key: String) =
        assetCache.getData(key)

    suspend fun setAsset(key: String, data: AssetDto) {
        assetCache.setData(data, key = key)
    }

    private val assetConfigCache: BaseCacheImpl<AssetConfigDto> = BaseCacheImpl(
        urlEndpoint = "/gateway/api/jsm/assets/config",
        cacheDir = cacheDir,
        converter = MoshiConverter(moshi, AssetConfigDto::class.java),
        io,
        accountRepository
    )

    suspend fun getAssetConfig(key: String) =
        assetConfigCache.getData(key)

    suspend fun setAssetConfig(key: String, data: AssetConfigDto) {
        assetConfigCache.setData(data, key = key)
    }

    /**
     * Like the schema and asset type caches, this one stores a list through MoshiListConverter and
     * follows the same key-in, delegate-out pattern.
     */
    private val assetTypeAttributesCache: BaseCacheImpl<List<AssetTypeAttributeDto>> = BaseCacheImpl(
        urlEndpoint = "/gateway/api/jsm/assets/assetType/Attributes",
        cacheDir = cacheDir,
        converter = MoshiListConverter(moshi, AssetTypeAttributeDto::class.java),
        io,
        accountRepository
    )

    suspend fun getAssetTypeAttributes(key: String) =
        assetTypeAttributesCache.getData(key)

    suspend fun setAssetTypeAttributes(key: String, data: List<AssetTypeAttributeDto>) {
        assetTypeAttributesCache.setData(data, key = key)
    }
}
