/*
 * Holds one stored composable lambda that renders ToolbarMenuRow with fixed sample text and an
 * empty lambda.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsToolbarMenuItemKt {
    internal val lambda_1: @Composable () -> Unit = {
        ToolbarMenuRow(
            "some text",
            {}
        )
    }
}
