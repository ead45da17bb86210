package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.runtime.Composable

/**
 * Lambda Expression
 * rendering the actual adf cell value in the placeable
 * from:
 *         { content(TableScope) }
 */
private class TableResizedPassContent(
    private val content: @Composable TableScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Same content and receiver as the main pass, so cells carry identical span data.
        content(TableScope)
    }
}
