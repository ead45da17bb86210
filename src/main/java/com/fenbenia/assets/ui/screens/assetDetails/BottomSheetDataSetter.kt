package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.runtime.MutableState
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

/**
 * Updates the content shown inside the shared dialog bottom sheet.
 *
 * Callers provide the [DialogData] describing which dialog content to display.
 */
internal class BottomSheetDataSetter(
  private val bottomSheetData: MutableState<DialogData?>
) : (DialogData?) -> Unit {
  override fun invoke(data: DialogData?) {
    // Passing null clears the sheet, the same effect as DismissBottomSheet.
    bottomSheetData.value = data
  }
}
