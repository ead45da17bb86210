/*
 * Generic flow factories. The shared flow keeps no replay, so its emissions reach only current
 * collectors.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.appBar

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal fun <T> mutableStateFlow(value: T) = MutableStateFlow(value)

internal fun <T> mutableSharedFlow() = MutableSharedFlow<T>()
