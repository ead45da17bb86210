/*
 * Declares the Retrofit suspend endpoints behind web login: they read the signed-in account and
 * its available sites, and list, create, delete and check API tokens. Every method takes its full
 * request address through @Url. The first two calls fall back to the fixed constants, and the rest
 * need the caller to pass an address. Account calls authenticate with a raw Cookie header value,
 * and each result comes back wrapped in NetworkResponse.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

private const val GET_PRODUCTS_URL = "https://home.atlassian.com/gateway/api/app-switcher/api/available-products"
private const val GET_MYSELF_URL = "https://id.atlassian.com/gateway/api/me"

interface ApiTokenApi {
    @GET
    suspend fun getMyselfFromAtlassianId(
        @Url url: String = GET_MYSELF_URL,
        @Header("Cookie") atlassianIdCookies: String
    ): NetworkResponse<AtlassianUserDto>

    @GET
    suspend fun getAvailableSites(
        @Url url: String = GET_PRODUCTS_URL,
        @Header("Cookie") sessionCookie: String
    ): NetworkResponse<AvailableProductsResponse>

    @POST
    suspend fun createToken(
        @Url url: String,
        @Header("Cookie") atlassianIdCookies: String,
        @Body createTokenBody: CreateTokenBody
    ): NetworkResponse<CreatedTokenDto>

    @DELETE
    suspend fun deleteToken(
        @Url url: String,
        @Header("Cookie") atlassianIdCookies: String
    ): NetworkResponse<Unit>

    @GET
    suspend fun getTokens(
        @Url url: String,
        @Header("Cookie") atlassianIdCookies: String
    ): NetworkResponse<List<ApiTokenDescriptorDto>>

    /**
     * Unlike the other calls, this one sends its credential in an Authorization header, not
     * cookies, and declares the response body as a String.
     */
    @GET
    suspend fun validateToken(
        @Url url: String,
        @Header("Authorization") authorization: String
    ): NetworkResponse<String>
}
