/*
 * Implements the token manager by forwarding each call to ApiTokenExternalRemoteSource and, on
 * success, converting the returned DTOs into login entities through AtlassianApiTokenMapper. Every
 * method inspects the remote Result once: a success is rewrapped around the converted data, while
 * an error is returned as the same object, so failure details from the remote source reach the
 * caller untouched. Nothing is cached or shared between calls.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ApiTokenDescriptor
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianProduct
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianUser
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.CreatedToken
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api.ApiTokenExternalRemoteSource

class AtlassianApiTokenManagerImpl @Inject constructor(
        private val apiTokenExternalRemoteSource: ApiTokenExternalRemoteSource,
        private val mapper: AtlassianApiTokenMapper
) :
        AtlassianApiTokenManager {
    override suspend fun getAtlassianProducts(cookies: String): Result<List<AtlassianProduct>> {
        // The error branch can return cookieResult even though its declared data type is a list of
        // DTOs, because the error case holds no data and so fits a Result of any type.
        return when (val cookieResult = apiTokenExternalRemoteSource.getAvailableSitesWithCookies(cookies)) {
            is Result.Success -> Result.Success(cookieResult.data.map { mapper.mapToData(it) })
            is Result.Error -> cookieResult
        }
    }

    override suspend fun getMyselfFromAtlassianId(atlassianIdCookies: String): Result<AtlassianUser> {
        return when (val apiResult = apiTokenExternalRemoteSource.getMyselfFromAtlassianId(atlassianIdCookies)) {
            is Result.Success -> Result.Success(mapper.mapToData(apiResult.data))
            is Result.Error -> apiResult
        }
    }

    /**
     * Each descriptor is mapped in order, one entity per DTO; an empty list from the remote source
     * becomes an empty success list.
     */
    override suspend fun getTokens(cookies: String, accountId: String): Result<List<ApiTokenDescriptor>> {
        return when (val cookieResult = apiTokenExternalRemoteSource.getTokens(cookies, accountId)) {
            is Result.Success -> Result.Success(cookieResult.data.map { mapper.mapToData(it) })
            is Result.Error -> cookieResult
        }
    }

    override suspend fun createToken(
            cookie: String,
            tokenName: String,
            accountId: String
    ): Result<CreatedToken> {
        return when (val apiResult = apiTokenExternalRemoteSource.createToken(cookie, tokenName, accountId)) {
            is Result.Success -> Result.Success(mapper.mapToData(apiResult.data))
            is Result.Error -> apiResult
        }
    }

    /**
     * Unlike the other methods, success data is turned into a User by parseUser on User.CREATOR,
     * not by the mapper.
     */
    override suspend fun validateToken(tokenData: ApiTokenLoginViewModel.ApiTokenInitialData): Result<net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User> {
        return when (val result = apiTokenExternalRemoteSource.validateToken(tokenData)) {
            is Result.Success -> Result.Success(net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User.CREATOR.parseUser(
                    result.data))
            is Result.Error -> result
        }
    }

    override suspend fun removeToken(
            userId: String,
            tokenId: String,
            atlassianIdCookies: String
    ): Result<Unit> {
        // Unit needs no conversion, so the remote result is passed back as is.
        return apiTokenExternalRemoteSource.removeToken(userId, tokenId, atlassianIdCookies)
    }
}
