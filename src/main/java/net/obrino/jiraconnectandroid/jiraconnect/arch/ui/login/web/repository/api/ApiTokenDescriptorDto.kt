/*
 * One API token entry from getTokens, parsed by a generated Moshi adapter; only lastAccess may be
 * null.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTokenDescriptorDto(
    val id: String,
    val label: String,
    val createdAt: String,
    val lastAccess: String?,
)
