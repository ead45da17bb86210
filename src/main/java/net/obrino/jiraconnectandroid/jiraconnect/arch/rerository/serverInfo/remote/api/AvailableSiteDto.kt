/*
 * Moshi model for one entry of siteMetadata, carrying only the site name.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableSiteDto(
    val siteName: String
)
