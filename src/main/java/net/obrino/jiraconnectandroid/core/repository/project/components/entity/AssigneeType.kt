/*
 * Lists the four assignee-type choices that ProjectComponentData holds in its assigneeType field.
 */
package net.obrino.jiraconnectandroid.core.repository.project.components.entity

enum class AssigneeType {
    PROJECT_DEFAULT,
    COMPONENT_LEAD,
    PROJECT_LEAD,
    UNASSIGNED,
}
