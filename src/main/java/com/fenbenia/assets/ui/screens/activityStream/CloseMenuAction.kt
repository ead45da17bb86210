/*
 * Click handler that collapses a menu by clearing the shared expanded flag.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.MutableState

internal class CloseMenuAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
