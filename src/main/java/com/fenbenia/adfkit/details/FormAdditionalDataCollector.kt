/*
 * Merges per-field configs fetched for a form into that form's questions, then publishes the
 * result to the view model. On success it rebuilds each question from the map entry keyed by its
 * jiraField and writes the copied form into the shared resultForm ref. Whatever the outcome, it
 * then ends loading and sends resultForm's current element to both the current and initial form
 * flows, in that order.
 */
package com.fenbenia.adfkit.details

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionFieldConfig
import net.obrino.jiraconnectandroid.core.repository.forms.entity.isNullOrEmpty
import retrofit2.HttpException

/**
 * resultForm is a shared ObjectRef, so the merged form written here is visible to whoever created
 * it; when no branch writes, the emits below send its previous element.
 */
internal class FormAdditionalDataCollector(
    private val form: FormData,
    private val resultForm: Ref.ObjectRef<FormData>,
    private val viewModel: FormsViewModel
) : FlowCollector<Result<Map<String, QuestionFieldConfig>>> {
    override suspend fun emit(result: Result<Map<String, QuestionFieldConfig>>) {
        if (result is Result.Error) {
            // A 2xx error response is only treated as success when the expected data type is Unit
            val code = (result.error as? HttpException)?.code()
            if (code != null && code in 200..299 && Map::class == Unit::class) {
                @Suppress("UNCHECKED_CAST")
                val data = Result.success(Unit as Map<String, QuestionFieldConfig>).data
                resultForm.element = form.copy(
                    design = form.design?.copy(questions =
                    form.design?.questions?.mapValues {
                        val config: QuestionFieldConfig? = it.value.jiraField?.let { jiraField ->
                            data[jiraField]
                        }
                        if (config == null) {
                            it.value
                        } else {
                            it.value.copy(
                                defaultAnswer = if (config.answer.isNullOrEmpty()) it.value.defaultAnswer else config.answer,
                                jiraFieldConfig = config.fieldConfigId,
                                choices = if (config.answer?.choiceObjects != null) config.answer?.choiceObjects else it.value.choices
                            )
                        }
                    } ?: emptyMap()
                    )
                )
            }
        }

        if (result is Result.Success) {
            val data = result.data
            resultForm.element = form.copy(
                design = form.design?.copy(questions =
                form.design?.questions?.mapValues {
                    // Questions with no jiraField, or whose field has no entry in data, stay
                    // unchanged. A form with null design keeps null, and null questions become an
                    // empty map.
                    val config: QuestionFieldConfig? = it.value.jiraField?.let { jiraField ->
                        data[jiraField]
                    }
                    if (config == null) {
                        it.value
                    } else {
                        // defaultAnswer is replaced only when config.answer is not null-or-empty,
                        // and choices only when choiceObjects is non-null. jiraFieldConfig is
                        // always taken from config, even when null. E.g. a blank answer with
                        // choiceObjects keeps the old default but takes the new choices.
                        it.value.copy(
                            defaultAnswer = if (config.answer.isNullOrEmpty()) it.value.defaultAnswer else config.answer,
                            jiraFieldConfig = config.fieldConfigId,
                            choices = if (config.answer?.choiceObjects != null) config.answer?.choiceObjects else it.value.choices
                        )
                    }
                } ?: emptyMap()
                )
            )
        }

        // Runs for errors too, so loading always ends. Both form flows then get the same object,
        // so current and initial form match after a load.
        viewModel._isLoading.emit(false)
        viewModel.mutableForm.emit(resultForm.element)
        viewModel.mutableInitialForm.emit(resultForm.element)
    }
}
