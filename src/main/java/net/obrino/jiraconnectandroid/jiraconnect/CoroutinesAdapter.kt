/*
 * Runs coroutines in the lifecycle owner's scope, so they end when the owner is destroyed. The
 * bind and collect methods wrap their work in repeatOnLifecycle(STARTED), which starts it each
 * time the owner reaches STARTED and cancels it when the owner drops below that state.
 */
package net.obrino.jiraconnectandroid.jiraconnect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer

class CoroutinesAdapter(private val lifecycleOwner: LifecycleOwner) {
    fun launch(block: suspend () -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            block.invoke()
        }
    }

    /**
     * The runnable is not suspending, so it runs once per start and then the block returns; it
     * runs again after each restart.
     */
    fun bindToLifecycle(runnable: Runnable) {
        launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                runnable.run()
            }
        }
    }

    /** Returns the collection's job, which stops it when cancelled. */
    fun <T> collect(flow: Flow<T>, consumer: Consumer<T>): Job {
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    consumer.accept(it)
                }
            }
        }
    }

    // Only passes on values that are followed by 500 ms without a new emission.
    fun <T> collectDebounced(flow: Flow<T>, consumer: Consumer<T>) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Debounce sits inside the repeating block, so stopping drops any value still
                // waiting out its 500 ms.
                flow.debounce(500).collect {
                    consumer.accept(it)
                }
            }
        }
    }
}
