/*
 * Converts between the template DTOs and the repository's template data types. mapToData copies
 * the type's key, display key and icon, and maps each template, prefixing its icon URL with
 * CoreApp.baseUrl. mapToDto turns one TemplateData back into a TemplateDto.
 */
package net.obrino.jiraconnectandroid.project.create.data

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectTemplateData
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateData
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateTypeData

class ProjectTemplateMapper @Inject constructor() {

    fun mapToData(dto: ProjectTemplateTypeDto): ProjectTemplateData {
        val projectType = dto.type

        return ProjectTemplateData(
            TemplateTypeData(
                projectType.projectTypeKey,
                projectType.projectTypeDisplayKey,
                projectType.icon,
            ),
            dto.projectTemplates.map { templateDto ->
                TemplateData(
                    templateDto.name,
                    CoreApp.baseUrl + templateDto.iconUrl,
                    templateDto.projectTypeKey,
                    templateDto.projectTemplateModuleCompleteKey,
                    templateDto.longDescriptionContent,
                    templateDto.description
                )
            }
        )
    }

    /**
     * iconUrl is copied unchanged, so a value produced by mapToData keeps the baseUrl prefix added
     * there. The fifth argument is always null because TemplateData holds no matching value.
     */
    fun mapToDto(from: TemplateData) = TemplateDto(
        from.name,
        from.iconUrl,
        from.projectTypeKey,
        from.projectTemplateModuleCompleteKey,
        null,
        from.longDescriptionContent,
        from.description
    )
}
