/*
 * Action that commits the text held in the shared state by passing its current value to the
 * text-changed listener.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

internal class AttributeCommitTextAction(
    private val onTextChangedListener: (String) -> Unit,
    private val textDelegate: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        onTextChangedListener(textDelegate.value)
    }
}
