/*
 * Wraps the queue list found under the JSON key values, which must be present.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdQueuesDataResponse(val values: List<SdQueueDto>)
