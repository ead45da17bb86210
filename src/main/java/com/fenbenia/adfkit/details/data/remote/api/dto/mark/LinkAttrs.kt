package com.fenbenia.adfkit.details.data.remote.api.dto.mark

import com.squareup.moshi.JsonClass

/**
 * Attaches a hyperlink to the mark-ed nodes
 */
@JsonClass(generateAdapter = true)
data class LinkAttrs(
	/**
	 * The hyperlink target
	 */
	val href: String,
	/**
	 * The tooltip text
	 */
	val title: String?
)
