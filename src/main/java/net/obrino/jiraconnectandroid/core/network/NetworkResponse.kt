package net.obrino.jiraconnectandroid.core.network

import net.obrino.jiraconnectandroid.core.network.utils.Result

/**
 * What a Retrofit call declared with this return type gives: never an exception, either the body
 * with its HTTP code or the error. A 2xx answer without a body is an Error holding an
 * HttpException with that code (see Result.isSuccess).
 */
sealed class NetworkResponse<out T> {

    data class Success<out T>(val body: T, val code: Int) : NetworkResponse<T>()

    /**
     * code is the HTTP status, or -1 when no answer came (e.g. no connection).
     */
    data class Error(val error: Throwable?, val code: Int) : NetworkResponse<Nothing>()
}

fun <T> NetworkResponse<T>.mapToResult(): Result<T> = when (this) {
    is NetworkResponse.Success -> Result.Success(body, statusCode = code)
    is NetworkResponse.Error -> Result.error(this)
}

@JvmName("mapResponseToResult")
fun <T> mapToResult(response: NetworkResponse<T>): Result<T> = response.mapToResult()
