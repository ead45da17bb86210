/*
 * Closes the bottom sheet by setting the shared dialog state to null, after which the sheet
 * content composes nothing.
 */
package com.fenbenia.assets.ui.screens.create

import androidx.compose.runtime.MutableState
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

private class CloseBottomSheetAction(
    private val showBottomSheetData: MutableState<DialogData?>
) : () -> Unit {
    override fun invoke() {
        showBottomSheetData.value = null
    }
}
