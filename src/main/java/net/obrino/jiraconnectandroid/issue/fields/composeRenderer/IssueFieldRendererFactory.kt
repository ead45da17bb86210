/*
 * Defines how a renderer factory claims parsed fields and turns them into Compose renderers.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer

import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField

interface IssueFieldRendererFactory {
    /**
     * Checked per parsed field; one handled field is enough for the interactor to choose this
     * factory.
     */
    fun canHandle(issueField: IssueField): Boolean

    /**
     * Receives every parsed field for the key, including any it does not handle.
     */
    fun getRenderer(key: String, issueFields: List<IssueField>, schema: Field.Schema): List<IssueFieldComposeRenderer>
}
