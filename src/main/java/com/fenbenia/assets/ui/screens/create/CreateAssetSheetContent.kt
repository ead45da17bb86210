package com.fenbenia.assets.ui.screens.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

// Bottom sheet body: shows the content of the current dialog data, if any.
class CreateAssetSheetContent(
    private val showBottomSheetData: MutableState<DialogData?>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Reading the state here recomposes this content when the dialog data changes; null draws
        // nothing.
        val item = showBottomSheetData.value
        item?.content?.invoke()
    }
}
