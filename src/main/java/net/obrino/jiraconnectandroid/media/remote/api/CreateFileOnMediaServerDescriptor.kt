/*
 * Moshi model for one file to create; size is an Int, so values above Int.MAX_VALUE cannot be
 * expressed.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFileOnMediaServerDescriptor(
    val collection: String,
    val fileId: String,
    val occurrenceKey: String,
    val size: Int,
)
