/*
 * Retrofit interface for the current-user request: both methods send a GET to the same myself path
 * and return the body as a String.
 */
package net.obrino.jiraconnectandroid.app.auth.account.remote.api

import retrofit2.http.GET

import net.obrino.jiraconnectandroid.core.network.NetworkResponse

interface UserApi {
   @GET("rest/api/latest/myself")
   suspend fun getCurrentUser(): NetworkResponse<String>

   @GET("rest/api/latest/myself")
   suspend fun getCurrentUserLegacy(): NetworkResponse<String>
}
