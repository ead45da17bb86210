package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonClass

/**
 * "sub" or "sup"
 */
@JsonClass(generateAdapter = true)
data class SubSupAttrs(
	val type: String,
)
