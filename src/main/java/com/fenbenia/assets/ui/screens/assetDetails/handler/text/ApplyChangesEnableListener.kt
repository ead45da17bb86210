/*
 * Forwards each enable flag to its callback; when enabling while the handler requires confirmation
 * for inline editing, it also switches editing off.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

internal class ApplyChangesEnableListener(
    private val onEnableChanged: (Boolean) -> Unit,
    private val handler: TextUIHandler,
    private val onEditChanged: (Boolean) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) {
        onEnableChanged(enable)
        if (enable && handler.shouldEnableConfirmationForInlineEditing) {
            onEditChanged(false)
        }
    }
}
