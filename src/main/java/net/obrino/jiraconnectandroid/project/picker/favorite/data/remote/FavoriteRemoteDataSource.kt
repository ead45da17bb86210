/*
 * Wraps the favourite-projects API for reading and replacing the starred list. It turns each
 * NetworkResponse into the app's Result type. The base class receives the network builder and the
 * IO-qualified dispatcher, and supplies api and runApiCall.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite.data.remote

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.api.FavoriteProjectApi
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.api.FavoriteProjectsDataDto

class FavoriteRemoteDataSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : BaseRemoteDataSource<FavoriteProjectApi>(network, dispatcher) {

    /**
     * Passes the API interface class to the base class; it has to match the type argument given
     * above.
     */
    override val apiClazz: Class<FavoriteProjectApi> = FavoriteProjectApi::class.java

    /**
     * On success this returns the decoded DTO body; any error response is passed whole into
     * Result.error, so callers see it as a failure.
     */
    suspend fun getFavoriteProjectItems(): Result<FavoriteProjectsDataDto> =
        when (val result = runApiCall { api.getFavoriteProjects() }) {
            is NetworkResponse.Success -> Result.success(result.body)
            is NetworkResponse.Error -> Result.error(result)
        }

    /**
     * Sends the full list in the request body. The success body is forwarded as Result<Unit>, so
     * callers learn only success or failure.
     */
    suspend fun setFavoriteProjectItems(body: FavoriteProjectsDataDto): Result<Unit> =
        when (val result = runApiCall { api.setFavoriteProjects(body) }) {
            is NetworkResponse.Success -> Result.success(result.body)
            is NetworkResponse.Error -> Result.error(result)
        }

}
