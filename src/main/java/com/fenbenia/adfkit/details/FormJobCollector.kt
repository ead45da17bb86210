/*
 * Turns each form-loading result into view-model state. A success logs the data and publishes the
 * form name as the title. When data is present, it also builds overflow menu items and requests
 * additional data for issueId. The error callback given to handleError launches a coroutine on the
 * view model scope that turns loading off and emits the message.
 */
package com.fenbenia.adfkit.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.handleError
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/** Collects the loaded form: updates the title and menu, loads additional data and reports errors. */
internal class FormJobCollector(
    private val model: FormsViewModel,
    private val issueId: Int
) : FlowCollector<Result<FormData>> {
    override suspend fun emit(value: Result<FormData>) {
        if (value is Result.Success) {
            LogUtilities.log("Get forms success: data: ${value.data}")
            val formData = value.data
            val formTree = formData?.design?.layout
            LogUtilities.log("parsed nodes =$formTree")
            // Missing data, design, settings or name all yield an empty title.
            model._title.emit(formData?.design?.settings?.name ?: "")
            formData?.let {
                model.initFormOverflowMenuItems(it)
                model.getFormAdditionalData(it, issueId)
            }
        }
        value.handleError(
            additionalHandler = { _, message ->
                model.viewModelScope.launch {
                    model._isLoading.emit(false)
                    model._message.emit(message)
                }
            }
        )
    }
}
