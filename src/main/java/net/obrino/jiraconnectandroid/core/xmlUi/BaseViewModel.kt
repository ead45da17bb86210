package net.obrino.jiraconnectandroid.core.xmlUi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.Provider

/**
 * The view model of a [BaseFragment]: it asks the fragment to navigate and to show error messages,
 * and gets the results of the pickers it opens.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Set by the fragment when it attaches.
     */
    var errorHandler: ErrorHandler? = null

    private val _navigate = MutableSharedFlow<Destination>(extraBufferCapacity = 16)
    val navigate: SharedFlow<Destination> = _navigate.asSharedFlow()

    private val _errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()

    protected val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Runs the block with [isLoading] set.
     */
    protected suspend fun <T> withLoading(block: suspend () -> T): T {
        _isLoading.value = true
        try {
            return block()
        } finally {
            _isLoading.value = false
        }
    }

    fun navigateTo(destination: Destination) {
        viewModelScope.launch { _navigate.emit(destination) }
    }

    /**
     * Shows the error's description, as the error handler words it.
     */
    fun handleError(error: Result.Error) {
        val throwable = error.error ?: IllegalStateException("Request failed, code ${error.statusCode}")
        val handler = errorHandler
        if (handler == null) {
            viewModelScope.launch { _errorMessage.emit(throwable.message ?: throwable.toString()) }
            return
        }
        handler.onThrowable(throwable) { report ->
            viewModelScope.launch { _errorMessage.emit(report.text) }
        }
    }

    /**
     * Hands what is picked in the provider's picker to [onPickerResultReceived].
     */
    fun subscribeForPickerResult(provider: Provider<*>) {
        viewModelScope.launch {
            provider.selectedItems.collect { items ->
                @Suppress("UNCHECKED_CAST")
                onPickerResultReceived(provider.requestCode, items as Set<Any>)
            }
        }
    }

    open fun onPickerResultReceived(requestKey: String, result: Set<Any>) {}
}
