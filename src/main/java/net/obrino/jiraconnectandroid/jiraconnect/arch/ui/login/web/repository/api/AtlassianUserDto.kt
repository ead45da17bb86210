package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Atlassian user data transfer object.
 *
 * @property accountId account identifier
 * @property displayName display name
 * @property email e-mail address
 * @property picture avatar link - can be <code>null</code>
 * @property nickname nickname - can be <code>null</code>
 * @property locale locale - can be <code>null</code>
 */
@JsonClass(generateAdapter = true)
data class AtlassianUserDto(
    @Json(name = "account_id") val accountId: String,
    @Json(name = "name") val displayName: String,
    val email: String,
    val picture: String?,
    val nickname: String?,
    val locale: String?,
)
