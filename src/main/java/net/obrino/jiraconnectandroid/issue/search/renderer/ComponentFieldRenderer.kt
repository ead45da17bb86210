/*
 * Renders a component field as its name. FieldRenderer picks it when the schema type or item type
 * matches FieldType.Component.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.Component

class ComponentFieldRenderer @Inject constructor() : StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.Component)


    override fun renderItem(field: IssueField): String? {
        // The cast throws ClassCastException if it is given a field that is not a Component,
        // because FieldRenderer chooses renderers by schema and not by runtime class.
        return (field as Component).name
    }
}
