/*
 * Holds the user list that the user picker call returns, mapped through Moshi.
 */
package net.obrino.jiraconnectandroid.core.repository.user.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickableUsersResponse(
    val users: List<UserInfoDto>
)
