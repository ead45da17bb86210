/*
 * Top-level body of getAvailableSites, holding the list of sites, each parsed as an
 * AvailableProductsDto.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableProductsResponse(
    val sites: List<AvailableProductsDto>,
)
