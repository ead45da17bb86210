/*
 * Request body carrying one integer, templateFormId, which Moshi serializes as JSON.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFormBody(val templateFormId: Int)
