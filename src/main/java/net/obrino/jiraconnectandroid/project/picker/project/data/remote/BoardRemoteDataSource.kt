/*
 * Fetches the board list from the remote BoardApi and converts the network outcome into a Result
 * for callers. The inherited runApiCall wraps the API call, and getBoards maps its success or
 * error response.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.BoardApi
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.BoardsDataDto

class BoardRemoteDataSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<BoardApi>(network, dispatcher) {

    /**
     * Tells the base class which API interface type this source works with.
     */
    override val apiClazz: Class<BoardApi> = BoardApi::class.java

    suspend fun getBoards(): Result<BoardsDataDto> {
        // The when covers Success and Error; a success yields only the body, while an error hands
        // the whole response to Result.error.
        return when (val response = runApiCall {
            api.getBoards()
        }) {
            is NetworkResponse.Success -> Result.success(response.body)
            is NetworkResponse.Error -> Result.error(response)
        }
    }
}
