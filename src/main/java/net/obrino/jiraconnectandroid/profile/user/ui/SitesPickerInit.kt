/*
 * Prepares a SitesPickerConfig before the picker is shown: it seeds the selection, wires the
 * dialog plumbing, applies optional cardinality limits, then requests items.
 */
package net.obrino.jiraconnectandroid.profile.user.ui

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

internal suspend fun SitesPickerConfig.initDialogState(
  selection: List<String>,
  scope: CoroutineScope,
  sheetState: SheetState,
  onOpenDialog: (DialogData) -> Unit,
  minSelection: Int?,
  maxSelection: Int?
) {
  setInitialSelection(selection)
  setData(scope, sheetState, onOpenDialog)
  // A null bound skips its call; min and max are set in separate calls.
  if (minSelection != null) setCardinality(min = minSelection)
  if (maxSelection != null) setCardinality(max = maxSelection)
  // Items are requested only after the selection and limits are in place.
  requestItems()
}
