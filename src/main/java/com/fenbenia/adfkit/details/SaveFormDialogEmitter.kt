/*
 * Asks the view model for its submit dialog and emits it to the bottom-sheet flow.
 */
package com.fenbenia.adfkit.details

private class SaveFormDialogEmitter(private val viewModel: FormsViewModel) {
    suspend fun emit() {
        viewModel.mutableBottomSheet.emit(viewModel.getSubmitDialog())
    }
}
