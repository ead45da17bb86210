/*
 * Holds a JSON page of AssetIssueDto values with startAt, maxResults and total counters, a query
 * string and two Boolean flags, last and isLast.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetIssuesResponse(
  val startAt: Int,
  val maxResults: Int,
  val total: Int,
  val allTicketsQuery: String,
  val last: Boolean,
  val isLast: Boolean,
  val values: List<AssetIssueDto>
)
