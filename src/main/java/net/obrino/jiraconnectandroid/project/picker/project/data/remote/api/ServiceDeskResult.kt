/*
 * Wraps the service desk items under one required JSON field named list.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDeskResult(
    val list: List<ServiceDeskItemDto>
)
