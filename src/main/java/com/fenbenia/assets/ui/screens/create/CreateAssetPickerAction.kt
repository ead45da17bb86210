/*
 * Routes picker actions. A navigation request becomes OnNavigateExternally with the same path, and
 * a dialog request stores its data in the shared state that the bottom sheet content renders.
 */
package com.fenbenia.assets.ui.screens.create

import androidx.compose.runtime.MutableState
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig

private class CreateAssetPickerAction(
    private val actionListener: (CreateAssetAction) -> Unit,
    private val showBottomSheetData: MutableState<DialogData?>
) : (PickerConfig.DefaultAction) -> Unit {
    override fun invoke(action: PickerConfig.DefaultAction) {
        // Any other action type is ignored without reporting anything.
        when (action) {
            is PickerConfig.DefaultAction.OnComposeNavigationAction -> actionListener(
                CreateAssetAction.OnNavigateExternally(action.path)
            )

            is PickerConfig.DefaultAction.OnOpenDialog -> showBottomSheetData.value = action.data

            else -> {}
        }
    }
}
