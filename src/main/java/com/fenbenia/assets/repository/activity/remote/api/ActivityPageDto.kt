package com.fenbenia.assets.repository.activity.remote.api

import com.squareup.moshi.JsonClass

/**
 * Represents a list of activities with basic details of an asset.
 *
 * @param startAt The starting index of the returned activities.
 * @param maxResults The maximum number of activities that the resource can return per page.
 * @param total The total number of activities that the resource returned.
 * @param isLast Whether the page returned is the last.
 * @param values A list of activities with basic details.
 */
@JsonClass(generateAdapter = true)
public data class ActivityPageDto(
    val startAt: Int,
    val maxResults: Int,
    val total: Int,
    val isLast: Boolean,
    val values: List<ActivityItemDto>,
)
