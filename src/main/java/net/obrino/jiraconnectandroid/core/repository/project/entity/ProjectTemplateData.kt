/*
 * Groups a list of project templates under a single template type.
 */
package net.obrino.jiraconnectandroid.core.repository.project.entity

data class ProjectTemplateData(
    val type: TemplateTypeData,
    val projectTemplates: List<TemplateData>,
)
