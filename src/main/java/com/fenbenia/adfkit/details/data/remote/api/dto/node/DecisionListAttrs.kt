/*
 * Decision-list attributes with one required localId; Moshi uses DecisionListAttrsJsonAdapter for
 * them.
 */
package com.fenbenia.adfkit.details.data.remote.api.dto.node

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DecisionListAttrs(
    val localId: String
)
