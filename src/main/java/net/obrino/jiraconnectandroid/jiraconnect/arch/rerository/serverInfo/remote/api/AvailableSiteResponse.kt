/*
 * Moshi model for the body that getAvailableSites in ServerInfoApi decodes, holding the
 * siteMetadata list.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableSiteResponse(
    val siteMetadata: List<AvailableSiteDto>
)
