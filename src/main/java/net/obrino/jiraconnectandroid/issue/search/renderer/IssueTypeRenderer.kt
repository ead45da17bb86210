/*
 * Renders an issue type field as its name when the schema type or item type matches
 * FieldType.IssueType.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.IssueType

class IssueTypeRenderer @Inject constructor(): StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.IssueType)

    override fun renderItem(field: IssueField): String? {
        // The cast fails with ClassCastException for any field that is not an IssueType, and a
        // null name stays null.
        return (field as IssueType).name
    }
}
