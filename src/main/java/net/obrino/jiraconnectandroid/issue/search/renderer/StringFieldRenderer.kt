/*
 * Renders a plain string issue field as text by returning its value, combined by the shared
 * StringRenderer logic.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.StringField

class StringFieldRenderer @Inject constructor() : StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.Str)

    override fun renderItem(field: IssueField): String? {
        // The cast is unchecked, so a field of another class throws ClassCastException; a null
        // value is dropped by render.
        return (field as StringField).value
    }
}
