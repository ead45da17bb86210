/*
 * Converts service desk queue shortcuts between ServiceDeskQueueDto and ServiceDeskQueue in both
 * directions. Each method copies colorHex and name, then rebuilds the nested queue data from
 * fields, id, name and jql. The fields value is passed over directly rather than mapped element by
 * element.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.shortcuts.main.data.remote.shortcuts.QueueDataDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ServiceDeskQueueDto
import net.obrino.shortcuts.main.entity.shortcuts.QueueData
import net.obrino.shortcuts.main.entity.shortcuts.ServiceDeskQueue

class SdQueueMapper @Inject constructor() {

    fun mapToData(from: ServiceDeskQueueDto): ServiceDeskQueue = ServiceDeskQueue(colorHex = from.colorHex,
            name = from.name,
                queue = QueueData(
                        fields  = from.queue.fields,
                        id = from.queue.id,
                        name = from.queue.name,
                        jql = from.queue.jql
                )
    )

    /**
     * Mirror of mapToData, with QueueData becoming QueueDataDto.
     */
    fun mapToDto(from: ServiceDeskQueue): ServiceDeskQueueDto = ServiceDeskQueueDto(colorHex = from.colorHex,
            name = from.name,
            queue = QueueDataDto(
                    fields  = from.queue.fields,
                    id = from.queue.id,
                    name = from.queue.name,
                    jql = from.queue.jql
            )
    )
}
