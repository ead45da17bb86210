package net.obrino.jiraconnectandroid.core.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.getHttpErrorMessage
import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import retrofit2.HttpException

inline fun <reified T> Flow<T>.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the lifecycle falls below the state and starts again on
        // re-entry, so a cold flow is collected anew each time.
        lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            this@collectOnLifecycle.collect { value ->
                block(value)
            }
        }
    }
}

fun Result<Any>.handleError(
    defaultMessage: String = CoreApp.getString(R.string.error_message),
    additionalHandler: (Result.Error, message: String) -> Unit = { error, message ->
        LogUtilities.logException("Error With rest call. $message", error?.error)
    }
): Result<Any> {
    if (this is Result.Error) {
        // Non-HTTP errors give a null code and are always reported.
        val code = (error as? HttpException)?.code()
        // HTTP exceptions carrying a 2xx code are not reported
        if (code == null || code !in 200..299) {
            // Runs even when no message is found; a null or blank message falls back to
            // defaultMessage.
            error?.getHttpErrorMessage().let { message ->
                additionalHandler(
                    this,
                    if (!message.isNullOrBlank()) message else defaultMessage
                )
            }
        }
    }
    // Returns the receiver unchanged so calls can chain.
    return this
}
