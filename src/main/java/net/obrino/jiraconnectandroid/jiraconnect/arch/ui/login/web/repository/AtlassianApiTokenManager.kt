/*
 * Declares the suspending calls the web login flow makes against Atlassian: listing sites, reading
 * the signed-in account, and listing, creating, validating and removing API tokens. Each call is
 * wrapped in a Result that is either a success carrying data or an error.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ApiTokenDescriptor
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianProduct
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianUser
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.CreatedToken

interface AtlassianApiTokenManager {
    suspend fun getAtlassianProducts(cookies: String): Result<List<AtlassianProduct>>
    suspend fun getMyselfFromAtlassianId(atlassianIdCookies: String): Result<AtlassianUser>
    suspend fun getTokens(cookies: String, accountId: String): Result<List<ApiTokenDescriptor>>
    suspend fun createToken(cookie: String, tokenName: String, accountId: String): Result<CreatedToken>
    /**
     * Takes the token data directly instead of session cookies, and yields the app's stored User
     * type.
     */
    suspend fun validateToken(tokenData: ApiTokenLoginViewModel.ApiTokenInitialData): Result<User>
    suspend fun removeToken(userId: String, tokenId: String, atlassianIdCookies: String): Result<Unit>
}
