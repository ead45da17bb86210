package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.runtime.Composable

/**
 * Lambda Expression
 * rendering the actual adf cell value in the placeable
 * from:
 *         { content(TableScope) }
 */
private class TableMainPassContent(
    private val content: @Composable TableScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Runs content with the shared TableScope companion as receiver, so cells can use span.
        content(TableScope)
    }
}
