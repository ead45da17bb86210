package net.obrino.jiraconnectandroid.core.network.utils

import net.obrino.jiraconnectandroid.core.network.NetworkResponse
import java.util.Date

/**
 * A statusCode of -1 means no code was supplied.
 */
sealed class Result<out T> {

    companion object {
        fun success() = Result.Success(Unit)
        fun error(error: Throwable? = null) = Error(error)
        /**
         * Carries the NetworkResponse's code; the other factories leave it at -1.
         */
        fun error(error: NetworkResponse.Error) = net.obrino.jiraconnectandroid.core.network.utils.Result.Error(error.error, error.code)


        fun <T> success(data: T, fromCache: Boolean = false) = Result.Success(data, fromCache = fromCache)
    }

    /**
     * timestamp is set at construction, in epoch milliseconds.
     */
    data class Success<out T>(val data: T, val statusCode: Int = -1,
                              val fromCache: Boolean = false,
                              val timestamp: Long = Date().time)
        : Result<T>()

    data class Error(val error: Throwable?, val statusCode: Int = -1) : Result<Nothing>()
}
