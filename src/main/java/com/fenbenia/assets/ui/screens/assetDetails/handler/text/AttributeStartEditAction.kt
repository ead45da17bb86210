/*
 * Action that turns the shared editing state on; while editing is already on, it skips the write
 * and leaves the state as it is.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

internal class AttributeStartEditAction(
    private val isEditingDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if (!isEditingDelegate.value) {
            isEditingDelegate.value = true
        }
    }
}
