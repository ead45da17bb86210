/*
 * Wraps the media server API for uploading and reading files in the collection held by the stored
 * credentials, turning each response into a Result, a nullable id or a Boolean. initCredentials
 * must run before any call that reads credentials.targetCollection, or the lateinit access throws.
 * createWithFiles returns a CreateFileDto whose fileId and uploadId moveUploadedFile needs. A
 * chunk id from createChunk is what uploadData and confirmChunkUpload take. Every
 * Boolean-returning call treats an HttpException with a 2xx code as success.
 */
package net.obrino.jiraconnectandroid.media.remote

import java.security.MessageDigest
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaNetworkBuilder
import net.obrino.jiraconnectandroid.core.repository.media.AtlassianMediaUploader
import net.obrino.jiraconnectandroid.core.repository.media.entity.UploadAttachmentCredentials
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.media.remote.api.AtlassianMediaServerApi
import net.obrino.jiraconnectandroid.media.remote.api.ChunkUploadConfirmationBody
import net.obrino.jiraconnectandroid.media.remote.api.CreateChunkBody
import net.obrino.jiraconnectandroid.media.remote.api.CreateFileDto
import net.obrino.jiraconnectandroid.media.remote.api.CreateFileOnMediaServerBody
import net.obrino.jiraconnectandroid.media.remote.api.CreateFileOnMediaServerDescriptor
import net.obrino.jiraconnectandroid.media.remote.api.ItemsResponse
import net.obrino.jiraconnectandroid.media.remote.api.MoveUploadedFileBody
import net.obrino.jiraconnectandroid.media.remote.api.ReadFileBody
import net.obrino.jiraconnectandroid.media.remote.api.ReadFileDescriptor

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

class AtlassianMediaServerRemoteSource @Inject constructor(
    network: AtlassianMediaNetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<AtlassianMediaServerApi>(network, dispatcher) {

    override val apiClazz = AtlassianMediaServerApi::class.java
    /**
     * Set only by initCredentials; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var credentials: UploadAttachmentCredentials


    /**
     * Also pushes the credentials into the network builder, cast to AtlassianMediaNetworkBuilder,
     * so requests and the collection name stay in step; passing a different builder type would
     * make the cast throw.
     */
    fun initCredentials(credentials: UploadAttachmentCredentials) {
        this.credentials = credentials
        (network as AtlassianMediaNetworkBuilder).credentials = credentials
    }

    suspend fun createWithFiles(
        file: AtlassianMediaUploader.FileContainer,
        occurrenceKey: String
    ): Result<CreateFileDto?> {
        // A new random id per call, so calling twice for the same file asks the server for two
        // separate files.
        val fileId = UUID.randomUUID().toString()
        val size = file.size

        LogUtilities.log("AtlassianMediaServerRemoteSource create file with uri=${file.uri}, size=${size}")

        val result = runApiCall {
            api.create(
                CreateFileOnMediaServerBody(

                    listOf(
                        CreateFileOnMediaServerDescriptor(
                            credentials.targetCollection,
                            fileId, occurrenceKey, size
                        )
                    )
                )
            )
        }.mapToResult()

        // Only the first created entry is kept; an empty created list gives Success(null) rather
        // than an error.
        return when (result) {
            is Result.Success -> Result.Success(result.data.data.created.firstOrNull())
            is Result.Error -> result
        }
    }

    suspend fun createChunk(forUploadId: String, file: AtlassianMediaUploader.FileContainer): String? {
        // The id is the lowercase hex SHA-1 of the bytes, a dash, then the size, e.g. a 3-byte
        // file gives 40 hex characters followed by "-3". Equal content and size always give the
        // same id.
        val chunkId = "${sha1Hash(file.data)}-${file.size}"

        LogUtilities.log("AtlassianMediaServerRemoteSource create chunk with uri=${file.uri}, chunkId=${chunkId}")

        // Yields the chunk id only when the call counts as successful, otherwise null, so callers
        // can stop before uploading.
        return runApiCall {
            val result = api.createChunk(
                forUploadId,
                CreateChunkBody(listOf(chunkId))
            ).mapToResult()

            // An HttpException carrying a 2xx code still counts as success
            val success = when (result) {
                is Result.Error -> (result.error as? HttpException)?.code() in 200..299
                else -> result is Result.Success
            }

            if (success) chunkId else null
        }
    }

    /**
     * Sends the raw bytes as application/octet-stream to the given chunk within the upload.
     */
    suspend fun uploadData(data: ByteArray, chunkId: String, uploadId: String): Boolean {
        val result = runApiCall {
            api.uploadData(
                chunkId,
                uploadId = uploadId,
                body = data.toRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
        }.mapToResult()

        // A 2xx HttpException counts as success, so an empty or unparsable 2xx body does not fail
        // the upload; any other error gives false.
        return when (result) {
            is Result.Error -> (result.error as? HttpException)?.code() in 200..299
            else -> result is Result.Success
        }
    }


    /**
     * Registers the listed chunk id against the upload so the server links the sent bytes to that
     * upload.
     */
    suspend fun confirmChunkUpload(chunkId: String, uploadId: String): Boolean {
        val result = runApiCall {
            api.confirmChunkUpload(
                uploadId,
                ChunkUploadConfirmationBody(listOf(chunkId))
            )
        }.mapToResult()

        return when (result) {
            is Result.Error -> (result.error as? HttpException)?.code() in 200..299
            else -> result is Result.Success
        }
    }


    /**
     * Uses the ids from createWithFiles, and a null file name becomes "noname".
     */
    suspend fun moveUploadedFile(file: AtlassianMediaUploader.FileContainer, occurrenceKey: String, createdFile: CreateFileDto): Boolean {
        val result = runApiCall {
            api.moveUploadedFile(
                credentials.targetCollection,
                occurrenceKey,
                createdFile.fileId,
                MoveUploadedFileBody(createdFile.uploadId,  file.name ?: "noname", file.mimeType)
            )
        }.mapToResult()

        return when (result) {
            is Result.Error -> (result.error as? HttpException)?.code() in 200..299
            else -> result is Result.Success
        }
    }


    /**
     * Unlike the calls above, returns the full Result, so an error reaches the caller unchanged,
     * including a 2xx HttpException.
     */
    suspend fun readFile(fileId: String): Result<ItemsResponse> =
        runApiCall {
            api.readFile(
                ReadFileBody(
                    listOf(ReadFileDescriptor(credentials.targetCollection, fileId))
                )
            )
        }.mapToResult()

    private fun sha1Hash(data: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-1")
        val hashBytes = digest.digest(data)
        // Each byte becomes two hex digits, with negative bytes formatted unsigned, so a 20-byte
        // digest gives 40 characters.
        return hashBytes.joinToString("") { "%02x".format(it) }
    }
}
