/*
 * Turns one IssueTypeDto into an IssueType field by field and holds no state, so one instance can
 * serve any number of calls.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.type.entity

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.type.remote.api.IssueTypeDto

class IssueTypeDataMapper @Inject constructor( ) {

    /**
     * The DTO's subtask flag becomes isSubtask; every other field keeps its name and value.
     */
    fun mapToData(dto: IssueTypeDto): IssueType {
        return IssueType(
            id = dto.id,
            name = dto.name,
            iconUrl = dto.iconUrl,
            isSubtask = dto.subtask,
            hierarchyLevel = dto.hierarchyLevel
        )
    }
}
