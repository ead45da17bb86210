/*
 * Emoji attributes for JSON binding; shortName is required, id and text nullable.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EmojiAttrs(
    val id: String?,
    val shortName: String,
    val text: String?,
)
