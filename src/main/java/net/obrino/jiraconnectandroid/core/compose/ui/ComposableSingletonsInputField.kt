/*
 * Two composable lambdas, each drawing a single-line InputFieldBorderless with fixed text and
 * hint. Keeping them in an object means every access reuses the same lambda instance rather than
 * creating a new one.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$InputFieldKt` {
    internal val lambda_1: @Composable () -> Unit = {
        InputFieldBorderless(
            text = "Text",
            hint = "search",
            maxLines = 1,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        InputFieldBorderless(
            text = "Text",
            hint = "search",
            maxLines = 1,
        )
    }
}
