/*
 * Flips the shared expanded flag on each call, opening or closing the menu.
 */
package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.runtime.MutableState

internal class ExpandToggleAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
