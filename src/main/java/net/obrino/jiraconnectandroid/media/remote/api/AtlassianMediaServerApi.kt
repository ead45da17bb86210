/*
 * Retrofit endpoints for a chunked upload to the media server and for reading items back, each a
 * suspend call wrapped in NetworkResponse. An upload id links the chunk calls: it is a query value
 * for registering and sending chunks, and a path value for confirming them.
 */
package net.obrino.jiraconnectandroid.media.remote.api

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AtlassianMediaServerApi {

    @POST(value = "upload/createWithFiles")
    suspend fun create(
        @Body body: CreateFileOnMediaServerBody
    ): NetworkResponse<CreateFileOnMediaServerResponse>

    @PUT("upload/{uploadId}/chunks")
    suspend fun confirmChunkUpload(
        @Path("uploadId") uploadId: String,
        @Body body: ChunkUploadConfirmationBody
    ): NetworkResponse<Unit>

    @POST(value = "chunk/probe")
    suspend fun createChunk(
        @Query("uploadId") forUploadId: String,
        @Body body: CreateChunkBody
    ): NetworkResponse<Unit>

    /**
     * partNumber defaults to 1, so any caller that omits it sends part 1; the fixed header sends
     * the body as raw bytes.
     */
    @PUT("chunk/{chunkId}")
    @Headers("Content-Type: application/octet-stream")
    suspend fun uploadData(
        @Path("chunkId") chunkId: String,
        @Query("partNumber") partNumber: Int = 1,
        @Query("uploadId") uploadId: String,
        @Body body: RequestBody,
    ): NetworkResponse<Unit>

    /**
     * All three query values are non-null Strings, so every call must supply them.
     */
    @POST(value = "file/upload")
    suspend fun moveUploadedFile(
        @Query("collection") collection: String,
        @Query("occurrenceKey") occurrenceKey: String,
        @Query(value = "replaceFileId") replaceFileId: String,
        @Body body: MoveUploadedFileBody,
    ): NetworkResponse<Unit>

    @POST("items")
    suspend fun readFile(
        @Body body: ReadFileBody
    ): NetworkResponse<ItemsResponse>

}
