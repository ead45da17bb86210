/*
 * A shortcut to a service desk queue, drawn with a queue icon and an orange default color.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import android.os.Parcelable
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.shortcuts.R

data class ServiceDeskQueue(
        override val colorHex: String = "#e05126",
        override val name: String,
        val queue: QueueData
) : Shortcut(colorHex, name) {
    override val imgRes: Int = R.drawable.ic_sd_queue
}

/**
 * The filter takes the queue's JQL and name, not the shortcut's name, with id -1.
 */
fun ServiceDeskQueue.toFilterData(): Parcelable = IssueFilter(-1, queue.jql, queue.name, false)
