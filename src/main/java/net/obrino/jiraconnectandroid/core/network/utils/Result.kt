/*
 * Result is either Success, holding data, status code, cache flag and creation time, or Error,
 * holding a throwable and status code; the extensions chain and inspect them. An Error holding a
 * retrofit HttpException with a 2xx code counts as success in isSuccess, onError and
 * onErrorReturnNext, and also in mapToData and onSuccess when the result type is Unit. map,
 * flatMap and mapSafe transform only successes and pass errors through unchanged.
 */
package net.obrino.jiraconnectandroid.core.network.utils

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import java.util.Date
import retrofit2.HttpException

sealed class Result<out T> {

    companion object {
        fun success() = Result.Success(Unit)
        fun error(error: Throwable? = null) = Error(error)
        /**
         * Copies the response's error and code, so statusCode holds the HTTP code instead of -1.
         */
        fun error(error: NetworkResponse.Error) = net.obrino.jiraconnectandroid.core.network.utils.Result.Error(error.error, error.code)


        fun <T> success(data: T, fromCache: Boolean = false) = Result.Success(data, fromCache = fromCache)
    }

    data class Success<out T>(val data: T, val statusCode: Int = -1,
                              val fromCache: Boolean = false,
                              val timestamp: Long = Date().time)
        : Result<T>()

    data class Error(val error: Throwable?, val statusCode: Int = -1) : Result<Nothing>()
}

val <T> Result<T>.isSuccess: Boolean
    get() {
        when (this) {
            is Result.Success -> {
                return true
            }

            is Result.Error -> {
                // A null or non-HTTP error gives a null code, which is not in the range, so the
                // result is false; an HttpException with code 204 gives true.
                return (this.error as? HttpException)?.code() in (200..299)
            }
        }
    }

inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> {
    return when (this) {
        is Result.Success -> Result.Success(transform(this.data), statusCode, fromCache, timestamp)
        is Result.Error -> this
    }
}

/**
 * The transform's Result replaces this one entirely, including its status code, cache flag and
 * timestamp.
 */
inline fun <T, reified R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> {
    return when (this) {
        is Result.Success -> transform(this.data)
        is Result.Error -> this
    }
}

inline fun <reified T> Result<T>.mapToData(): T? {
    return when (this) {
        is Result.Success -> this.data
        is Result.Error -> {
            (this.error as? HttpException)?.code()?.let { code ->
                if (code in 200..299 && T::class == Unit::class) {
                    // Only Unit can be produced without data. Other types with a 2xx code, non-2xx
                    // codes and non-HTTP errors all give null.
                    Unit as T
                } else {
                    null
                }
            }
        }
    }
}

inline fun <T, R> Result<T>.mapSafe(transform: (T) -> R): Result<R> {
    return when (this) {
        is Result.Success -> {
            try {
                // Unlike map, an exception from transform becomes an Error with statusCode -1
                // instead of propagating.
                Result.Success(transform(this.data), statusCode, fromCache, timestamp)
            } catch (t: Throwable) {
                Result.Error(t)
            }
        }
        is Result.Error -> this
    }
}

inline fun <T> Result<T>.onError(
    handler: (Result.Error) -> Unit
): Result<T> {
    // The handler runs for any Error except a 2xx HttpException, including an Error whose
    // throwable is null.
    if (this is Result.Error
        && (this.error as? HttpException)?.code() !in (200..299)
    ) {
        handler(this)
    }
    return this
}

inline fun <T, R> Result<T>.onSuccessReturnNext(
    handler: (Result<T>) -> Result<R>
): Result<R> {
    return when (this) {
        is Result.Success -> {
            handler(this)
        }
        is Result.Error -> {
            this
        }
    }
}

inline fun <T> Result<T>.onErrorReturnNext(
    handler: (Result<T>) -> Result<T>
): Result<T> {
    return when (this) {
        is Result.Success -> {
            this
        }
        is Result.Error -> {
            if ((this.error as? HttpException)?.code() in (200..299)) {
                this
            } else {
                handler(this)
            }
        }
    }
}

inline fun <T> Result<T>.returnNextIf(
    condition: (Result<T>) -> Boolean,
    handler: (Result<T>) -> Result<T>
): Result<T> {
    return if (condition(this)) {
        handler(this)
    } else {
        this
    }
}

inline fun <reified T> Result<T>.onSuccess(
    handler: (Result.Success<T>) -> Unit
): Result<T> {
    // A 2xx HTTP error on a Unit result is reported as a fresh Success(Unit) with a new timestamp,
    // yet the original Error is still returned.
    if (this is Result.Error // HttpException(code=200..299)
        && (this.error as? HttpException)?.code() in (200..299)
        && T::class == Unit::class) {
        handler(Result.success(Unit as T))
    }
    if (this is Result.Success) {
        handler(this)
    }
    return this
}

inline fun <T> Result<T>.doFinally(
    handler: (Result<T>) -> Unit
): Result<T> {
    handler(this)
    return this
}

/**
 * The data of a success, or null for an error.
 */
fun <T> Result<T>.dataOrNull(): T? = (this as? Result.Success)?.data

fun <T> Result<T>.responseOrNull(): T? = dataOrNull()
