/*
 * Gives remote data sources a lazily built API service and runs their calls on the injected
 * dispatcher, passing the network container's base URL into each call block.
 */
package net.obrino.jiraconnectandroid.core.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkContainer

abstract class BaseRemoteDataSource<T : Any>(
    protected var network: NetworkContainer,
    protected val dispatcher: CoroutineDispatcher,
) {

    private var _api: T? = null

    lateinit var api: T
        protected set

    protected abstract val apiClazz: Class<T>

    protected suspend fun <R> runApiCall(
        block: suspend (baseUrl: String) -> R,
    ): R {
        // The api property stays uninitialized until the first runApiCall, and reading it earlier
        // throws.
        if (_api == null) {
            _api = network.getApiService(clazz = apiClazz)
            api = _api!!
        }
        return withContext(dispatcher) {
            block(network.baseUrl)
        }
    }
}
