/*
 * Text leaf node holding a string, typed "text" unless given.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextPart(
    val type: String = "text",
    val text: String
)
