/*
 * Shows one service desk queue as a Groupie list row, putting its name and issue count into the
 * bound views and passing the queue to the supplied callback when the row is tapped. Because
 * isSameAs treats any two queue items as the same row, change detection depends on
 * hasSameContentAs comparing the wrapped queues.
 */
package net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.list

import android.view.View
import com.xwray.groupie.Item
import net.obrino.jiraconnectandroid.core.databinding.ListItemSdqueueBinding
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.jiraconnectandroid.core.xmlUi.views.setTextOrHide
import net.obrino.jiraconnectandroid.jiraconnect.R

class ServiceDeskQueueListItem(
    private val queue: Queue,
    private val onClickAction: (Queue) -> Unit
) : BaseListItem<ListItemSdqueueBinding>(R.layout.list_item_sdqueue) {

    override fun initializeViewBinding(view: View): ListItemSdqueueBinding {
        return ListItemSdqueueBinding.bind(view)
    }

    override fun bind(viewBinding: ListItemSdqueueBinding, position: Int) {
        viewBinding.value.text = queue.name

        viewBinding.count.setTextOrHide(queue.issueCount.toString())

        // The listener is set again on each bind, so a recycled row calls back with this item's
        // queue rather than one from an earlier binding.
        viewBinding.root.setOnClickListener {
            onClickAction.invoke(queue)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ServiceDeskQueueListItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // A non-queue item gives null here, which never equals the queue, so the result is false.
        return (other as? ServiceDeskQueueListItem)?.queue == queue
    }
}
