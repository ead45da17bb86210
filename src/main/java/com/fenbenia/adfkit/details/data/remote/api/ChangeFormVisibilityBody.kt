/*
 * Request body holding a single visibility string, which Moshi writes as JSON.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeFormVisibilityBody(val visibility: String)
