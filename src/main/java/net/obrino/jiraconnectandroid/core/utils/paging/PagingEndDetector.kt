/*
 * Scroll listener that calls onEndReachedListener once the last visible row comes within a
 * threshold of the list end. It acts only when the list uses a LinearLayoutManager.
 */
package net.obrino.jiraconnectandroid.core.utils.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingEndDetector(
    private val itemsLeftBeforeEnd: Int,
    private val onEndReachedListener: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Item position that was last reported
     */
    private var lastTriggeredItemPosition = 0

    fun reset() {
        lastTriggeredItemPosition = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val linearLayoutManager = recyclerView.layoutManager
        (linearLayoutManager as? LinearLayoutManager)?.apply {
            val lastVisibleItemPosition = findLastVisibleItemPosition()
            val itemsLeft = itemCount - lastVisibleItemPosition
            // With threshold 10 and 50 items, last visible 41 leaves 9 and fires; it fires again
            // only at a higher position, and -1 (nothing visible) never passes.
            if (itemsLeft < itemsLeftBeforeEnd && lastTriggeredItemPosition < lastVisibleItemPosition) {
                lastTriggeredItemPosition = lastVisibleItemPosition
                this@PagingEndDetector.onEndReachedListener()
            }
        }
    }
}
