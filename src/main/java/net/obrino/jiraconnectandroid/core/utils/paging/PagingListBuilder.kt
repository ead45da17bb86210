/*
 * Wires a RecyclerView into an endless list: it installs a particle adapter and an end-of-list
 * scroll detector, then builds a particle system whose root groups the item emitter with a
 * progress-row emitter. Callers add pages, toggle the progress row and edit items by id, and each
 * call goes to the matching emitter.
 */
package net.obrino.jiraconnectandroid.core.utils.paging

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.utils.particles.GroupEmitter
import net.obrino.jiraconnectandroid.core.utils.particles.ItemRenderer
import net.obrino.jiraconnectandroid.core.utils.particles.MultiParticleEmitter
import net.obrino.jiraconnectandroid.core.utils.particles.ParticleRecyclerAdapter
import net.obrino.jiraconnectandroid.core.utils.particles.ParticleSystem
import net.obrino.jiraconnectandroid.core.utils.particles.StaticParticleEmitter

class PagingListBuilder<T : Any>(
    itemList: RecyclerView,
    identifyItem: T.() -> Int,
    describeContent: T.() -> Int,
    itemsLeftToTriggerNextPage: Int = 10,
    @LayoutRes progressLayoutResId: Int = R.layout.paging_progress_item,
    itemRendererFactory: () -> ItemRenderer<T>,
    private val onEndReachedListener: () -> Unit,
) {
    private val pageEndDetector = PagingEndDetector(
        itemsLeftBeforeEnd = itemsLeftToTriggerNextPage,
        onEndReachedListener = onEndReachedListener
    )

    private val itemsEmitter = MultiParticleEmitter(identifyItem, describeContent, itemRendererFactory)

    /**
     * The progress row starts hidden until showPageProgress(true) is called.
     */
    private val progressEmitter = StaticParticleEmitter(progressLayoutResId).apply {
        enabled = false
    }

    init {
        val trackRecyclerAdapter = ParticleRecyclerAdapter()
        itemList.adapter = trackRecyclerAdapter
        itemList.addOnScrollListener(pageEndDetector)

        // Output goes to the adapter's setParticles; the system instance itself is not kept here.
        ParticleSystem(
            root = GroupEmitter(itemsEmitter, progressEmitter),
            output = trackRecyclerAdapter::setParticles
        )
    }

    /**
     * Clears the items and rewinds the end detector so paging can trigger again from the top; the
     * progress row keeps its current state.
     */
    fun reset() {
        itemsEmitter.clear()
        pageEndDetector.reset()
    }

    fun addPage(page: List<T>) = itemsEmitter.addItems(page)

    fun showPageProgress(progress: Boolean) {
        progressEmitter.enabled = progress
    }

    fun updateItem(itemId: Int, payload: Any?) {
        // The emitter takes the payload before the id.
        itemsEmitter.updateItem(payload, itemId)
    }

    fun setItem(item: T) {
        itemsEmitter.setItem(item)
    }

    fun removeItem(itemId: Int) {
        itemsEmitter.removeItem(itemId)
    }
}
