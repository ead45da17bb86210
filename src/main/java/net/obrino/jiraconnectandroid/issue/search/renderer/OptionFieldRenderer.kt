/*
 * Renders option fields of either FieldType.Option or FieldType.Option2 as the option's value
 * text.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.Option

class OptionFieldRenderer @Inject constructor(): StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.Option, FieldType.Option2)

    /**
     * Both types are cast to Option, so every field routed here under either type must be an
     * Option instance.
     */
    override fun renderItem(field: IssueField): String? {  return (field as Option).value }
}
