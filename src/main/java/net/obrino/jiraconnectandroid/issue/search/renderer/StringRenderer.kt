/*
 * Shared contract for field renderers: each declares the field types it handles and turns one
 * field into text, while render merges several fields into one label.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

interface StringRenderer {
    val types : List<FieldType>

    fun renderItem(field: IssueField): String?

    fun groupList(value: List<String>?) =
        value?.filter { it.isNotEmpty() }?.joinToString(separator = ", ")

    fun render(field: List<IssueField>) : String? {

        val label = field.mapNotNull {
            renderItem(it)
        }

        // A single label is returned as is, even if empty; otherwise empty labels are dropped and
        // the rest joined, so ["A", "", "B"] gives "A, B" and no labels give "".
        return if (label.size == 1) label.first() else groupList(label)
    }
}
