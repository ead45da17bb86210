/*
 * Action that expands a menu by setting the shared expanded state to true.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

internal class AttributeExpandMenuAction(
    private val expandedDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        expandedDelegate.value = true
    }
}
