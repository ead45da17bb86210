/*
 * Renders a project field as its name when the schema type or item type matches FieldType.Project.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.Project

class ProjectFieldRenderer @Inject constructor() : StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.Project)

    /**
     * The cast throws ClassCastException for fields that are not a Project, and a null name is
     * passed on unchanged.
     */
    override fun renderItem(field: IssueField): String? { return (field as Project).name }
}
