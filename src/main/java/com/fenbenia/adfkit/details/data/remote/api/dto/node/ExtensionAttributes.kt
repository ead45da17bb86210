/*
 * Extension attributes: extensionType and extensionKey required, others nullable; parameters maps
 * strings to strings.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtensionAttributes(
    val extensionType: String,
    val extensionKey: String,
    val text: String?,
    val layout: String?,
    val localId: String?,
    val parameters: Map<String, String>?,
)
