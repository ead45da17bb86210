/*
 * Hands each expanded value it receives, along with the shared expanded state, to
 * ItemsPickerConfig.contentLambda8.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.runtime.MutableState

internal class ExpandToggleListener(
    private val expandedDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        ItemsPickerConfig.contentLambda8(expandedDelegate, it)
    }
}
