/*
 * Moshi-serialized condition holding one size, an Int limited to Int.MAX_VALUE.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoveUploadedFileCondition(
    val size: Int
)
