/*
 * Draws one issue field as a single line of themed text in Compose and reports its width and a
 * width cap to the layout. The nested Factory makes one renderer for each field in a list. It
 * fills each value by passing that one field through the injected FieldRenderer. It claims every
 * field that is neither a Priority nor an IssueType. The value is held in Compose state, so
 * setting it later redraws the text.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.compose.ui.measureTextWidthDp
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.IssueType
import net.obrino.jiraconnectandroid.issue.fields.Priority
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer

class StringIssueFieldRenderer(
    issueField: IssueField
) : IssueFieldComposeRenderer() {
    /**
     * When this is null, nothing is drawn and the content width is 0.
     */
    var value by mutableStateOf<String?>(null)

    @Composable
    override fun RenderFieldInternal(modifier: Modifier) {
        value?.let { value ->
            Text(
                text = value,
                modifier = modifier,
                style = getTextStyle(),
            )
        }
    }

    @Composable
    override fun getContentWidthDp(): Int = value?.let {
        it.measureTextWidthDp(style = getTextStyle())
    } ?: 0

    @Composable
    private fun getTextStyle(): TextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = MaterialTheme.colorScheme.onPrimaryContainer,
    )

    override fun getMaxSizeDp(): Int = 250

    class Factory @Inject constructor(
        private val renderer: FieldRenderer
    ) : IssueFieldRendererFactory {
        override fun canHandle(issueField: IssueField): Boolean =
            issueField !is Priority && issueField !is IssueType

        override fun getRenderer(
            key: String,
            issueFields: List<IssueField>,
            schema: Field.Schema,
        ): List<IssueFieldComposeRenderer> {
            return issueFields.map { issueField ->
                StringIssueFieldRenderer(issueField).apply {
                    // Each field is rendered on its own inside a one-element list, so three input
                    // fields give three renderers in the same order.
                    value = renderer.render(key, listOf(element = issueField), schema)
                }
            }
        }
    }
}
