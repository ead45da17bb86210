package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonClass

/**
 * Applies a `color` style to the text range of the node
 */
@JsonClass(generateAdapter = true)
data class TextColorAttrs(
	/**
	 * The color to use for the text
	 */
	val color: String
)
