package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

// see [ReadFileBody]
@JsonClass(generateAdapter = true)
data class ReadFileDescriptor(
    val collection: String,
    val id: String,
    val type: String = "file"
)
