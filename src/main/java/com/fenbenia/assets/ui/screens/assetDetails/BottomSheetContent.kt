package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

/**
 * Provides the dialog content rendered inside the shared bottom sheet.
 *
 * The stored [DialogData], if any, supplies the composable that is shown.
 */
internal class BottomSheetContent(
  private val bottomSheetData: MutableState<DialogData?>
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(scope: ColumnScope) {
    // Renders nothing when no data is stored or the data has no content; reading the state makes
    // changes recompose the sheet.
    bottomSheetData.value?.content?.invoke()
  }
}
