/*
 * Wraps a Context so callers can resolve string resources, either plain or with values spread as
 * format arguments.
 */
package net.obrino.jiraconnectandroid.core.utils

import android.content.Context
import androidx.annotation.StringRes

class ResourceManager(private val context: Context) {
    fun getString(@StringRes res: Int): String {
        return context.getString(res)
    }

    fun getString(@StringRes res: Int, values: Array<Any>): String {
        return context.getString(res, *values)
    }
}
