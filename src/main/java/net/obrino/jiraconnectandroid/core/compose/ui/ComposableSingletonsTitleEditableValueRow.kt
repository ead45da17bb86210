/*
 * Two composable lambdas, each drawing a TitleEditableValueRow with a fixed title and value.
 * Keeping them in an object means every access reuses the same lambda instance rather than
 * creating a new one.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TitleEditableValueRowKt` {
    internal val lambda_1: @Composable () -> Unit = {
        TitleEditableValueRow(
            title = "some title",
            value = "value 1.0",
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        TitleEditableValueRow(
            title = "some title",
            value = "value 1.0",
        )
    }
}
