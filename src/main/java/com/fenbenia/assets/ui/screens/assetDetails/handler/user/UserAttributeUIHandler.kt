/*
 * Lets users edit User-type asset attributes by wrapping MutableAttribute with a user picker
 * dialog. Opening the dialog sets a 250dp minimum height on the dialog data and forwards an
 * OnOpenDialog action. The dialog body prepares the shared pickerConfig with the current users,
 * the sheet state, the cardinality limits and a first fetch, then renders the picker. When a
 * selection is done, the chosen users become AssetValue objects and go through applyUiChanges.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class UserAttributeUIHandler @Inject constructor(
    private val pickerConfig: UserPickerConfig,
) : AttributeUIHandler() {
    /**
     * Only User-type attributes match, so other attribute types fall to other handlers.
     */
    override fun canHandle(attribute: AssetTypeAttribute): Boolean =
        attribute.type == AssetTypeAttribute.Type.User

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit
    ) {
        // When dialogData is null, no minimum height is set, but the OnOpenDialog action is still
        // forwarded.
        MutableAttribute(attribute, values, onOpenDialog = {dialogData ->
            dialogData?.minHeight = 250.dp
            actionsListener(PickerConfig.DefaultAction.OnOpenDialog(dialogData))
        },dialogContent = { scope, newValues, onEnable, onChanged ->

            val users = newValues.mapNotNull { it.user }
            val selectedItems by pickerConfig.flow.collectAsState()
            val items = users.toImmutableList()

            LaunchedEffect(Unit) {
                // The safe call skips all this setup when vmScope is null; otherwise the
                // selection, data and cardinality are set before the items are requested.
                vmScope?.launch {
                    pickerConfig.setInitialSelection(users)
                    pickerConfig.setData(
                        scope,
                        dialogParams.sheetState,
                        { actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it)) },
                        attribute,
                    )

                    pickerConfig.setCardinality(
                        attribute.minimumCardinality,
                        attribute.maximumCardinality,
                    )

                    // A null workspaceId is replaced by an empty string.
                    pickerConfig.requestItems(query = "", workspaceId = attribute.workspaceId.orEmpty())
                }
                // This sits outside vmScope, so the completion callback is registered even when
                // the setup above is skipped.
                pickerConfig.onDoneSelection { userItems ->
                    LogUtilities.log("items selected $userItems")

                    val newAssetValues = userItems.map { pickerConfig.toAssetValue(it) }

                    val assetTypeAttribute = AssetTypeAttributeWithValues(attribute, newAssetValues)
                    // The original values are passed along with the new selection.
                    applyUiChanges(onChanged, assetTypeAttribute, onEnable, scope, values)
                }
            }
            pickerConfig.Content(
                title = attribute.name,
                initialSelection = items,
                items = selectedItems
            )

        }, content = `ComposableSingletons$UserAttributeUIHandlerKt`.lambda_1)
    }
}
