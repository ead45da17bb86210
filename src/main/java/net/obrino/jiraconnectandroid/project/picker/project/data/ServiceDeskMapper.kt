/*
 * Maps service desk DTOs into repository entities. Desk items get their own id and project id
 * wrapped as Identifiers, and queues take whichever of two alternative response fields is present.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.Queue
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.entity.ServiceDeskItemModel
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.SdQueueDto
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ServiceDeskItemDto

class ServiceDeskMapper @Inject constructor() {

    fun toModel(dto: ServiceDeskItemDto) = ServiceDeskItemModel(
        id = Identifier(dto.id),
        key = dto.key,
        name = dto.name,
        description = dto.description,
        projectId = Identifier(dto.projectId),
    )

    /**
     * Each field prefers its first source: fields null with columns ["summary"] gives ["summary"],
     * and both null gives an empty list. jql falls back from completeJql to jql to "", and count
     * is used only when issueCount is null.
     */
    fun toModel(dto: SdQueueDto) = Queue(
        fields = dto.fields ?: dto.columns ?: emptyList(),
        name = dto.name,
        id = dto.id,
        jql = dto.completeJql ?: dto.jql ?: "",
        issueCount = dto.issueCount ?: dto.count,
    )
}
