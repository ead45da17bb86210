/*
 * Wraps calls to Atlassian account and site endpoints that list the sites a login session can
 * reach, read the signed-in user, and list, create, check and delete API tokens. Each method runs
 * its request through runApiCall and mapToResult on the injected IO dispatcher, so callers get a
 * Result instead of a raw network response. Most calls authenticate with cookie strings from the
 * caller, while validateToken uses Basic authorization. The token list, create and delete calls
 * build their URLs from an account id that the caller must supply.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.EmptyNetworkBuilder
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel

class ApiTokenExternalRemoteSource @Inject constructor(
    emptyNetworkBuilder: EmptyNetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) :
    BaseRemoteDataSource<ApiTokenApi>(
        emptyNetworkBuilder, dispatcher
    ) {

    override val apiClazz: Class<ApiTokenApi> = ApiTokenApi::class.java


    suspend fun getAvailableSitesWithCookies(
        cookies: String,
    ): Result<List<AvailableProductsDto>> {
        val networkResult = mapToResult(
            runApiCall {
                api.getAvailableSites(
                    sessionCookie = cookies,
                )
            },
        )
        // Keeps only the sites list from the response body; an Error passes through unchanged.
        return when (networkResult) {
            is Result.Error -> networkResult
            is Result.Success -> Result.Success(networkResult.data.sites)
        }
    }

    suspend fun getMyselfFromAtlassianId(
        atlassianIdCookies: String,
    ): Result<AtlassianUserDto> {
        return mapToResult(
            runApiCall {
                api.getMyselfFromAtlassianId(
                    atlassianIdCookies = atlassianIdCookies,
                )
            }
        )
    }

    suspend fun getTokens(
        atlassianIdCookies: String,
        accountId: String,
    ): Result<List<ApiTokenDescriptorDto>> {
        return mapToResult(
            runApiCall {
                // The full URL is passed per call because the account id sits in the path, so it
                // cannot be fixed on the API interface.
                api.getTokens(
                    url = "https://id.atlassian.com/gateway/api/users/$accountId/manage/api-tokens",
                    atlassianIdCookies = atlassianIdCookies,
                )
            }
        )
    }

    suspend fun createToken(
        cookie: String,
        tokenName: String,
        accountId: String,
    ): Result<CreatedTokenDto> {
        return mapToResult(
            runApiCall {
                // Uses the same per-account path as getTokens, with the name wrapped in
                // CreateTokenBody as the request body.
                api.createToken(
                    url = "https://id.atlassian.com/gateway/api/users/$accountId/manage/api-tokens",
                    atlassianIdCookies = cookie,
                    createTokenBody = CreateTokenBody(tokenName)
                )
            }
        )
    }

    suspend fun validateToken(
        tokenData: ApiTokenLoginViewModel.ApiTokenInitialData,
    ): Result<String> {
        return mapToResult(
            runApiCall {
                api.validateToken(
                    url = "https://${tokenData.siteName}.atlassian.net/rest/api/latest/myself",
                    authorization = "Basic ${tokenData.header}",
                )
            }
        )
    }

    suspend fun removeToken(
        userId: String,
        tokenId: String,
        atlassianIdCookies: String,
    ): Result<Unit> {
        return mapToResult(
            runApiCall {
                // Appends the token id to the per-account token path to target one token.
                api.deleteToken(
                    url = "https://id.atlassian.com/gateway/api/users/$userId/manage/api-tokens/$tokenId",
                    atlassianIdCookies = atlassianIdCookies,
                )
            }
        )
    }

}
