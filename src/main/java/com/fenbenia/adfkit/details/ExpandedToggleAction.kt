/*
 * A callback with one argument that writes the given flag into a shared Compose state, so
 * composables reading that state recompose.
 */
package com.fenbenia.adfkit.details

import androidx.compose.runtime.MutableState

internal class ExpandedToggleAction(val expanded: MutableState<Boolean>) : ((Boolean) -> Unit) {

    override fun invoke(isExpanded: Boolean) {
        expanded.value = isExpanded
    }

}
