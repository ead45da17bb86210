package net.obrino.jiraconnectandroid.agile.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function (lambda) into something that can be added to LiveData as an [Observer].
 * This can later be removed, and exposes the same equality check as the original lambda.
 */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /*
     * Uses the equality implementation of the original lambda.
     */
    override fun equals(other: Any?): Boolean {
        // A separate adapter around the same lambda compares equal, so it can remove the
        // registered observer.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /*
     * Call the original lambda,
     */
    override fun onChanged(t: T) = function(t)
}
