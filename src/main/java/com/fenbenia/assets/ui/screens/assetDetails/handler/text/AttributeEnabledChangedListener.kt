/*
 * Listener that copies each enabled flag it receives into the shared enabled state.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

internal class AttributeEnabledChangedListener(
    private val enabledDelegate: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        enabledDelegate.value = value
    }
}
