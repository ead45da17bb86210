/*
 * Renders a version issue field as text by taking its name, for use through the shared
 * StringRenderer combining logic.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.Version

class VersionFieldRenderer @Inject constructor() : StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.Version)

    override fun renderItem(field: IssueField): String? {
        // The cast is unchecked, so a field of another class throws ClassCastException; a null
        // name is dropped by render.
        return (field as Version).name
    }
}
