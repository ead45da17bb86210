/*
 * Draws an issue's status as an uppercased label through StatusView, coloured by the name of its
 * category's colour. The Factory turns each Status in the given list into its own renderer. The
 * content width is the measured width of the same uppercased text plus a fixed 16 dp.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.compose.ui.StatusView
import net.obrino.jiraconnectandroid.core.compose.ui.measureTextWidthDp
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.fields.Status
import net.obrino.jiraconnectandroid.issue.search.renderer.FieldRenderer

class StatusIssueFieldComposeRenderer(private val status: Status): IssueFieldComposeRenderer() {

    class Factory @Inject constructor(
        private val renderer: FieldRenderer,
    ) : IssueFieldRendererFactory {
        override fun canHandle(issueField: IssueField): Boolean = issueField is Status

        override fun getRenderer(key: String, issueFields: List<IssueField>, schema: Field.Schema): List<IssueFieldComposeRenderer> =
            issueFields.filterIsInstance<Status>().map {
                // Only fields accepted by canHandle are rendered; others are skipped.
                StatusIssueFieldComposeRenderer(it)
            }
    }

    @Composable
    override fun RenderFieldInternal(modifier: Modifier) {
        // If the name is null, nothing is drawn. The label is uppercased here the same way as in
        // getContentWidthDp, so the measured text matches the drawn text.
        status.name?.uppercase()?.let {
            StatusView(
                statusText = it,
                statusColorValue = status.category?.color?.name ?: ""
            )
        }
    }

    @Composable
    private fun getTextStyle(): TextStyle {
        // This style is used only to measure the label in getContentWidthDp. It is not passed to
        // StatusView.
        return MaterialTheme.typography.titleSmall.copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.W700
        )
    }

    @Composable
    override fun getContentWidthDp(): Int {
        // For example, an uppercased name measuring 60 dp gives 76. A null name gives 0.
        return status.name?.uppercase()?.measureTextWidthDp(getTextStyle())
            ?.plus(16)
            ?: 0
    }

    override fun getMaxSizeDp() = 250

}
