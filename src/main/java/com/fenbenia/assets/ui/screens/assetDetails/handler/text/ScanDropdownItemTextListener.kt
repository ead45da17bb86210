/*
 * Forwards an item text to the text callback and passes null on as an empty string.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

internal class ScanDropdownItemTextListener(
    private val onTextChanged: (String) -> Unit,
) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        onTextChanged(s ?: "")
    }
}
