/*
 * Repository surface for listing an issue's attachment thumbnails, uploading a file into a
 * project, and opening attachments or local URIs with a Context.
 */
package net.obrino.jiraconnectandroid.core.repository.media

import android.content.Context
import android.net.Uri

import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.repository.media.entity.IssueAttachmentData
import net.obrino.jiraconnectandroid.core.repository.media.entity.MediaFile

interface MediaRepository {

    /**
     * Thumbnail size is given in dp and defaults to 150 by 120.
     */
    suspend fun getAttachmentThumbnailsDataForIssue(
        issueKey: String,
        widthDp: Float = 150f,
        heightDp: Float = 120f
    ): List<IssueAttachmentData>

    /**
     * A null result carries no MediaFile, so callers must handle that case.
     */
    suspend fun uploadFile(file: AtlassianMediaUploader.FileContainer, projectId: String): MediaFile?

    /**
     * Open file from needed sources.
     * @param attachmentData object, which contains needed info to open attachment
     */
    fun openAttachment(context: Context, attachmentData: AttachmentData, name: String, type: String, baseUrl: String? = null)

    fun openFileByUri(context: Context, uri: Uri)
}
