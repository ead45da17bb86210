/*
 * Contract that renders one issue field, picked by its key, as a preview string.
 */
package net.obrino.jiraconnectandroid.core.repository.issue

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema

interface IssueFieldPreviewHelper {
    fun getFieldPreview(key: String, issue: IssueWithSchema): String
}
