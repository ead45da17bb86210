/*
 * Provides a ViewModel base that exposes dark-theme, title and loading state flows and an error
 * message stream for Compose screens, plus helpers for failed rest results. The member handleError
 * turns a non-2xx error into a message on the message stream and hands the throwable to a handler.
 * The top-level handleError instead passes the error result and its resolved text to a callback.
 * collectOnLifecycle lets a lifecycle owner consume any of these flows only while it is in at
 * least a given state.
 */
package net.obrino.jiraconnectandroid.core.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.R

open class BaseComposeViewModel : ViewModel() {

    private val _darkTheme = MutableStateFlow(false)

    val darkTheme: StateFlow<Boolean> = _darkTheme.asStateFlow()

    /**
     * The emit runs in viewModelScope, so it is dropped if the ViewModel is cleared before it
     * runs.
     */
    fun changeDarkMode(darkMode: Boolean) {
        viewModelScope.launch {
            _darkTheme.emit(darkMode)
        }
    }

    val _title = MutableStateFlow("")

    val title: StateFlow<String> = _title.asStateFlow()

    /**
     * This flow has no replay or buffer, so a message emitted while nothing collects is lost, and
     * a late collector never sees earlier messages.
     */
    val _message = MutableSharedFlow<String?>()

    /**
     * Error messages; use [clearError] / [handleError] to manage them.
     */
    val message: SharedFlow<String?> = _message.asSharedFlow()

    fun clearError() {
        // A null emission tells collectors to clear the error currently shown.
        viewModelScope.launch { _message.emit(null) }
    }

    /**
     * For an error result that is not an HTTP 2xx response, emits the HTTP error
     * message (or [defaultMessage]) and passes the error to [additionalHandler].
     */
    fun Result<Any>.handleError(
        defaultMessage: String? = null,
        additionalHandler: (Throwable?) -> Unit = {
            LogUtilities.logException("Error With rest call, please check logs for additional info", it)
        }
    ): Result<Any> {
        if (this is Result.Error) {
            val isHttpSuccess = when (this.error) {
                is HttpException -> (this.error as HttpException).code() in 200..299
                else -> false
            } || this is Result.Success<*>
            if (isHttpSuccess.not()) {
                // The text comes from the throwable, else from defaultMessage; if both are null
                // nothing is emitted, but additionalHandler still runs below.
                val messageHttp = this.error?.getHttpErrorMessage() ?: defaultMessage
                messageHttp?.let {
                    viewModelScope.launch {
                        LogUtilities.log("emitting message $it")
                        _message.emit(it)
                    }
                }
                additionalHandler(this.error)
            }
        }
        return this
    }

    val _isLoading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
}

inline fun <reified T> Flow<T>.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle starts collecting when the owner reaches state, cancels when it drops
        // below and restarts on return; with STARTED, collection stops at onStop.
        lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            this@collectOnLifecycle.collect { value ->
                block(value)
            }
        }
    }
}

/**
 * When omitted, defaultMessage is read from the string resource through CoreApp on each call.
 */
fun <T> Result<T>.handleError(
    defaultMessage: String = CoreApp.getString(R.string.error_message),
    additionalHandler: (Result.Error, message: String) -> Unit = { error, message ->
        LogUtilities.logException("Error With rest call. $message", error?.error)
    }
): Result<T> {
    if (this is Result.Error) {
        // Errors that are not HTTP exceptions give a null code and are always reported; for
        // example a 404 is reported and a 204 is skipped.
        val code = (error as? HttpException)?.code()
        // HTTP exceptions carrying a 2xx code are not reported
        if (code == null || code !in 200..299) {
            // let is called on a possibly null message, so the handler runs either way; a null or
            // blank message is replaced by defaultMessage.
            error?.getHttpErrorMessage().let { message ->
                additionalHandler(
                    this,
                    if (!message.isNullOrBlank()) message else defaultMessage
                )
            }
        }
    }
    return this
}
