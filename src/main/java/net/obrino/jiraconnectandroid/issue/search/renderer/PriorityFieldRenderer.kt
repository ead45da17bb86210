/*
 * Renders a priority field as its name when the schema type or item type matches
 * FieldType.Priority.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.Priority

class PriorityFieldRenderer @Inject constructor(): StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.Priority)

    /**
     * The cast throws ClassCastException for fields that are not a Priority, and a null name stays
     * null.
     */
    override fun renderItem(field: IssueField): String? { return (field as Priority).name }
}
