/*
 * Serves the home-screen shortcut configuration by combining a local cache with a remote source
 * and mapping DTOs to shortcut data. The last core account picks the remote source: the cloud
 * source for cloud accounts, the server source otherwise. Reads emit the cached value first, then
 * the remote result, and a successful remote result is written back to the cache. A single Moshi
 * adapter turns shortcut lists into JSON and back through the same mapper.
 */
package net.obrino.shortcuts.main.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.shortcuts.main.ConfigurationRepository
import net.obrino.shortcuts.main.ConfigurationRepository.ShortcutsConfig
import net.obrino.shortcuts.main.data.local.HomeConfigurationLocalSource
import net.obrino.shortcuts.main.data.remote.HomeConfigurationCloudRemoteSource
import net.obrino.shortcuts.main.data.remote.HomeConfigurationServerRemoteSource
import net.obrino.shortcuts.main.data.remote.api.ConfigDataDto
import net.obrino.shortcuts.main.data.remote.api.ConfigValueDataDto
import net.obrino.shortcuts.main.data.remote.mapper.ShortcutsDataMapper
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutDto
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut
import retrofit2.HttpException

class ConfigurationRepositoryImpl @Inject constructor(
    private val cloudRemoteSource: HomeConfigurationCloudRemoteSource,
    private val serverRemoteSource: HomeConfigurationServerRemoteSource,
    private val localSource: HomeConfigurationLocalSource,
    private val mapper: ShortcutsDataMapper,
    private val moshi: Moshi,
    private val accountRepository: CoreAccountRepository,
) : ConfigurationRepository {

    /**
     * Built with an explicit parameterized type because the list's element type is erased at
     * runtime; used by both JSON conversion methods.
     */
    private val adapter: JsonAdapter<List<ShortcutDto>> = moshi.adapter<List<ShortcutDto>>(
        Types.newParameterizedType(
            MutableList::class.java,
            ShortcutDto::class.java
        )
    )

    /**
     * Returns a cold flow, but the account is read when this function runs, not when the flow is
     * collected. Collection emits one or two values: the cached config, unless there is no cache
     * or forceUpdate is true, and then the remote outcome.
     */
    override suspend fun getShortcutsConfiguration(forceUpdate: Boolean): Flow<Result<ShortcutsConfig>> {
        val account = accountRepository.getCoreLastAccount()

        val flow = flow {
            val localData = localSource.getData()
            if (localData != null && !forceUpdate) {
                emit(Result.success(mapper.mapToData(localData.value), true))
            }

            // Always fetch the remote configuration afterwards
            val remoteData =
                if (account?.isCloud == true) {
                    // Cloud accounts are keyed by id, all others by username; a missing account or
                    // value falls back to an empty string.
                    cloudRemoteSource.getHomeConfigurationData(account.id ?: "")
                } else {
                    serverRemoteSource.getHomeConfigurationData(account?.username ?: "")
                }

            if (remoteData is Result.Error &&
                (remoteData.error as? HttpException)?.code().let { it != null && it in 200..299 } &&
                ConfigDataDto::class.java == Unit::class.java
            ) {
                // A 2xx response reported as an error is stored as an empty success
                val successResult = Result.success(Unit as ConfigDataDto)

                localSource.setData(successResult.data)
            }

            // Overwriting the cache before emitting means the next call's first emission already
            // reflects this remote result.
            if (remoteData is Result.Success) {
                localSource.setData(remoteData.data)
            }

            when (remoteData) {
                is Result.Success -> {
                    emit(Result.Success(mapper.mapToData(remoteData.data.value)))
                }
                is Result.Error -> {
                    // Errors are passed through unchanged and the cache is left alone, so a cached
                    // value emitted earlier stays the last good result.
                    emit(remoteData)
                }
            }
        }

        return flow
    }

    /**
     * Reads only the cache and returns null when nothing is stored.
     */
    override suspend fun getShortcutsLocalData(): ShortcutsConfig? {
        val localData = localSource.getData()

        return localData?.let {
            return mapper.mapToData(it.value)
        }
    }

    @Throws(JsonEncodingException::class)
    override fun getShortcutsFromJson(shortcutsJson: String): List<Shortcut> {
        LogUtilities.log("Shortcuts json= $shortcutsJson")
        // A JSON null literal yields an empty list; malformed input throws the exception declared
        // above.
        val items = adapter.fromJson(shortcutsJson) ?: emptyList()
        LogUtilities.log("Shortcuts parsing succesfull $items")

        // Entries the mapper returns null for are dropped, so the result can be shorter than the
        // JSON array.
        return items.mapNotNull {
            mapper.mapToData(it)
        }
    }

    override fun convertToJson(shortcuts: List<Shortcut>): String {
        LogUtilities.log("Shortcuts converting to json= $shortcuts")
        val items = shortcuts.map {
            mapper.mapToDto(it)
        }
        val json = adapter.toJson(items)
        LogUtilities.log("Shortcuts converted, json= $json")

        return json
    }

    /**
     * Uses the same account routing as reads, but the local cache is not updated here.
     */
    override suspend fun setShortcutConfiguration(configData: ConfigValueDataDto): Result<Unit> {
        val account = accountRepository.getCoreLastAccount()

        return if (account?.isCloud == true) {
            cloudRemoteSource.setHomeConfigurationData(configData, account.id ?: "")
        } else {
            serverRemoteSource.setHomeConfigurationData(configData, account?.username ?: "")
        }
    }
}
