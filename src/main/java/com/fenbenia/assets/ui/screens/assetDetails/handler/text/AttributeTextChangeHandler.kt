/*
 * Handles each change in an attribute text field. It logs the new text, stores it in the shared
 * state, and forwards it at once only when inline editing needs no confirmation.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

import com.fenbenia.assets.ui.entity.AssetTypeAttribute

import net.obrino.jiraconnectandroid.core.utils.LogUtilities

internal class AttributeTextChangeHandler(
    private val attribute: AssetTypeAttribute,
    private val handler: TextUIHandler,
    private val onTextChangedListener: (String) -> Unit,
    private val textDelegate: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        LogUtilities.log("Text field ${attribute.label} value changed to $newText")
        textDelegate.value = newText

        // With confirmation enabled, the new text stays only in the shared state until other code
        // reads that state and passes it on.
        if (!handler.shouldEnableConfirmationForInlineEditing) {
            onTextChangedListener(textDelegate.value)
        }
    }
}
