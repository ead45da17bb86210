/*
 * Declares the operations on the forms attached to an issue. It covers listing, loading, adding,
 * answering, changing status and visibility, deleting, exporting files, and reading question field
 * configuration. Reads return a Flow of Result. Updates and deletes suspend and return a single
 * Result. Most calls name the issue by both key and numeric id. The force flags default to false,
 * except in getSelectableFormsApiToken, where the caller must always pass one.
 */
package net.obrino.jiraconnectandroid.core.repository.forms

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForms
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormTemplateIndexEntry
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionFieldConfig

interface FormsInteractor {

    suspend fun getFormIndexEntries(
        issueKey: String,
        issueId: Int,
        force: Boolean = false
    ): Flow<Result<List<FormIndexEntry>>>

    suspend fun getForm(
        id: String,
        issueKey: String,
        issueId: Int,
        force: Boolean = false
    ): Flow<Result<FormData?>>

    /**
     * Both the Result and its AvailableForms value may be null, so callers must handle a missing
     * value even when the call succeeds.
     */
    suspend fun getSelectableForms(
        issueKey: String,
        issueId: Int,
        force: Boolean = false
    ): Flow<Result<AvailableForms?>>

    /**
     * This call is keyed by project id instead of an issue, and it returns a plain list of
     * template entries instead of AvailableForms.
     */
    suspend fun getSelectableFormsApiToken(
        projectId: String,
        force: Boolean
    ): Flow<Result<List<FormTemplateIndexEntry>>>

    suspend fun createForm(
        issueId: Int,
        issueKey: String,
        form: AvailableForm
    ): Flow<Result<Unit>>

    suspend fun updateForm(
        issueId: Int,
        issueKey: String,
        formId: String,
        answers: Map<String, FormAnswer>
    ): Result<Unit>

    suspend fun updateFormStatus(
        issueKey: String,
        issueId: Int,
        formId: String,
        action: FormStateData.Action
    ): Result<Unit>

    suspend fun updateFormVisibility(
        issueKey: String,
        issueId: Int,
        formId: String,
        visibility: FormStateData.Visibility
    ): Result<Unit>

    suspend fun deleteForm(issueId: Int, issueKey: String, formId: String): Result<Unit>

    /**
     * Only the issue id is used here, and each config in the map is nullable, so a field name may
     * map to no configuration.
     */
    suspend fun getQuestionFieldsConfig(
        issueId: Int,
        formId: String,
        fields: List<String>
    ): Flow<Result<Map<String, QuestionFieldConfig?>>>

    /**
     * There is no return value, so callers receive neither the file nor a success or failure
     * Result from this call.
     */
    suspend fun downloadFile(
        issueId: Int,
        issueKey: String,
        formId: String,
        formTitle: String,
        filetype: FileType
    )

    /**
     * Pdf and RichPdf share the same mimeName and mimeType and differ only in raw. Xlsx alone has
     * its own values for all three.
     */
    enum class FileType(val raw: String, val mimeName: String, val mimeType: String) {
        Pdf("pdf", "pdf", "application/pdf"),
        RichPdf("richPdf", "pdf", "application/pdf"),
        Xlsx(
            "spreadsheet",
            "xlsx",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    }
}
