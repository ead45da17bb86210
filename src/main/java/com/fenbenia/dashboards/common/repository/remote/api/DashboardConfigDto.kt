/*
 * Moshi-serializable value of two optional strings, titleLabel and specUri.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardConfigDto(
    val titleLabel: String?,
    val specUri: String?
)
