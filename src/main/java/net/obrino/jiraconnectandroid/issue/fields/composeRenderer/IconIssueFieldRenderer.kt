/*
 * Draws Priority and IssueType fields as a small icon loaded from a URL. Its Factory creates one
 * renderer per parsed field and sets the icon URL on each right after creating it; rendering reads
 * that URL.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.fields.Priority

class IconIssueFieldRenderer(issueField: IssueField) : IssueFieldComposeRenderer() {
    /**
     * Backed by Compose state, so setting the URL after construction recomposes any renderer
     * already on screen.
     */
    var url by mutableStateOf<String?>(null)

    @Composable
    override fun RenderFieldInternal(modifier: Modifier) {
        // A null URL draws nothing, which is the case for any field that is neither Priority nor
        // IssueType.
        url?.let { UrlImage(url = it, contentDescription = "", modifier = modifier.size(20.dp)) }
    }

    @Composable
    override fun getContentWidthDp(): Int =  20

    override fun getMaxSizeDp() = 500

    class Factory @Inject constructor() : IssueFieldRendererFactory {
        /**
         * Accepts a field only if it is a Priority or an IssueType, the same two types the URL
         * mapping below reads icons from.
         */
        override fun canHandle(issueField: IssueField): Boolean = issueField is Priority || issueField is IssueType
        override fun getRenderer(
            key: String,
            issueFields: List<IssueField>,
            schema: Field.Schema,
        ): List<IssueFieldComposeRenderer> = issueFields.map { issueField ->
            IconIssueFieldRenderer(issueField).also { fieldRenderer ->
                fieldRenderer.url = when (issueField) {
                    is Priority -> issueField.icon
                    is IssueType -> issueField.icon
                    else -> null
                }
            }
        }
    }
}
