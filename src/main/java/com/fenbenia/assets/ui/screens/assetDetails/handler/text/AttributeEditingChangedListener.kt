/*
 * Listener that copies each editing flag it receives into the shared editing state.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

internal class AttributeEditingChangedListener(
    private val isEditingDelegate: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        isEditingDelegate.value = value
    }
}
