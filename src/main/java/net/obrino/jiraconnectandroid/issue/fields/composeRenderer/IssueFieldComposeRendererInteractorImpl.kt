/*
 * Picks the Compose renderers for one issue field key. It looks up the key's schema, parses the
 * field values, then chooses a renderer: a plain string renderer for the issue key, otherwise the
 * first matching factory, and an unknown-field renderer as the fallback.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRendererInteractor
import net.obrino.jiraconnectandroid.core.compose.UnknownFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.repository.issue.search.IssueParser
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueWithSchema
import net.obrino.jiraconnectandroid.core.utils.ResourceManager
import net.obrino.jiraconnectandroid.issue.fields.StringField

class IssueFieldComposeRendererInteractorImpl @Inject constructor(
    stringFactory: StringIssueFieldRenderer.Factory,
    iconFactory: IconIssueFieldRenderer.Factory,
    statusFactory: StatusIssueFieldComposeRenderer.Factory,
    slaFactory: SlaIssueFieldComposeRenderer.Factory,
    private val fieldParser: IssueParser,
    private val resourceManager: ResourceManager,
) : IssueFieldComposeRendererInteractor {
    /**
     * The order sets priority: a factory is used only when no earlier one handles any parsed
     * field, and the string factory comes last.
     */
    private val rendererFactories: List<IssueFieldRendererFactory> = listOf(
        iconFactory,
        slaFactory,
        statusFactory,
        stringFactory,
    )

    /**
     * The schema may be null when the map or the key is missing, yet the parser is still called
     * with it.
     */
    override fun getFieldRenderer(key: String, issueWithSchema: IssueWithSchema): List<IssueFieldComposeRenderer> = issueWithSchema.schemaMap?.get(key).let { schema ->
        val fields = fieldParser.parse(key, schema, issueWithSchema.issue)
        when {
            // The issue key is checked before the schema, so it renders as text even when no
            // schema entry exists.
            key.equals("issuekey", ignoreCase = true) -> listOf(StringIssueFieldRenderer(StringField(issueWithSchema.issue.key.orEmpty())).apply { value = issueWithSchema.issue.key })
            // A null result here, or from no factory matching, falls through to the single
            // unknown-field renderer.
            schema == null -> null
            // first factory able to handle any of the parsed fields
            else -> rendererFactories.firstOrNull { factory -> fields.any(factory::canHandle) }?.getRenderer(key, fields, schema)
        } ?: listOf(UnknownFieldComposeRenderer())
    }
}
