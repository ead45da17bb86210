/*
 * A catch-all factory that accepts any field but yields no renderers, so any field it handles
 * shows nothing.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer

import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

class UnknownFieldRenderer : IssueFieldRendererFactory {
    override fun getRenderer(
        key: String,
        issueFields: List<IssueField>,
        schema: Field.Schema
    ): List<IssueFieldComposeRenderer> {
        // The key, fields and schema are all ignored.
        return emptyList()
    }

    override fun canHandle(issueField: IssueField): Boolean = true
}
