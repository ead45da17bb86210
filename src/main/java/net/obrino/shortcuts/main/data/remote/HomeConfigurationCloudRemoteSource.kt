/*
 * Fetches and updates the home configuration through JiraConfigurationApi, identifying the user by
 * account id. Each method wraps a single API call in runApiCall, inherited from
 * BaseRemoteDataSource, then passes the outcome through mapToResult. Callers get a Result and must
 * check it for success or failure.
 */
package net.obrino.shortcuts.main.data.remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.shortcuts.main.data.remote.api.ConfigDataDto
import net.obrino.shortcuts.main.data.remote.api.ConfigValueDataDto
import net.obrino.shortcuts.main.data.remote.api.JiraConfigurationApi

class HomeConfigurationCloudRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<JiraConfigurationApi>(network, dispatcher) {

    /**
     * The base class is told which API interface type to work with through this class object. The
     * api used in both calls below has this type.
     */
    override val apiClazz: Class<JiraConfigurationApi> = JiraConfigurationApi::class.java

    suspend fun getHomeConfigurationData(accountId: String): Result<ConfigDataDto> =
        runApiCall { api.getHomeConfig(accountId) }.mapToResult()

    /**
     * The payload type differs from the reads: it sends a ConfigValueDataDto rather than a
     * ConfigDataDto, and returns Result<Unit> with no body.
     */
    suspend fun setHomeConfigurationData(data: ConfigValueDataDto, accountId: String): Result<Unit> =
        runApiCall { api.setHomeConfig(data, accountId) }.mapToResult()

}
