package net.obrino.shortcuts.main.presentation

import net.obrino.jiraconnectandroid.core.network.utils.Result
import retrofit2.HttpException

/**
 * Runs handler when the result is an Error that still carries a 2xx HTTP code (a request that
 * went through but whose body could not be read).
 */
internal inline fun <T> Result<T>.onHttpSuccess(handler: (Result.Error) -> Unit): Result<T> {
    if (this is Result.Error && (error as? HttpException)?.code() in 200..299) {
        handler(this)
    }
    return this
}
