/*
 * Listener that overwrites the shared text state with each text it receives and notifies no other
 * callback.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

internal class AttributeTextUpdateListener(
    private val textDelegate: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textDelegate.value = text
    }
}
