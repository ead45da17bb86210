/*
 * Continuation for requestItems that records its resume outcome and step label, then calls
 * requestItemsSuspendImpl again.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [ItemsPickerConfig.requestItems]; resuming re-enters the suspend implementation.
 */
internal class RequestItemsContinuation<T>(
    private val config: ItemsPickerConfig<T>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilled: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the outcome this continuation was resumed with, before re-entering.
        this.result = result
        // Sets the sign bit and keeps the lower bits, so label 2 becomes Int.MIN_VALUE or 2, which
        // is a negative number.
        label = label or Integer.MIN_VALUE
        return ItemsPickerConfig.requestItemsSuspendImpl(config, null, this)
    }
}
