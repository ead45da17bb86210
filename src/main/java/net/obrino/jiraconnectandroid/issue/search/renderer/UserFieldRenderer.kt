/*
 * Renders a user issue field as text by taking the user's display name, combined by the shared
 * StringRenderer logic.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldType
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.User

class UserFieldRenderer @Inject constructor() : StringRenderer {
    override val types: List<FieldType> = listOf(FieldType.User)

    override fun renderItem(field: IssueField): String? {
        // The cast is unchecked, so a field of another class throws ClassCastException; a null
        // display name is dropped by render.
        return (field as User).displayName
    }
}
