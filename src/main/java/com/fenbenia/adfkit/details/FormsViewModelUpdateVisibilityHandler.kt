package com.fenbenia.adfkit.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.network.utils.Result

/**
 * Error handler for the "update visibility" request: stops loading and shows the error message.
 */
internal class FormsViewModelUpdateVisibilityHandler(
    private val model: FormsViewModel
) : (Result.Error, String) -> Unit {
    override fun invoke(error: Result.Error, message: String) {
        model.viewModelScope.launch {
            // The value is set directly; only the message needs the coroutine, because emit
            // suspends.
            model._isLoading.value = false
            model._message.emit(message)
        }
    }
}
