/*
 * Base for table cells that draw one issue field. Subclasses supply the content, its width and a
 * width cap, and measureWidthDp reports the smaller of the two widths. RenderField instead sizes
 * its box from computedWidth, which nothing here sets.
 */
package net.obrino.jiraconnectandroid.core.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.compose.ui.table.TableMeasurable
import kotlin.math.min

abstract class IssueFieldComposeRenderer : TableMeasurable {

    /**
     * This is Compose state, so assigning a new width recomposes every RenderField that read it.
     */
    var computedWidth by mutableStateOf(200) // 200dp as default

    abstract override fun getMaxSizeDp(): Int

    @Composable
    protected abstract fun getContentWidthDp(): Int

    @Composable
    override fun measureWidthDp() = getWidthDp()

    @Composable
    protected abstract fun RenderFieldInternal(modifier: Modifier)

    @Composable
    fun RenderField(modifier: Modifier = Modifier) {
        // The caller's modifier goes to the inner content, not this Box.
        Box(modifier = Modifier.width(computedWidth.dp), contentAlignment = Alignment.TopStart) {
            RenderFieldInternal(modifier)
        }
    }

    @Composable
    fun getWidthDp() = min(getContentWidthDp(), getMaxSizeDp())


}
