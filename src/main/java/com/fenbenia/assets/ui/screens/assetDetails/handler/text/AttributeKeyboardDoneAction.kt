/*
 * Keyboard Done handler that commits the current text from the shared state to the text-changed
 * listener; it does not use the keyboard action scope.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

internal class AttributeKeyboardDoneAction(
    private val onTextChangedListener: (String) -> Unit,
    private val textDelegate: MutableState<String>,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onTextChangedListener(textDelegate.value)
    }
}
