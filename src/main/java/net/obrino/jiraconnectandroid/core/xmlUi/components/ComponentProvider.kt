/*
 * Contract for a titled, keyed component whose type tells callers whether its items are fragments
 * or group lists.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

import android.os.Bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface ComponentProvider<T> {

    val componentTitle: String
    val componentKey : String

    enum class Type { Fragment, Groups}
    fun type() : Type

    suspend fun isEnabled(args: Bundle): Boolean
    /**
     * By default this emits nothing, so a provider that does not override it yields no items.
     */
    suspend fun getItems(scope: CoroutineScope): Flow<T> = emptyFlow()

}
