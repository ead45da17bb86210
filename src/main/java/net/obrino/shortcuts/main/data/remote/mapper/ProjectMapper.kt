/*
 * Converts project shortcuts between ProjectDto and the Project entity, in both directions. Each
 * method copies colorHex and name and rebuilds the nested project data from id, key and name. It
 * passes the project's avatar URLs through the injected AvatarMapper, using mapToData for the
 * entity side and mapToDto for the DTO side.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper
import net.obrino.shortcuts.main.data.remote.shortcuts.ProjectDataDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ProjectDto
import net.obrino.shortcuts.main.entity.shortcuts.Project
import net.obrino.shortcuts.main.entity.shortcuts.ProjectData

class ProjectMapper @Inject constructor(private val avatarMapper: AvatarMapper) {

    fun mapToData(from: ProjectDto): Project = Project(colorHex = from.colorHex,
            name = from.name,
            project = ProjectData(
                    id = from.project.id,
                    key = from.project.key,
                    name = from.project.name,
                    avatarUrls = avatarMapper.mapToData(from.project.avatarUrls)
            )
    )

    /**
     * Only avatarUrls involves a conversion here; the remaining fields are plain copies.
     */
    fun mapToDto(from: Project): ProjectDto = ProjectDto(colorHex = from.colorHex,
            name = from.name,
            project = ProjectDataDto(
                    id = from.project.id,
                    key = from.project.key,
                    name = from.project.name,
                    avatarUrls =  avatarMapper.mapToDto(from.project.avatarUrls)
            )
    )

}
