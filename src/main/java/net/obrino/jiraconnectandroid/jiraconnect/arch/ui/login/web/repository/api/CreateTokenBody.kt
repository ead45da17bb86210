package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import com.squareup.moshi.JsonClass

/**
 * Request body of createToken: the name the new API token is listed under.
 */
@JsonClass(generateAdapter = true)
data class CreateTokenBody(
    val label: String,
)
