/*
 * Writes the given dialog data into the shared mutable state that holds the bottom sheet's
 * content.
 */
package com.fenbenia.adfkit.details

import androidx.compose.runtime.MutableState

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

internal class BottomSheetDataSetter(private val showBottomSheetData: MutableState<DialogData?>) {

    operator fun invoke(data: DialogData) {
        showBottomSheetData.value = data
    }

}
