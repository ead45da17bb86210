package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

// these classes represent the payload sent by the media server API
@JsonClass(generateAdapter = true)
data class ItemsResponse(val data: DataDto)
