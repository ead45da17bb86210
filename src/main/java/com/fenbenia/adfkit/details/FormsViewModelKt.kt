/*
 * Maps a MediaFile to a FormFile, copying its id and taking name, creation date, size and MIME
 * type from its details.
 */
package com.fenbenia.adfkit.details

import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormFile
import net.obrino.jiraconnectandroid.core.repository.media.entity.MediaFile

internal fun MediaFile.toFormFile() = FormFile(
    id = this.id,
    name = this.details.name,
    creationDate = this.details.createdAt,
    size = this.details.size,
    type = this.details.mimeType
)
