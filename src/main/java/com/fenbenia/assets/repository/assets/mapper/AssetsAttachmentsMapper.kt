/*
 * Turns attachment DTOs from the remote API into UI attachment entities through two stateless
 * overloads, one for each attachment shape, with the overload picked from the DTO's static type.
 */
package com.fenbenia.assets.repository.assets.mapper

import com.fenbenia.assets.repository.assets.remote.api.AssetAttachmentDto
import com.fenbenia.assets.repository.assets.remote.api.AssetAttachmentServerDto
import com.fenbenia.assets.ui.entity.AssetCloudAttachment
import com.fenbenia.assets.ui.entity.AssetServerAttachment
import javax.inject.Inject

class AssetsAttachmentsMapper @Inject constructor() {

    /**
     * Flattens the nested mediaClientConfig into the last four positional arguments, which follow
     * filename, content type and creation time.
     */
    fun mapToData(dto: AssetAttachmentDto): AssetCloudAttachment {
        return AssetCloudAttachment(
            dto.filename,
            dto.contentType,
            dto.created,
            dto.mediaClientConfig.mediaBaseUrl,
            dto.mediaClientConfig.mediaJwtToken,
            dto.mediaClientConfig.clientId,
            dto.mediaClientConfig.fileId
        )
    }

    /**
     * Unwraps the id through stringvalue. All arguments are positional, so their order must match
     * the AssetServerAttachment constructor.
     */
    fun mapToData(dto: AssetAttachmentServerDto): AssetServerAttachment {
        return AssetServerAttachment(
            dto.id.stringvalue,
            dto.author,
            dto.mimeType,
            dto.filename,
            dto.filesize,
            dto.created,
            dto.url
        )
    }
}
