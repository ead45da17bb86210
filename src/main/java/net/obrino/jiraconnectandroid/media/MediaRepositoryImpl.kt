/*
 * Turns issue attachments into thumbnail entries and openable links, and uploads files into a
 * project's media store. Thumbnail data and issue-backed cloud downloads both fetch per-issue
 * credentials through getAttachmentCredentials and use only the first token group returned.
 * Opening an attachment picks a path by its kind and hands the URI or URL to the actions
 * interactor, and cloud URLs are resolved inside a launched coroutine. Uploading fetches project
 * credentials, which must be passed to the uploader before it uploads, then reads back file
 * metadata and links the file to the project.
 */
package net.obrino.jiraconnectandroid.media

import android.content.Context
import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader
import net.obrino.jiraconnectandroid.core.repository.media.MediaRepository
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.repository.media.entity.IssueAttachmentData
import net.obrino.jiraconnectandroid.core.repository.media.entity.MediaFile
import net.obrino.jiraconnectandroid.core.repository.media.entity.UploadAttachmentCredentials
import net.obrino.jiraconnectandroid.core.repository.media.entity.UriAttachment
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.dpToPx
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor
import net.obrino.jiraconnectandroid.media.remote.AttachmentsRemoteSource
import net.obrino.jiraconnectandroid.media.remote.api.AttachmentsCredentialsDto

class MediaRepositoryImpl @Inject constructor(
    private val remote: AttachmentsRemoteSource,
    private val actionsInteractor: IssueActionsInteractor,
    private val uploader: AtlassianMediaUploader
) : MediaRepository {

    /**
     * Any non-success result becomes null, so callers treat a failed lookup the same as having no
     * credentials.
     */
    private suspend fun getAttachmentCredentials(issueKey: String): AttachmentsCredentialsDto? {
        val remoteAttachmentsDetails = remote.getAttachmentDetails(issueKey)
        if (remoteAttachmentsDetails is Result.Success) {
            LogUtilities.log("Attachment credentials = ${remoteAttachmentsDetails.data}")
            return remoteAttachmentsDetails.data
        } else
            return null
    }

    /**
     * Builds one entry per file in the first token group only, so files listed under later tokens
     * are left out.
     */
    override suspend fun getAttachmentThumbnailsDataForIssue(
        issueKey: String,
        widthDp: Float,
        heightDp: Float
    ): List<IssueAttachmentData> {
        val attachmentCredentials = getAttachmentCredentials(issueKey)
        // The pixel sizes are computed once and the same values go into every thumbnail URL.
        val px = widthDp.dpToPx()
        val py = heightDp.dpToPx()

        // The elvis fallback covers both missing credentials and an empty token list, so callers
        // get an empty list rather than null.
        return attachmentCredentials?.tokensWithFiles?.firstOrNull()?.let { tokenForFiles ->
            tokenForFiles.files.map { file ->
                IssueAttachmentData(
                    issueKey,
                    tokenForFiles.token,
                    attachmentCredentials.clientId,
                    file.attachmentMediaApiId,
                    "${attachmentCredentials.endpointUrl}/file/${file.attachmentMediaApiId}" +
                            "/image?allowAnimated=true&height=$py&max-age=2592000&mode=crop&width=$px"
                )
            }
        } ?: emptyList()
    }

    override fun openFileByUri(context: Context, uri: Uri) {
        LogUtilities.log("Open file by uri=$uri")
        // When the resolver reports no type, a generic binary MIME is used, so the interactor
        // always receives a non-null type.
        val mime = context.contentResolver.getType(uri) ?: "application/octet-stream"

        actionsInteractor.openAttachmentUri(context, uri, mime)
    }

    override fun openAttachment(
        context: Context,
        attachmentData: AttachmentData,
        name: String,
        type: String,
        baseUrl: String?
    ) {
        // A UriAttachment takes this branch only when its uri is set. One with a null uri falls
        // through to the Cloud and Server checks, and data matching none of them opens nothing.
        if ((attachmentData as? UriAttachment)?.uri != null) {
            openUriAttachment(context, attachmentData as UriAttachment)
        } else if (attachmentData is AttachmentData.Cloud) {
            openCloudAttachment(attachmentData, name, type, baseUrl, context)
        } else if (attachmentData is AttachmentData.Server) {
            actionsInteractor.openAttachment(context, attachmentData.url, name, type)
        }
    }

    private fun openUriAttachment(context: Context, attachment: UriAttachment) {
        val uri = attachment.uri
        if (uri != null) {
            val mime = attachment.mime
            // A missing MIME becomes "application/unknown", which is a different fallback from the
            // one openFileByUri uses.
            actionsInteractor.openAttachmentUri(context, uri, mime ?: "application/unknown")
        }
    }

    private fun openCloudAttachment(
        attachmentData: AttachmentData.Cloud,
        name: String,
        type: String,
        baseUrl: String?,
        context: Context
    ) {
        // The coroutine is not tied to the caller, so this method returns before the URL is
        // resolved and opened.
        GlobalScope.launch {
            var endpoint = baseUrl
            var token = attachmentData.token

            // For issue-backed data, fresh credentials replace the token and endpoint. The token
            // falls back to the stored one, but the endpoint becomes null when the lookup fails,
            // which overrides baseUrl so nothing is opened.
            if (attachmentData is IssueAttachmentData) {
                val attachCredentials = getAttachmentCredentials(attachmentData.issueKey)
                token =
                    attachCredentials?.tokensWithFiles?.firstOrNull()?.token ?: attachmentData.token
                endpoint = attachCredentials?.endpointUrl

            }
            if (endpoint != null) {
                // The client id and token go into the query string of the binary download path.
                val downloadUrl =
                    "$endpoint/file/${attachmentData.fileId}/binary?" +
                            "client=${attachmentData.clientId}&collection=&dl=true" +
                            "&max-age=2592000&token=$token"

                LogUtilities.log("Opening attachment $attachmentData. url = $downloadUrl")

                actionsInteractor.openAttachment(context, downloadUrl, name, type)
            }
        }
    }


    private suspend fun getAttachmentUploadCredentials(projectId: String) =
        remote.getAttachmentUploadCredentials(projectId)

    override suspend fun uploadFile(
        file: AtlassianMediaUploader.FileContainer,
        projectId: String
    ): MediaFile? {
        // Non-success credentials, or success with null data, make the result null without
        // touching the uploader.
        val uploadCred = getAttachmentUploadCredentials(projectId)
        return if (uploadCred is Result.Success) {
            uploadCred.data?.let { remoteData ->

                uploader.initCredentials(
                    UploadAttachmentCredentials(
                        endpointUrl = remoteData.endpointUrl,
                        clientId = remoteData.clientId,
                        targetCollection = remoteData.targetCollection,
                        token = remoteData.token,
                        tokenDurationInMins = remoteData.tokenDurationInMins
                    )
                )
                val statusUpload = uploader.upload(file)
                val fileId: String = if (statusUpload is Result.Success) {
                    statusUpload.data
                } else {
                    // If the upload fails, the let block returns null and both readFile and
                    // project attachment creation are skipped.
                    return@let null
                }

                val readFile = uploader.readFile(fileId)
                // A failed read or an empty list gives a null MediaFile, yet the attachment is
                // still created on the project because fileId is known.
                val attachedImage = if (readFile is Result.Success) readFile.data.firstOrNull() else null

                // The result of this call is ignored, so the returned value depends only on
                // readFile.
                createProjectAttachment(projectId = projectId, fileId = fileId)

                attachedImage
            }
        } else null
    }

    private suspend fun createProjectAttachment(projectId: String, fileId: String) =
        remote.createProjectAttachment(projectId, fileId)

}
