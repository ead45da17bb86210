/*
 * Fetches the signed-in user as a Result<User> through UserApi.getCurrentUser, using the api that
 * BaseRemoteDataSource provides for the class in apiClazz. Apart from calling getCurrentUser
 * instead of getCurrentUserLegacy, getUser matches AccountLegacyRemoteSource, and both requests go
 * to the same myself path.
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

class AccountRemoteSource
@Inject
constructor(
        network: NetworkBuilder,
        @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<UserApi>(network, dispatcher) {

    override val apiClazz: Class<UserApi> = UserApi::class.java

    suspend fun getUser(): Result<User> = runApiCall {
        // mapToResult wraps the String response, and parseUser then builds the User from that
        // text.
        mapToResult(api.getCurrentUser()).map {
            User.CREATOR.parseUser(it)
        }
    }
}
