/*
 * Runs the dismiss callback of the current dialog data, if any, and leaves the state unchanged.
 */
package com.fenbenia.adfkit.details

import androidx.compose.runtime.State

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

internal class BottomSheetDialogDismisser(private val bottomSheetDialogData: State<DialogData?>) {

    operator fun invoke() {
        bottomSheetDialogData.value?.onDismiss?.invoke()
    }

}
