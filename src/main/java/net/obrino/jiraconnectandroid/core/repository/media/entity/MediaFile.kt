/*
 * Immutable media item record whose details field carries its MediaDetails.
 */
package net.obrino.jiraconnectandroid.core.repository.media.entity

data class MediaFile(
    val id: String,
    val collection: String,
    val type: String,
    val details: MediaDetails
)
