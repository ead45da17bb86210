/*
 * Holds mention attributes in which only id must be non-null, for a Moshi adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MentionAttrs(
    val id: String,
    val text: String?,
    val accessLevel: String?,
    val userType: String?
)
