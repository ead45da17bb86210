/*
 * Holds one stored composable lambda that renders TopActionBarWithNavigationIcon with fixed sample
 * text.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsTopToolbarKt {
    internal val lambda_1: @Composable () -> Unit = {
        TopActionBarWithNavigationIcon(
            "Sample text"
        )
    }
}
