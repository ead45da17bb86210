/*
 * Dismisses the current sheet by running its dismiss callback, if any, before setting the shared
 * state to null.
 */
package com.fenbenia.adfkit.details

import androidx.compose.runtime.MutableState

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

internal class BottomSheetDismisser(private val showBottomSheetData: MutableState<DialogData?>) {

    operator fun invoke() {
        showBottomSheetData.value?.onDismiss?.invoke()
        showBottomSheetData.value = null
    }

}
