/*
 * Shows a toolbar text action labelled with the common save string, and a tap on it sends OnSave
 * to the screen's action listener.
 */
package com.fenbenia.assets.ui.screens.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenbenia.assets.R
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ActionBarTextAction

// Toolbar "save" action; the passed modifier is not used.
class CreateAssetToolbarAction(
    private val actionListener: (CreateAssetAction) -> Unit
) {
    @Composable
    operator fun invoke(it: Modifier) {
        // The label is resolved during composition, so it follows the current locale and
        // configuration.
        ActionBarTextAction(
            text = stringResource(R.string.common_words_save),
            onClick = {
                actionListener(CreateAssetAction.OnSave)
            }
        )
    }
}
