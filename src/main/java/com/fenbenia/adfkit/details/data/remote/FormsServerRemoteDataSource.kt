/*
 * Gives the forms feature its server-side network calls through FormsApi. Each suspend method
 * wraps one api call in runApiCall from BaseRemoteDataSource and converts the outcome with
 * mapToResult, so callers get a Result rather than a raw response. The class keeps no state of its
 * own: the network builder and IO dispatcher go straight to the base class, and apiClazz names the
 * interface behind api.
 */
package com.fenbenia.adfkit.details.data.remote

import com.fenbenia.adfkit.details.data.remote.api.ChangeFormVisibilityBody
import com.fenbenia.adfkit.details.data.remote.api.CreateFormBody
import com.fenbenia.adfkit.details.data.remote.api.FormsApi
import com.fenbenia.adfkit.details.data.remote.api.dto.AvailableFormsDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormAnswerDto

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.network.mapToResult
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.BaseRemoteDataSource
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm

class FormsServerRemoteDataSource @Inject constructor(
    network: NetworkBuilder,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource<FormsApi>(network, dispatcher) {
    override val apiClazz: Class<FormsApi> = FormsApi::class.java

    /**
     * The forms payload comes back as an unparsed String, so the caller has to decode it.
     */
    suspend fun getForms(issueKey: String): Result<String> {
        val result = runApiCall { api.getServerFormsString(issueKey) }
        return result.mapToResult()
    }

    /**
     * Unlike the other methods, this one takes an issue id rather than an issue key, and the
     * answers map is passed to the API unchanged.
     */
    suspend fun updateForm(
        issueId: String,
        formId: String,
        answers: Map<String, FormAnswerDto>
    ): Result<Unit> {
        val result = runApiCall { api.updateServerForm(issueId, formId, answers) }
        return result.mapToResult()
    }

    suspend fun getSelectableForms(issueKey: String): Result<AvailableFormsDto> {
        val result = runApiCall { api.getSelectableForms(issueKey) }
        return result.mapToResult()
    }

    suspend fun createForm(issueKey: String, availableForm: AvailableForm): Result<Unit> {
        val result = runApiCall {
            // For example, a form value of "12" sends 12, while "abc" sends -1.
            api.createForm(
                issueKey = issueKey,
                // A non-numeric form value falls back to -1
                body = CreateFormBody(availableForm.value.toIntOrNull() ?: -1)
            )
        }
        return result.mapToResult()
    }

    suspend fun deleteForm(issueKey: String, formId: String): Result<Unit> {
        val result = runApiCall { api.deleteForm(issueKey, formId) }
        return result.mapToResult()
    }

    /**
     * rawStatus is forwarded as given, with no checking here.
     */
    suspend fun updateFormStatus(issueKey: String, formId: String, rawStatus: String): Result<Unit> {
        val result = runApiCall { api.updateFormStatus(issueKey, formId, rawStatus) }
        return result.mapToResult()
    }

    /**
     * Unlike the status, visibility is wrapped in a ChangeFormVisibilityBody instead of being
     * passed as a direct argument.
     */
    suspend fun updateFormVisibility(issueKey: String, formId: String, visibility: String): Result<Unit> {
        val result = runApiCall { api.updateFormVisibility(
            issueKey = issueKey,
            formId = formId,
            body = ChangeFormVisibilityBody(
                visibility = visibility,
            )
        ) }
        return result.mapToResult()
    }
}
