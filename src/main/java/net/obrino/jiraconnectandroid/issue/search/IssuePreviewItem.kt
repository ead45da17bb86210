/*
 * Holds one issue's values for a search preview. The core fields may be null, and the rendered
 * extra field strings default to an empty list.
 */
package net.obrino.jiraconnectandroid.issue.search

import net.obrino.jiraconnectandroid.issue.custom.Sla
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.fields.Priority
import net.obrino.jiraconnectandroid.issue.fields.Status
import net.obrino.jiraconnectandroid.issue.fields.User
import net.obrino.jiraconnectandroid.issue.fields.Version
import net.obrino.jiraconnectandroid.issue.fields.Watch

data class IssuePreviewItem(
    val key: String?,
    val summary: String?,
    val versions: List<Version>?,
    val watch: Watch?,
    val priority: Priority?,
    val status: Status?,
    val assignee: User?,
    val reporter: User?,
    val issueType: IssueType?,
    val slaFields: List<Sla>?,
    val rawIssueData: String?,
    val additionalFieldsInfo: List<String> = emptyList()
) {
    /**
     * Null and empty slaFields both count as having no SLA fields.
     */
    fun hasSlaFields(): Boolean {
        if (slaFields.isNullOrEmpty()) return false
        return true
    }

}
