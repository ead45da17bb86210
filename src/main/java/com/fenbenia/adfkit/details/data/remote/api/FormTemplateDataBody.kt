/*
 * Request body carrying one form template id, serialised by a Moshi-generated adapter.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormTemplateDataBody(val id: String)
