/*
 * Converts project components between the network DTO shape and the repository data shape.
 * AvatarMapper handles avatar URLs in both directions. mapToData builds a full data record from a
 * DTO. mapUserDataToDto converts only a lead user back to a DTO, which the repository uses when
 * creating or updating a component.
 */
package net.obrino.jiraconnectandroid.project.components.data

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.project.components.entity.AssigneeType
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentUserData
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentDto
import net.obrino.jiraconnectandroid.project.components.data.remote.api.ProjectComponentUserDto

class ProjectComponentsMapper @Inject constructor(
    private val avatarMapper: AvatarMapper
) {
    fun mapToData(dto: ProjectComponentDto): ProjectComponentData {
        // The assignee type string is matched to an AssigneeType constant name ignoring case. A
        // string that matches no constant makes first throw NoSuchElementException. Arguments
        // after lead are passed by position, in constructor order.
        return ProjectComponentData(
            id = dto.id,
            name = dto.name,
            description = dto.description,
            lead = dto.lead?.let {
                // A lead is built only when the DTO has one, so a null lead stays null.
                ProjectComponentUserData(it.key, it.name, it.accountId, it.displayName, avatarMapper.mapToData(it.avatarUrls))
            },
            AssigneeType.values().first { attribute -> attribute.name.equals(dto.assigneeType, true) },
            dto.realAssigneeType,
            dto.project,
            dto.projectId
        )
    }
    fun mapUserDataToDto(lead: ProjectComponentUserData) : ProjectComponentUserDto {
        return ProjectComponentUserDto(lead.key, lead.name, lead.accountId,
            lead.displayName, avatarMapper.mapToDto(lead.avatarUrls)
        )
    }
}
