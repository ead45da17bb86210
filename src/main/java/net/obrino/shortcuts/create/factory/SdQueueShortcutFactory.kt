/*
 * Creates a service desk queue shortcut from the queue the user chose, named after the queue.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.QueueData
import net.obrino.shortcuts.main.entity.shortcuts.ServiceDeskQueue
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class SdQueueShortcutFactory @Inject constructor() : ShortcutFactory {

    override val type: ShortcutsType = ShortcutsType.SdQueue
    override fun getRequiredData() = RequestData.SdQueue

    override fun createShortcut(data: ShortcutData): Shortcut {
        // Requires the SdQueue variant; any other subtype throws on the cast. Fields, id, name and
        // JQL are passed to QueueData by position in that order, which must match its constructor.
        val queue = (data as ShortcutData.SdQueue)
        return ServiceDeskQueue(
            name = queue.queue.name, queue = QueueData(
                queue.queue.fields,
                queue.queue.id,
                queue.queue.name,
                queue.queue.jql
            )
        )
    }
}
