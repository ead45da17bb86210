/*
 * Serialisable document model: a versioned doc holding a list of paragraph parts, with version and
 * type defaulting to 1 and "doc".
 */
package net.obrino.jiraconnectandroid.core.repository.adf.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdfTextDocument(
    val version: Int = 1,
    val type: String = "doc",
    val content: List<ParagraphPart>
){
    companion object {
        /**
         * Puts all of text into one text node inside a single paragraph, without splitting on
         * newlines.
         */
        fun createDocument(text: String): AdfTextDocument {
            return AdfTextDocument(content = listOf(
                ParagraphPart(
                    content = listOf(
                        TextPart(
                            text = text
                        )
                    )
                )
            ))
        }
    }
}
