/*
 * One site entry from getAvailableSites, with its product list; only avatar may be null when Moshi
 * parses it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.repository.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableProductsDto(
    val cloudId: String,
    val avatar: String?,
    val displayName: String,
    val availableProducts: List<ProductDto>,
)
