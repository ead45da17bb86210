/*
 * Holds a form template's id and name plus the identifier lists linking it to portal, recommended
 * and issue-create request or issue types.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

import net.obrino.jiraconnectandroid.core.entity.Identifier

data class FormTemplateIndexEntry(
    val id: String,
    val name: String,
    val portalRequestTypeIds: List<Identifier>,
    val recommendedIssueRequestTypeIds: List<Identifier>,
    val issueCreateIssueTypeIds: List<Identifier>,
    val issueCreateRequestTypeIds: List<Identifier>,
)
