/*
 * Maps a project DTO either to the picker's ProjectModel or to the ProjectData entity. Both copy
 * the same scalar fields and project keys, and differ only in id wrapping and avatar handling.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.entity.AvatarUrls
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectData
import net.obrino.jiraconnectandroid.project.picker.ProjectModel
import net.obrino.jiraconnectandroid.project.picker.project.data.remote.api.ProjectDto

class ProjectMapper @Inject constructor() {

    /**
     * The model gets one avatar URL. For example, with avatar48 null and avatar32 set it takes
     * avatar32, and it is null when avatarUrls itself is null or all three sizes are null.
     */
    fun toModel(dto: ProjectDto) = ProjectModel(
        id = Identifier(dto.id),
        key = dto.key,
        name = dto.name,
        // largest available avatar first
        avatarUrl = dto.avatarUrls?.avatar48 ?: dto.avatarUrls?.avatar32 ?: dto.avatarUrls?.avatar24,
        projectTypeKey = dto.projectTypeKey,
        isPrivate = dto.isPrivate,
        projectKeys = dto.projectKeys,
    )

    /**
     * The data form keeps each avatar size separately and the id as a raw value; avatar16 is
     * always null because no 16 size is read from the DTO.
     */
    fun toData(dto: ProjectDto) = ProjectData(
        id = dto.id,
        key = dto.key,
        name = dto.name,
        avatarUrls = AvatarUrls(
            avatar48 = dto.avatarUrls?.avatar48,
            avatar32 = dto.avatarUrls?.avatar32,
            avatar24 = dto.avatarUrls?.avatar24,
            avatar16 = null,
        ),
        projectTypeKey = dto.projectTypeKey,
        isPrivate = dto.isPrivate,
        projectKeys = dto.projectKeys,
    )
}
