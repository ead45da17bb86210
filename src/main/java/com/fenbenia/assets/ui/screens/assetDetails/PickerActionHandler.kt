/*
 * Routes a picker's default action by its kind. An open-dialog action hands its dialog data to
 * onBottomSheetSelected, and a navigation action sends its path to the full-screen nav controller.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import androidx.navigation.NavHostController
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig

internal class PickerActionHandler(
    private val onBottomSheetSelected: (DialogData) -> Unit,
    private val fullScreenNavController: NavHostController
) : (PickerConfig.DefaultAction) -> Unit {
    override operator fun invoke(action: PickerConfig.DefaultAction) {
        // An open-dialog action with null data does nothing, and so does any other kind of action.
        when (action) {
            is PickerConfig.DefaultAction.OnOpenDialog -> action.data?.let(onBottomSheetSelected)
            is PickerConfig.DefaultAction.OnComposeNavigationAction -> fullScreenNavController.navigate(
                action.path
            )
            else -> {}
        }
    }
}
