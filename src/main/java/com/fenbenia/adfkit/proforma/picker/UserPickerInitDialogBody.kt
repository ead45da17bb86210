/*
 * Readies a user picker config for display: it seeds the current selection, binds the scope, sheet
 * state and dialog opener, applies any given selection bounds, and only then asks it to load
 * items.
 */
package com.fenbenia.adfkit.proforma.picker

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.repository.user.entity.UserInfo

internal suspend fun userPickerInitDialogBody(
    config: UserPickerConfig,
    selection: List<UserInfo>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onOpenDialog: (DialogData) -> Unit,
    minSelection: Int?,
    maxSelection: Int?
) {
    config.setInitialSelection(selection)
    config.setData(scope, sheetState, onOpenDialog)
    // A null bound is skipped rather than passed on.
    minSelection?.let { config.setCardinality(it, null) }
    maxSelection?.let { config.setCardinality(null, it) }
    config.requestItems()
}
