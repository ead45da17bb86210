/*
 * Shows one SLA field as the signed time left in its current cycle, formatted as h:mm, followed by
 * an icon for the cycle's state. The Factory takes every Sla in the given list and gives each one
 * its own renderer. The icon and the text are both worked out once, when the renderer is built. If
 * there is no current cycle, nothing is drawn and the content width is 0.
 */
package net.obrino.jiraconnectandroid.issue.fields.composeRenderer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import kotlin.math.abs

import net.obrino.jiraconnectandroid.core.compose.IssueFieldComposeRenderer
import net.obrino.jiraconnectandroid.core.compose.ui.measureTextWidthDp
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.IssueField
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.custom.Sla

class SlaIssueFieldComposeRenderer(private val sla: Sla) : IssueFieldComposeRenderer() {

    class Factory @Inject constructor() : IssueFieldRendererFactory {
        override fun canHandle(issueField: IssueField): Boolean = issueField is Sla

        override fun getRenderer(key: String, issueFields: List<IssueField>, schema: Field.Schema): List<IssueFieldComposeRenderer> =
            issueFields.filterIsInstance<Sla>().map { SlaIssueFieldComposeRenderer(it) }
    }

    /**
     * A closed cycle shows the fail icon only when its urgency is Failed. Running and Paused
     * cycles always get their ok icons, whatever the urgency. The value is null when there is no
     * current cycle, and then no Image is drawn.
     */
    @get:DrawableRes
    private val iconRes = sla.currentCycle?.let {
        when (it.state) {
            Sla.State.Closed -> when (it.urgency) {
                Sla.Urgency.Failed -> R.drawable.sla_closed_fail
                else -> R.drawable.sla_closed_ok
            }
            Sla.State.Running -> R.drawable.sla_running_ok
            Sla.State.Paused -> R.drawable.sla_pause_ok
        }
    }

    /**
     * This is Compose state. Because RenderFieldInternal reads it, assigning a new string
     * recomposes the Text. The initial string is null when there is no cycle.
     */
    var value by mutableStateOf(getSlaText())

    @Composable
    override fun RenderFieldInternal(modifier: Modifier) {
        if (sla.currentCycle != null) {
            Row {
                Text(
                    text = value ?: "",
                    style = getTextStyle()
                )

                iconRes?.let {
                    Image(
                        modifier = Modifier
                            .padding(start = 3.dp)
                            .size(24.dp),
                        painter = painterResource(id = it),
                        contentDescription = "",
                    )
                }
            }
        }
    }

    private fun getSlaText(): String? {
        return sla.currentCycle?.let {
            // Integer division drops the seconds. For example, -90,000 ms gives abs 90,000 /
            // 60,000 = 1 minute, and the sign below makes it "-0:01".
            val minutes = abs(it.remainingTime.millis) / 60000
            val sign = if (it.remainingTime.millis < 0) "-" else ""
            // format mm -> <hh:mm>
            val h = String.format("%d", minutes / 60)
            val m = String.format("%02d", minutes % 60)
            "$sign$h:$m"
        }
    }

    @Composable
    private fun getTextStyle(): TextStyle {
        return MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    @Composable
    override fun getContentWidthDp(): Int {
        // Only the text is measured here, not the icon next to it. A null value gives 0.
        return value?.measureTextWidthDp(getTextStyle()) ?: 0
    }

    override fun getMaxSizeDp(): Int {
        return 250
    }
}
