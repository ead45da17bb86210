package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

// this is the body needed to download the file on the media server
@JsonClass(generateAdapter = true)
data class ReadFileBody(val descriptors: List<ReadFileDescriptor>)
