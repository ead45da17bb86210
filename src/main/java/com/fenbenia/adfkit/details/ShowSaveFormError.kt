/*
 * Handles a failed save: it ends loading and posts the message on the view model's scope, then
 * turns edit mode back on.
 */
package com.fenbenia.adfkit.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.network.utils.Result

private class ShowSaveFormError(private val viewModel: FormsViewModel) : Function2<Result.Error, String, Unit> {
    override fun invoke(error: Result.Error, message: String) {
        viewModel.viewModelScope.launch {
            viewModel._isLoading.emit(false)
            viewModel._message.emit(message)
        }

        // Called directly rather than inside the launched coroutine, so it does not wait for those
        // emits.
        viewModel.changeEditMode(true)
    }
}
