/*
 * Bridges AsyncLayoutInflater's callback into a coroutine by resuming the stored continuation with
 * the inflated view.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import android.view.View
import android.view.ViewGroup

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Listener for [AsyncLayoutInflater.inflate] results, yielding the inflated view to a continuation
 */
private class InflateFinishedListener(
    private val continuation: Continuation<View>
) : AsyncLayoutInflater.OnInflateFinishedListener {
    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        // Resource id and parent are ignored. A continuation may be resumed only once, so each
        // listener instance serves one inflation.
        continuation.resume(view)
    }
}
