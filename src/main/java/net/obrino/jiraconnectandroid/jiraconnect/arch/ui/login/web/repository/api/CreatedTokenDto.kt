package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import com.squareup.moshi.JsonClass

/**
 * Answer of createToken: the new token's secret.
 */
@JsonClass(generateAdapter = true)
data class CreatedTokenDto(
    val token: String,
)
