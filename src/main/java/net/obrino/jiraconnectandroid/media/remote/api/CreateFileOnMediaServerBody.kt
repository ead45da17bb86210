/*
 * Request body for the create call, holding one descriptor per file to create.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFileOnMediaServerBody(
    val descriptors: List<CreateFileOnMediaServerDescriptor>,
)
