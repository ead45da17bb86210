/*
 * Suspending setup contract that takes an optional string-keyed map, empty by default, and returns
 * R.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

interface InitializableSuspended<R> {
    suspend fun <T> init(map: Map<String, T> = emptyMap()): R
}
