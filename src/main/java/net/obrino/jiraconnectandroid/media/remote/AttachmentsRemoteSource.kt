/*
 * Remote data source for issue and project attachments. Each suspend method wraps one JiraMediaApi
 * call in runApiCall from BaseRemoteDataSource and converts the outcome with mapToResult. The
 * NetworkBuilder and IO dispatcher go to the base class, which provides the api the methods call.
 */
package net.obrino.jiraconnectandroid.media.remote

import com.squareup.moshi.JsonClass

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.media.remote.api.JiraMediaApi

class AttachmentsRemoteSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : BaseRemoteDataSource<JiraMediaApi>(network, dispatcher) {
    /**
     * Tells the base class which API interface type to use; api below is of this type.
     */
    override val apiClazz = JiraMediaApi::class.java

    /**
     * Return type is inferred from mapToResult, not declared.
     */
    suspend fun getAttachmentDetails(issueKey: String) = runApiCall {
        api.getAttachmentsCredentials(issueKey)
    }.mapToResult()


    /*----------------------------------------------------------------------------*
     * Project Attachments
     *-----------------------------------------------------------------------------*/

    suspend fun getAttachmentUploadCredentials(projectId: String) = runApiCall {
        // Keyed by project id, unlike getAttachmentDetails, which takes an issue key.
        api.getAttachmentUploadCredentials(projectId)
    }.mapToResult()

    suspend fun createProjectAttachment(projectId: String, fileId: String) = runApiCall {
        // fileId is wrapped in CreateProjectAttachmentBody, so it is sent as a JSON object with a
        // fileId field through the Moshi adapter that @JsonClass generates.
        api.createProjectAttachment(
            projectId, CreateProjectAttachmentBody(fileId)
        )
    }.mapToResult()


    /*----------------------------------------------------------------------------*
     * DTOs
     *-----------------------------------------------------------------------------*/

    @JsonClass(generateAdapter = true)
    data class CreateProjectAttachmentBody(
        val fileId: String,
    )

}
