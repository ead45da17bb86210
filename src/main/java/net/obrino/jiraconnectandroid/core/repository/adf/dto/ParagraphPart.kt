/*
 * Paragraph node holding text parts, typed "paragraph" unless given.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParagraphPart(
    val type: String = "paragraph",
    val content: List<TextPart>
)
