/*
 * Adapts a forms repository to the FormsInteractor contract, choosing cloud or server endpoints
 * through CoreApp.isCloud(). On cloud, index entries come straight from the repository, and a
 * single form arrives as raw JSON that Moshi parses into FormData. On server, the issue's whole
 * form list is fetched as raw JSON and parsed once, then either turned into index entries or
 * searched by id. Parsing runs on Dispatchers.IO inside each flow's map step, and Result.Error
 * values pass through unchanged. The other operations call the repository directly, and createForm
 * wraps its one result in a flow.
 */
package com.fenbenia.adfkit.details

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenbenia.adfkit.details.data.FormsMapper
import com.fenbenia.adfkit.details.data.FormsRepository
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor.FileType
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForms
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormTemplateIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionFieldConfig
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class FormsInteractorImpl @Inject constructor(
    private val formsRepository: FormsRepository,
    moshi: Moshi,
    private val formsMapper: FormsMapper,
) : FormsInteractor {

    /**
     * Adapter for a JSON array of FormDto. Types.newParameterizedType builds the List<FormDto>
     * type because generic arguments are erased at runtime, so List::class.java alone would not
     * tell Moshi the element type.
     */
    private val formsListAdapter: JsonAdapter<List<FormDto>> = moshi.adapter<List<FormDto>>(
        Types.newParameterizedType(
            List::class.java,
            FormDto::class.java
        )
    )
    /**
     * Adapter for a single FormDto object, used only for the cloud single-form response.
     */
    private val formsAdapter: JsonAdapter<FormDto> = moshi.adapter(FormDto::class.java)

    /**
     * Any exception from parsing or mapping is reported to Crashlytics, logged with the raw JSON,
     * and turned into an empty list. A malformed server payload therefore looks the same as an
     * issue with no forms. A JSON null literal also gives an empty list, through the elvis.
     */
    private suspend fun parseForms(rawJson: String): List<FormData> {
        try {
            return formsListAdapter.fromJson(rawJson)?.map { formsMapper.mapToData(it) } ?: listOf()
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            LogUtilities.logException("Error parsing forms. \n rawJson=$rawJson", throwable)
            return listOf()
        }
    }

    /**
     * Unlike parseForms, nothing is caught here, so malformed JSON throws out of the flow that
     * getForm returns. A JSON null gives a null FormData.
     */
    private suspend fun parseForm(rawJson: String): FormData? {
        return formsAdapter.fromJson(rawJson)?.let { formsMapper.mapToData(it) }
    }

    override suspend fun getFormIndexEntries(
        issueKey: String,
        issueId: Int,
        force: Boolean
    ): Flow<Result<List<FormIndexEntry>>> {

        // The cloud lookup is keyed by the numeric issueId, and the server lookup by issueKey.
        return if (CoreApp.isCloud()) {
            formsRepository.getFormsIndexEntriesCloud(
                issueId,
                force
            )
        } else {
            getFormsServerInternal(
                issueKey,
                force
            ).map { forms ->
                when (forms) {
                    is Result.Success -> {
                        // Each parsed form becomes an index entry. Name is null when design or
                        // settings is missing, and status and visibility are null when state is
                        // missing.
                        Result.Success(forms.data.map { form ->
                            FormIndexEntry(
                                form.id,
                                name = form.design?.settings?.name,
                                status = form.state?.status,
                                visibility = form.state?.visibility
                            )
                        })
                    }
                    is Result.Error -> forms
                }
            }
        }
    }

    override suspend fun getSelectableFormsApiToken(
        projectId: String,
        force: Boolean
    ): Flow<Result<List<FormTemplateIndexEntry>>> {
        return formsRepository.getProjectFormsIndexEntriesApiToken(
            projectId,
            force
        )
    }

    override suspend fun getForm(
        id: String,
        issueKey: String,
        issueId: Int,
        force: Boolean
    ): Flow<Result<FormData?>> {
        return if (CoreApp.isCloud()) {
            formsRepository.getCloudForm(
                id,
                issueId,
                force
            ).map {
                // Success carries raw JSON that still has to be parsed. The parse is moved to the
                // IO dispatcher so the collector's thread is not blocked.
                when (it) {
                    is Result.Success -> Result.Success(
                        withContext(Dispatchers.IO) {
                            parseForm(it.data)
                        })
                    is Result.Error -> it
                }
            }
        } else {
            // The server branch always passes force = false, so the caller's force flag takes
            // effect only on cloud.
            getFormsServerInternal(
                issueKey,
                force = false
            ).map {
                // Takes the first form whose id.stringvalue equals id, or Success(null) when none
                // matches. For example, id "7" against forms with ids 3 and 5 yields
                // Success(null).
                when (it) {
                    is Result.Success -> Result.Success(it.data.find { it.id.stringvalue == id })
                    is Result.Error -> it
                }
            }
        }
    }

    /**
     * Shared by getFormIndexEntries and getForm for server installs. Both get the same parsed
     * list, and only their projections differ.
     */
    private suspend fun getFormsServerInternal(
        issueKey: String,
        force: Boolean
    ): Flow<Result<List<FormData>>> {
        return formsRepository.getServerForms(
            issueKey,
            force
        ).map {
            when (it) {
                is Result.Success -> Result.Success(
                    withContext(Dispatchers.IO) {
                        // Because parseForms swallows its own errors, this step never fails. A bad
                        // payload becomes Success(emptyList()).
                        parseForms(it.data)
                    })
                is Result.Error -> it
            }
        }
    }

    override suspend fun getSelectableForms(
        issueKey: String,
        issueId: Int,
        force: Boolean
    ): Flow<Result<AvailableForms?>> {
        return formsRepository.getSelectableForms(
            issueKey,
            issueId,
            force
        )
    }

    override suspend fun getQuestionFieldsConfig(
        issueId: Int,
        formId: String,
        fields: List<String>
    ): Flow<Result<Map<String, QuestionFieldConfig>>> {
        return formsRepository.getQuestionFieldsConfig(
            issueId,
            formId,
            fields
        )
    }

    override suspend fun createForm(
        issueId: Int,
        issueKey: String,
        form: AvailableForm
    ): Flow<Result<Unit>> {
        // The repository call is awaited before the flow is built. flowOf then emits exactly this
        // one result to each collector without repeating the request.
        val result =
            formsRepository.createForm(
                issueId,
                issueKey,
                form
            )

        return flowOf(result)
    }

    override suspend fun deleteForm(
        issueId: Int,
        issueKey: String,
        formId: String
    ): Result<Unit> {

        // Returns the repository's Result directly rather than a Flow, as updateFormStatus,
        // updateFormVisibility and updateForm also do.
        return formsRepository.deleteForm(
            issueId,
            issueKey,
            formId
        )
    }

    override suspend fun updateFormStatus(
        issueKey: String,
        issueId: Int,
        formId: String,
        action: FormStateData.Action
    ): Result<Unit> {
        return formsRepository.updateFormStatus(
            issueKey,
            issueId,
            formId,
            action
        )
    }

    override suspend fun updateFormVisibility(
        issueKey: String,
        issueId: Int,
        formId: String,
        visibility: FormStateData.Visibility
    ): Result<Unit> {
        return formsRepository.updateFormVisibility(
            issueKey,
            issueId,
            formId,
            visibility
        )
    }

    override suspend fun downloadFile(
        issueId: Int,
        issueKey: String,
        formId: String,
        formTitle: String,
        filetype: FileType
    ) {
        // Nothing is returned here, so the caller gets no result value for a download, and any
        // outcome stays inside the repository.
        formsRepository.downloadFile(
            issueId,
            issueKey,
            formId,
            formTitle,
            filetype
        )
    }

    override suspend fun updateForm(
        issueId: Int,
        issueKey: String,
        formId: String,
        answers: Map<String, FormAnswer>
    ): Result<Unit> {
        // The answers map is passed as given, with no filtering or validation at this layer.
        return formsRepository.updateForm(
            issueId,
            issueKey,
            formId,
            answers
        )
    }
}
