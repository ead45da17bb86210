/*
 * Renderer that draws nothing and reports a content width of zero, so getWidthDp yields 0 despite
 * the 100dp cap.
 */
package net.obrino.jiraconnectandroid.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class UnknownFieldComposeRenderer() : IssueFieldComposeRenderer() {

    override fun getMaxSizeDp(): Int = 100

    @Composable
    override fun RenderFieldInternal(modifier: Modifier) {
    }

    @Composable
    override fun getContentWidthDp() = 0
}
