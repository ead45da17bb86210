/*
 * Moshi-serializable value with a required id, title and GadgetDto list, plus nullable
 * systemDashboard, owner and layout.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardDetailsDto(
    val id: String,
    val title: String,
    val systemDashboard: Boolean?,
    val owner: String?,
    val layout: String?,

    val gadgets: List<GadgetDto>
)
