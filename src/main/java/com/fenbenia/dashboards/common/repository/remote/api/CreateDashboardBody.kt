/*
 * Moshi-serializable value holding a required name, a nullable description and two SharePermission
 * lists.
 */
package com.fenbenia.dashboards.common.repository.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDashboardBody(
    val name: String,
    val description: String?,
    val editPermissions: List<SharePermission>,
    val sharePermissions: List<SharePermission>
)
