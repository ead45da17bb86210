/*
 * Renders a field that has options with children as one line of text built from the items that
 * OptionWithChild.toList returns.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.OptionWithChild

class OptionWithChildFieldRenderer @Inject constructor() : StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.OptionWithChild)


    /**
     * Item values are joined in list order with " - ", and a null value becomes empty text while
     * keeping its separator; for example, values "A" and "B" give "A - B".
     */
    override fun renderItem(field: IssueField): String? { return (field as OptionWithChild).toList().joinToString(" - ") { it.value.orEmpty() } }
}
