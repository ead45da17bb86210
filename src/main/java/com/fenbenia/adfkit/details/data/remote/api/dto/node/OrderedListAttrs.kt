/*
 * Holds ordered-list attributes with an optional order number, for a Moshi adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedListAttrs(val order: Int?)
