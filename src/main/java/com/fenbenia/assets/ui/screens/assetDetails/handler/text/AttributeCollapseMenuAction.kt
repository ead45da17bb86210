/*
 * Action that collapses a menu by setting the shared expanded state to false.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

internal class AttributeCollapseMenuAction(
    private val expandedDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        expandedDelegate.value = false
    }
}
