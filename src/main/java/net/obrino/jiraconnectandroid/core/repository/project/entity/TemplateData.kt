/*
 * Describes one project template; only its two description texts may be null.
 */
package net.obrino.jiraconnectandroid.core.repository.project.entity

data class TemplateData(
    val name: String,
    val iconUrl: String,
    val projectTypeKey: String,
    val projectTemplateModuleCompleteKey: String,
    val longDescriptionContent: String?,
    val description: String?,
)
