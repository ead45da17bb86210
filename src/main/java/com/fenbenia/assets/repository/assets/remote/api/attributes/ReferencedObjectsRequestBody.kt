/*
 * Holds three required request fields, and @JsonClass marks it for a generated Moshi adapter.
 */
package com.fenbenia.assets.repository.assets.remote.api.attributes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferencedObjectsRequestBody(
  val includeChildren: Boolean,
  val qlQuery: String,
  val query: String
)
