package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.runtime.MutableState
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

/**
 * Closes the currently visible bottom sheet dialog.
 *
 * Calling this function clears [bottomSheetData].
 */
internal class DismissBottomSheet(
  private val bottomSheetData: MutableState<DialogData?>
) : () -> Unit {
  override fun invoke() {
    // With null stored, BottomSheetContent renders nothing.
    bottomSheetData.value = null
  }
}
