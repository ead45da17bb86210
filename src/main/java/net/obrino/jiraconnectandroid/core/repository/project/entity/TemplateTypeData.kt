/*
 * Names a project type by key, with an optional base64 icon string.
 */
package net.obrino.jiraconnectandroid.core.repository.project.entity

data class TemplateTypeData(
    val projectTypeKey: String,
    val name: String,
    val base64icon: String?,
)
