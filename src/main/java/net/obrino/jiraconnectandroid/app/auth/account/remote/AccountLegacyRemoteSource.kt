/*
 * Fetches the signed-in user through UserApi.getCurrentUserLegacy and returns it as a
 * Result<User>. BaseRemoteDataSource is given the UserApi class via apiClazz and supplies the api
 * used here. getUser does its work inside runApiCall and parses the String body with
 * User.CREATOR.parseUser.
 */
package net.obrino.jiraconnectandroid.app.auth.account.remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.app.auth.account.remote.api.UserApi
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.map
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User

class AccountLegacyRemoteSource
@Inject
constructor(
        network: NetworkBuilder,
        @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<UserApi>(network, dispatcher) {

    override val apiClazz: Class<UserApi> = UserApi::class.java

    suspend fun getUser(): Result<User> = runApiCall {
        // The lambda receives the raw String body wrapped by mapToResult and turns that text into
        // a User entity.
        mapToResult(api.getCurrentUserLegacy()).map {
            User.CREATOR.parseUser(it)
        }
    }
}
