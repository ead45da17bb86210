/*
 * Routes Jira forms operations for an issue either to a server data source or to a cloud data
 * source, choosing per call from CoreApp flags. For cloud calls it first reads the locally stored
 * cloud id. Read methods return cold flows, and several of them emit a cached copy from the local
 * source first, flagged with true, unless force is set. They then fetch remotely, save successful
 * results back to the cache and emit the remote Result. Write methods return a single Result, and
 * downloads build an endpoint URL and hand a prepared request to DownloadManager.
 */
package com.fenbenia.adfkit.details.data

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import com.fenbenia.adfkit.details.data.local.FormsLocalDataSource
import com.fenbenia.adfkit.details.data.remote.FormsServerRemoteDataSource
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudMapper
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudRemoteDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.network.utils.onSuccess
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForms
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormTemplateIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionFieldConfig
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Holds no mutable state of its own, and all caching lives in the local data source.
 */
class FormsRepository @Inject constructor(
    private val serverRemoteSource: FormsServerRemoteDataSource,
    private val cloudRemoteDataSource: FormsCloudRemoteDataSource,
    private val jiraInstanceInfoRepository: JiraInstanceInfoRepository,
    private val local: FormsLocalDataSource,
    private val cloudMapper: FormsCloudMapper,
    private val mapper: FormsMapper,
    private val downloadManager: DownloadManager
) {

    suspend fun getServerForms(
        issueKey: String, force: Boolean
    ): Flow<Result<String>> {
        return flow {
            // The cache key is the issue key alone, and when force is true the return@let skips
            // only the cached emission, not the remote fetch. A collector can therefore receive
            // two values, the cached HTML and then the remote Result, or only the remote one.
            local.getFormsForIssue(issueKey)?.let { localFormsHtml ->
                if (force) return@let
                emit(Result.success(localFormsHtml, true))
            }

            val result = serverRemoteSource.getForms(issueKey)

            // Only a success is written back, so a failed refresh leaves the earlier cached HTML
            // in place while the error is still emitted below.
            result.onSuccess { remoteFormsHtml ->
                local.setFormsForIssue(issueKey, remoteFormsHtml.data)
            }

            emit(result)
        }
    }

    fun getFormsIndexEntriesCloud(
        issueId: Int,
        force: Boolean
    ): Flow<Result<List<FormIndexEntry>>> = flow {
        val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
        // Has no cache step, so each collection fetches again, maps every entry through the cloud
        // mapper and passes an error through unchanged.
        emit(when (val res = cloudRemoteDataSource.getFormsIndexEntries(issueId, cloudId)) {
            is Result.Error -> res
            is Result.Success -> Result.Success(res.data.map { cloudMapper.mapToData(it) })
        })

    }


    fun getCloudForm(
        id: String,
        issueId: Int,
        force: Boolean = false
    ): Flow<Result<String>> {
        return flow {
            // Builds a composite key, for example id "abc" with issueId 42 gives "abc, 42". This
            // keeps a cloud form's HTML separate per issue in the same store that getServerForms
            // keys by issue key.
            val idForCache = "$id, $issueId"
            local.getFormsForIssue(idForCache)?.let { localFormsHtml ->
                if (force) return@let
                emit(Result.success(localFormsHtml, true))
            }

            val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
            val result = cloudRemoteDataSource.getForm(id, issueId, cloudId)

            result.onSuccess { remoteFormsHtml ->
                local.setFormsForIssue(idForCache, remoteFormsHtml.data)
            }

            emit(result)
        }
    }

    suspend fun getQuestionFieldsConfig(
        issueId: Int,
        formId: String,
        fields: List<String>,
    ): Flow<Result<Map<String, QuestionFieldConfig>>> {

        return flow {
            val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
            val res =
                cloudRemoteDataSource.getQuestionFieldsConfig(cloudId, issueId, formId, fields)
            emit(when (res) {
                is Result.Error -> res
                is Result.Success -> Result.Success(
                    res.data.filterValues { it != null }.mapValues { mapper.mapToData(it.value!!) }
                )
            })

        }
    }


    suspend fun updateForm(
        issueId: Int,
        issueKey: String,
        formId: String,
        answers: Map<String, FormAnswer>
    ): Result<Unit> {
        LogUtilities.log("save form. url = ${CoreApp.baseUrl} isCloud = ${CoreApp.isCloud()}")
        // The server branch addresses the form by issue key only, while the cloud branch needs the
        // cloud id, the numeric issue id and the key. Both map each answer to its DTO and keep the
        // original question keys.
        return if (!CoreApp.isCloud()) {
            serverRemoteSource.updateForm(
                issueKey,
                formId,
                answers.mapValues { mapper.mapToDto(it.value) })
        } else {
            val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
            cloudRemoteDataSource.updateForm(
                cloudId,
                issueId,
                issueKey,
                formId,
                answers.mapValues { mapper.mapToDto(it.value) })
        }

    }

    suspend fun createForm(issueId: Int, issueKey: String, form: AvailableForm): Result<Unit> {
        // The condition is negated, so true selects the server source and false the cloud source.
        return when (!CoreApp.isCloud()) {
            true -> serverRemoteSource.createForm(issueKey, form)
            false -> {
                val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
                cloudRemoteDataSource.createForm(cloudId, issueId, issueKey, form)
            }
        }

    }

    suspend fun deleteForm(
        issueId: Int,
        issueKey: String,
        formId: String
    ): Result<Unit> {
        val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
        // Order matters: isApiToken is tested before isCloud, so an API-token session uses the
        // key-based cloud delete even when isCloud() is also true. The cloud id is read even when
        // the server branch is taken.
        return when {
            CoreApp.isApiToken -> cloudRemoteDataSource.deleteFormApiToken(cloudId, issueKey, formId)
            CoreApp.isCloud() -> cloudRemoteDataSource.deleteForm(cloudId, issueId, formId)
            else -> serverRemoteSource.deleteForm(issueKey, formId)
        }
    }

    suspend fun getSelectableForms(
        issueKey: String,
        issueId: Int,
        force: Boolean
    ): Flow<Result<AvailableForms>> {
        return flow {
            // Cached under the issue key for every backend, even though the cloud fetch below is
            // by issue id. The cache holds the raw remote data, so mapToData runs both on the
            // cached value and on the fresh one.
            local.getSelectableFormsForIssue(issueKey)?.let {
                if (!force) emit(Result.success(it.mapToData(), true))
            }
            val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
            val result = when {
                CoreApp.isApiToken -> cloudRemoteDataSource.getSelectableFormsApiToken(cloudId, issueKey)
                CoreApp.isCloud() -> cloudRemoteDataSource.getSelectableForms(cloudId, issueId)
                else -> serverRemoteSource.getSelectableForms(issueKey)
            }
            // The cache is updated before the result is emitted, so a collector that reacts by
            // reading the cache already sees the new data.
            if (result is Result.Success) {
                LogUtilities.log("FormsPicker REQUEST success. data=${result.data}")
                local.setSelectableFormsForIssue(issueKey, result.data)
            }
            emit(
                when (result) {
                    is Result.Success -> Result.Success(result.data.mapToData())
                    is Result.Error -> result
                }
            )
        }
    }

    suspend fun updateFormStatus(
        issueKey: String,
        issueId: Int,
        formId: String,
        action: FormStateData.Action
    ): Result<Unit> {
        return when {
            !CoreApp.isCloud() -> { // Server
                // The server call receives no Lock action and gets Submit instead. Any other
                // action is passed through, and its enum name is lowercased, for example Submit
                // becomes "submit".
                val serverAction = when(action) {
                    FormStateData.Action.Lock -> FormStateData.Action.Submit
                    else -> action
                }

                serverRemoteSource.updateFormStatus(issueKey, formId, serverAction.name.lowercase())
            }
            else -> {       // Cloud
                val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
                cloudRemoteDataSource.updateFormStatus(
                    cloudId,
                    issueId,
                    issueKey,
                    formId,
                    action
                )
            }
        }


    }

    suspend fun updateFormVisibility(
        issueKey: String,
        issueId: Int,
        formId: String,
        visibility: FormStateData.Visibility
    ): Result<Unit> {
        return when {
            !CoreApp.isCloud() -> { // Server
                // The server takes the raw string of the visibility, while the cloud source
                // receives the enum itself.
                serverRemoteSource.updateFormVisibility(issueKey, formId, visibility.raw)
            }
            else -> {      // Cloud
                val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()

                cloudRemoteDataSource.updateFormVisibility(
                    cloudId,
                    issueId,
                    issueKey,
                    formId,
                    visibility
                )
            }
        }
    }


    suspend fun downloadFile(
        issueId: Int,
        issueKey: String,
        formId: String,
        formTitle: String,
        filetype: FormsInteractor.FileType,
    ) {

        // Cloud URLs go through the gateway path with the cloud id and numeric issue id. Server
        // URLs use the issue key, and Xlsx on the server uses a separate version-2 report path
        // instead of the form's file type segment.
        val url = when {
            CoreApp.isCloud() -> {
                val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
                "${CoreApp.baseUrl}/gateway/api/proforma/cloudid/$cloudId/api/1/issues/$issueId/forms/$formId/${filetype.raw}"
            }
            else -> when (filetype) {
                FormsInteractor.FileType.Pdf, FormsInteractor.FileType.RichPdf -> "${CoreApp.baseUrl}/rest/proforma/api/1/issues/$issueKey/forms/$formId/${filetype.raw}"
                FormsInteractor.FileType.Xlsx -> "${CoreApp.baseUrl}/rest/proforma/api/2/reports/individual-response/$issueKey/${formId}/xlsx"
            }
        }

        // Only spaces are replaced, so a title "Safety check" on issue ABC-1 with mimeName pdf
        // becomes "Safety_check-ABC-1.pdf".
        val filename = "${formTitle.replace(" ", "_")}-$issueKey.${filetype.mimeName}"
        LogUtilities.log("Forms download request for file=$filename. url = $url")

        val request = DownloadManager.Request(Uri.parse(url))
        // The request goes to the cloud data source for both server and cloud URLs, and this
        // happens before the title, type and destination are set below.
        cloudRemoteDataSource.initDownloadFileRequest(request)

        request
            .setTitle("Download $filename")
            .setMimeType(filetype.mimeType)
            .setDescription("Downloading ${filetype.mimeName} file...")
            .setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            ).setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "Jira/$filename"
            )

        // The id returned by enqueue is discarded, and this function returns once the download is
        // queued, not when it finishes.
        downloadManager.enqueue(request)
    }

    suspend fun getProjectFormsIndexEntriesApiToken(
        projectId: String,
        force: Boolean
    ): Flow<Result<List<FormTemplateIndexEntry>>> {
        // Unlike the other flows, the cloud id here is read when the function is called rather
        // than when the flow is collected.
        val cloudId = jiraInstanceInfoRepository.getCloudIdLocal()
        return flow {
            emit(when (val res = cloudRemoteDataSource.getProjectFormsIndexEntriesApiToken(projectId, cloudId)) {
                is Result.Error -> res
                is Result.Success -> Result.Success(res.data.map { cloudMapper.mapToData(it) })
            })


        }
    }
}
