/*
 * Defines a list row for a service desk queue that shows the queue name and its issue count. A
 * click does not change the row itself; it reports the queue and the opposite of isSelected to the
 * optional callback. A new item with the new selection state is then needed for the diff methods
 * to see a change.
 */
package net.obrino.shortcuts.create.list

import android.view.View

import com.xwray.groupie.Item

import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.databinding.ListItemSdqueueBinding
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.xmlUi.views.list.BaseListItem
import net.obrino.jiraconnectandroid.core.xmlUi.views.setTextOrHide

class ServiceDeskQueueListItem(
    private val queue: Queue,
    private val isSelected: Boolean = false,
    private val onSelectionChanged: ((queue: Queue, isSelected: Boolean) -> Unit)? = null
) : BaseListItem<ListItemSdqueueBinding>(R.layout.list_item_sdqueue) {

    override fun bind(viewBinding: ListItemSdqueueBinding, position: Int) {
        viewBinding.value.text = queue.name
        // The count is always turned into text, so a queue with issueCount 0 is passed to
        // setTextOrHide as "0".
        viewBinding.count.setTextOrHide(queue.issueCount.toString())

        // With isSelected false a click reports true, and with true it reports false; when
        // onSelectionChanged is null the click does nothing.
        viewBinding.root.setOnClickListener {
            onSelectionChanged?.invoke(queue, !isSelected)
        }
    }

    override fun initializeViewBinding(view: View) = ListItemSdqueueBinding.bind(view)

    /**
     * Both queue equality and isSelected are compared, so the same queue with a flipped selection
     * counts as changed and is rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? ServiceDeskQueueListItem)?.queue == queue
                && (other as? ServiceDeskQueueListItem)?.isSelected == isSelected
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ServiceDeskQueueListItem
    }
}
