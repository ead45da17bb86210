package com.fenbenia.dashboards.common.repository

import net.obrino.jiraconnectandroid.core.network.utils.Result

/**
 * Hands the data of a successful result to handler (e.g. to cache it) and returns the result
 * unchanged.
 */
internal inline fun <T> Result<T>.success(handler: (T) -> Unit): Result<T> {
    if (this is Result.Success) {
        handler(data)
    }
    return this
}
