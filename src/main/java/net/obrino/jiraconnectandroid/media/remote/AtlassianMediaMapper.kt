/*
 * Converts a media file DTO from the remote API into the repository's MediaFile entity, copying
 * each field as it is.
 */
package net.obrino.jiraconnectandroid.media.remote

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.media.entity.MediaDetails
import net.obrino.jiraconnectandroid.core.repository.media.entity.MediaFile
import net.obrino.jiraconnectandroid.media.remote.api.MediaFileDto

class AtlassianMediaMapper @Inject constructor() {
    fun mapToData(dto: MediaFileDto): MediaFile {
        // Arguments are passed by position, so their order must match the MediaFile and
        // MediaDetails constructor parameters.
        return MediaFile(dto.id, dto.collection, dto.type, MediaDetails(
            dto.details.processingStatus,
            dto.details.mimeType,
            dto.details.name,
            dto.details.createdAt,
            dto.details.size
        ))
    }
}
