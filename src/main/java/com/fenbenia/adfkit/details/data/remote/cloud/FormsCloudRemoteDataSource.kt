/*
 * Fetches, creates, updates and deletes the forms attached to issues through FormsApi, scoped by a
 * cloudId. Each method wraps one API call in runApiCall from BaseRemoteDataSource, and most then
 * turn the response into a Result with mapToResult. API-token endpoints identify the issue by
 * issueKey, while session endpoints use the numeric issueId, so callers pass both wherever a
 * method branches. Selectable-form listing and deletion come as separate session and token
 * methods, so the caller picks the mode. initDownloadFileRequest copies the builder's headers onto
 * a platform DownloadManager request.
 */
package com.fenbenia.adfkit.details.data.remote.cloud

import android.app.DownloadManager

import com.fenbenia.adfkit.details.data.remote.api.ChangeFormVisibilityBody
import com.fenbenia.adfkit.details.data.remote.api.CreateFormApiTokenBody
import com.fenbenia.adfkit.details.data.remote.api.CreateFormBody
import com.fenbenia.adfkit.details.data.remote.api.FormIndexEntryDto
import com.fenbenia.adfkit.details.data.remote.api.FormTemplateDataBody
import com.fenbenia.adfkit.details.data.remote.api.FormsApi
import com.fenbenia.adfkit.details.data.remote.api.dto.AvailableFormsDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormAnswerDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormTemplateIndexEntryDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.GetQuestionFieldConfigBody
import com.fenbenia.adfkit.details.data.remote.api.dto.form.QuestionFieldConfigDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.QuestionFieldConfigInfo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm
import net.obrino.jiraconnectandroid.core.repository.forms.entity.cloudAction
import net.obrino.jiraconnectandroid.core.repository.forms.entity.cloudValue
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData

/**
 * Remote calls for issue forms. Most methods choose between an API-token endpoint and a session
 * endpoint by checking CoreApp.isApiToken on every call, so a change of auth mode takes effect
 * on the next request.
 */
class FormsCloudRemoteDataSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<FormsApi>(network, dispatcher) {

    /**
     * Declares FormsApi as the interface type; every call below goes through `api`, which is of
     * that type.
     */
    override val apiClazz: Class<FormsApi> = FormsApi::class.java

    /**
     * Both branches take the same issueId and cloudId and differ only in the endpoint called, so
     * the returned list has the same shape in either mode.
     */
    suspend fun getFormsIndexEntries(
        issueId: Int,
        cloudId: String
    ): Result<List<FormIndexEntryDto>> {
        return runApiCall {
            return@runApiCall if (CoreApp.isApiToken) {
                api.getCloudIndexEntriesApiToken(issueId, cloudId)
            } else {
                api.getCloudIndexEntries(issueId, cloudId)
            }
        }.mapToResult()
    }

    /**
     * Has no session branch and calls the token endpoint whatever the auth mode. The API takes
     * cloudId before projectId, the reverse of this method's parameter order, so keep the
     * positional order when editing.
     */
    suspend fun getProjectFormsIndexEntriesApiToken(
        projectId: String,
        cloudId: String
    ): Result<List<FormTemplateIndexEntryDto>> {
        return runApiCall {
            return@runApiCall api.getProjectFormsIndexEntriesApiToken(
                cloudId,
                projectId
            )
        }.mapToResult()
    }

    /**
     * Returns the form body as an undecoded String, leaving parsing to the caller.
     */
    suspend fun getForm(
        formId: String,
        issueId: Int,
        cloudId: String
    ): Result<String> {
        return runApiCall {
            return@runApiCall if (CoreApp.isApiToken) {
                api.getCloudFormApiToken(formId, issueId, cloudId)
            } else {
                api.getCloudForm(formId, issueId, cloudId)
            }
        }.mapToResult()
    }

    suspend fun getQuestionFieldsConfig(
        cloudId: String,
        issueId: Int,
        formId: String,
        fields: List<String>
    ): Result<Map<String, QuestionFieldConfigDto?>> {
        // Unlike the other methods, mapToResult runs inside each branch, because the token branch
        // must reshape a successful response before returning it. runApiCall's value is returned
        // as is.
        return runApiCall {
            if (!CoreApp.isApiToken) {
                // The session endpoint is told which fields to return, with each requested id
                // wrapped in QuestionFieldConfigInfo.
                val requestBody =
                    GetQuestionFieldConfigBody(fields.map { QuestionFieldConfigInfo(it) })
                api.getQuestionFieldsConfig(issueId, cloudId, formId, requestBody).mapToResult()
            } else {
                // The token endpoint receives no field list, so `fields` is ignored here and the
                // map is built from whatever fields the response holds.
                val result = api.getQuestionFieldsConfigApiToken(cloudId, issueId, formId).mapToResult()
                // On success the map is re-keyed by each entry's jiraField.id, and each value
                // becomes a QuestionFieldConfigDto of configId and answer. For example, an entry
                // whose jiraField has id "f1" and configId "7" yields "f1" →
                // QuestionFieldConfigDto(Identifier("7"), answer). If two entries share a
                // jiraField.id, mapKeys keeps the later one. An error Result passes through
                // unchanged.
                when (result) {
                    is Result.Success -> Result.Success(result.data.fields
                        .mapKeys { it.value.jiraField.id }
                        .mapValues {
                            // A null configId makes the value null rather than dropping the key,
                            // which is why the map's value type is nullable.
                            it.value.jiraField.configId?.let { configId ->
                                QuestionFieldConfigDto(
                                    Identifier(configId),
                                    it.value.answer
                                )
                            }
                        })
                    is Result.Error -> result
                }
            }
        }
    }

    /**
     * In token mode the answers are wrapped in UpdateFormBodyApiToken and the form is addressed by
     * issueKey. In session mode the answers map is passed directly with issueId.
     */
    suspend fun updateForm(
        cloudId: String,
        issueId: Int,
        issueKey: String,
        formId: String,
        answers: Map<String, FormAnswerDto>
    ): Result<Unit> {
        return runApiCall {
            return@runApiCall if (CoreApp.isApiToken) {
                api.updateFormApiToken(
                    issueKey = issueKey,
                    cloudId = cloudId,
                    formId = formId,
                    body = UpdateFormBodyApiToken(answers = answers)
                )
            } else {
                api.updateForm(
                    issueId = issueId,
                    cloudId = cloudId,
                    formId = formId,
                    answers = answers
                )
            }
        }.mapToResult()
    }

    /**
     * Session-mode counterpart of getSelectableFormsApiToken. This method does not check
     * CoreApp.isApiToken, so the caller chooses which one to call.
     */
    suspend fun getSelectableForms(
        cloudId: String,
        issueId: Int
    ): Result<AvailableFormsDto> {
        return runApiCall { api.getSelectableForms(cloudId, issueId) }.mapToResult()
    }

    suspend fun getSelectableFormsApiToken(
        cloudId: String,
        issueKey: String
    ): Result<AvailableFormsDto> {
        return runApiCall { api.getSelectableFormsApiToken(cloudId, issueKey) }.mapToResult()
    }

    /**
     * The template id from availableForm.value is sent as a string in token mode but parsed to an
     * Int in session mode.
     */
    suspend fun createForm(
        cloudId: String,
        issueId: Int,
        issueKey: String,
        availableForm: AvailableForm
    ): Result<Unit> {
        return runApiCall {
            return@runApiCall if (CoreApp.isApiToken) {
                api.createFormApiToken(
                    cloudId = cloudId,
                    issueKey = issueKey,
                    body = CreateFormApiTokenBody(formTemplate = FormTemplateDataBody(id = availableForm.value))
                )
            } else {
                // A value that isn't a valid Int makes toIntOrNull return null, so -1 is sent. For
                // example, "42" is sent as 42, while "abc" is sent as -1.
                api.createForm(
                    issueId = issueId,
                    cloudId = cloudId,
                    body = CreateFormBody(templateFormId = availableForm.value.toIntOrNull() ?: -1)
                )
            }
        }.mapToResult()
    }

    /**
     * Session-mode deletion by issueId. deleteFormApiToken is the token-mode version, addressed by
     * issueKey.
     */
    suspend fun deleteForm(cloudId: String, issueId: Int, formId: String): Result<Unit> {
        return runApiCall { api.deleteForm(cloudId, issueId, formId) }.mapToResult()
    }

    suspend fun deleteFormApiToken(cloudId: String, issueKey: String, formId: String): Result<Unit> {
        return runApiCall { api.deleteFormApiToken(cloudId, issueKey, formId) }.mapToResult()
    }

    suspend fun updateFormStatus(
        cloudId: String,
        issueId: Int,
        issueKey: String,
        formId: String,
        status: FormStateData.Action
    ): Result<Unit> {
        // The two modes derive the status string differently: token mode uses cloudAction(), and
        // session mode uses the enum constant's name in lower case.
        return runApiCall {
            return@runApiCall if (CoreApp.isApiToken) {
                api.updateFormStatusApiToken(
                    cloudId = cloudId,
                    issueKey = issueKey,
                    formId = formId,
                    rawStatus = status.cloudAction()
                )
            } else {
                // Because this sends the lowercased enum name, renaming a FormStateData.Action
                // constant changes the value sent to the server.
                api.updateFormStatus(
                    cloudId = cloudId,
                    issueId = issueId,
                    formId = formId,
                    rawStatus = status.name.lowercase()
                )
            }
        }.mapToResult()
    }

    suspend fun updateFormVisibility(
        cloudId: String,
        issueId: Int,
        issueKey: String,
        formId: String,
        visibility: FormStateData.Visibility
    ): Result<Unit> {
        // Token mode sends visibility.cloudValue() as its own argument. Session mode wraps
        // visibility.raw in a ChangeFormVisibilityBody.
        return runApiCall {
            return@runApiCall if (CoreApp.isApiToken) {
                api.updateFormVisibilityApiToken(
                    cloudId = cloudId,
                    issueKey = issueKey,
                    formId = formId,
                    visibility = visibility.cloudValue()
                )
            } else {
                api.updateFormVisibility(
                    cloudId = cloudId,
                    issueId = issueId,
                    formId = formId,
                    body = ChangeFormVisibilityBody(visibility = visibility.raw)
                )
            }
        }.mapToResult()
    }

    /**
     * Only adds headers and does not enqueue the request, so the caller must call this before
     * handing the request to DownloadManager. network.headers is read at call time, so each header
     * present then is copied under its key.
     */
    suspend fun initDownloadFileRequest(request: DownloadManager.Request) {
        network.headers.forEach {
            request.addRequestHeader(it.key, it.value)
        }
    }

}
