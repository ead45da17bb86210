/*
 * Uploads one file to the Atlassian Media API and reads file details back, doing all network work
 * through the remote source. initCredentials only forwards credentials to that source, which
 * upload and readFile also use. upload runs a fixed chain of steps, each handing ids or an etag to
 * the next, and returns an error result at the first step that fails.
 */
package net.obrino.jiraconnectandroid.media

import java.util.UUID
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader
import net.obrino.jiraconnectandroid.core.repository.media.entity.MediaFile
import net.obrino.jiraconnectandroid.core.repository.media.entity.UploadAttachmentCredentials
import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaMapper
import net.obrino.jiraconnectandroid.media.remote.AtlassianMediaServerRemoteSource

/**
 * This is the implementation of the logic to upload material to the Atlassian Media API.
 */
class AtlassianMediaUploaderImpl @Inject constructor(
    private val remote: AtlassianMediaServerRemoteSource,
    private val mapper: AtlassianMediaMapper
) : AtlassianMediaUploader {

    override fun initCredentials(credentials: UploadAttachmentCredentials) {
        remote.initCredentials(credentials)
    }

    /**
     * The file is created in a new lowercase random collection id and gets a chunk, which yields
     * an etag. The data is then uploaded under that etag and confirmed, and the file is moved into
     * the collection. Only when every step succeeds is the fileId from the create response
     * returned.
     */
    override suspend fun upload(file: AtlassianMediaUploader.FileContainer): Result<String> {
        // Create file
        val fileCollectionId = UUID.randomUUID().toString().lowercase()
        val createFileRes = remote.createWithFiles(file, fileCollectionId)
        // A failed result and a successful one with null data both end the upload.
        val createContainerDto = if (createFileRes is Result.Success) {
            createFileRes.data ?: return Result.error()
        } else {
            return Result.error()
        }

        // Create chunk, upload data and confirm
        val etagRes = remote.createChunk(createContainerDto.uploadId, file)
        // A null etag means chunk creation failed, so nothing is uploaded.
        val etag = if (etagRes != null) {
            etagRes
        } else {
            return Result.error()
        }

        val dataUploadRes = remote.uploadData(file.data, etag, createContainerDto.uploadId)
        if (!dataUploadRes) {
            return Result.error()
        }

        val confirmUploadRes = remote.confirmChunkUpload(etag, createContainerDto.uploadId)
        if (!confirmUploadRes) {
            return Result.error()
        }

        // Expect file after successful upload
        val uploadReadyRes = remote.moveUploadedFile(file, fileCollectionId, createContainerDto)
        // The move uses the same collection id and create response as the first step.
        if (uploadReadyRes) {
            return Result.success(createContainerDto.fileId)
        }

        return Result.error()
    }

    override suspend fun readFile(fileId: String): Result<List<MediaFile>> {
        // Errors are passed through unchanged. On success, each item in the nested data.data.items
        // is mapped by the mapper, so an empty item list gives an empty result.
        return when (val fileRead = remote.readFile(fileId)) {
            is Result.Success -> {
                Result.Success(
                    fileRead.data.data.items.map { mapper.mapToData(it) }
                )
            }
            is Result.Error -> fileRead
        }
    }
}
