/*
 * Calls a callback once per drag when the user scrolls a RecyclerView downward by more than a
 * threshold in one scroll event. The once-only flag resets when scrolling becomes idle.
 */
package net.obrino.jiraconnectandroid.issue.search

import androidx.recyclerview.widget.RecyclerView

import net.obrino.jiraconnectandroid.core.CoreApp

internal class StartScrollListener(scrollSpeedThresholdInDpiPerScroll: Int, private val callback: () -> Unit) : RecyclerView.OnScrollListener() {

    private var called = false

    /**
     * Converts dp to pixels: at density 2.0, a threshold of 10 gives 20 px, so dy must exceed 20.
     */
    private val triggerThresholdInPixel: Float = (CoreApp.context.resources.displayMetrics.density * scrollSpeedThresholdInDpiPerScroll)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > triggerThresholdInPixel && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            tryToCallback()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            called = false
        }
    }

    private fun tryToCallback() {
        if (!called) {
            called = true
            callback()
        }
    }
}
