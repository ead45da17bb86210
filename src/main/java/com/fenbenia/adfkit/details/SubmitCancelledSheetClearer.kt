/*
 * Clears the bottom sheet by emitting null, suspending until the flow accepts it.
 */
package com.fenbenia.adfkit.details

private class SubmitCancelledSheetClearer(private val viewModel: FormsViewModel) {
    suspend fun emit() = viewModel.mutableBottomSheet.emit(null)
}
