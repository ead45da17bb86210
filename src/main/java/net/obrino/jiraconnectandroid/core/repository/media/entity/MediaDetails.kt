/*
 * Immutable metadata for one media item, held inside MediaFile.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

data class MediaDetails(
    val processingStatus: String,
    val mimeType: String,
    val name: String,
    val createdAt: Long,
    val size: Long
)
