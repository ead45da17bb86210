/*
 * Builds the UI for the item at an index inside a lazy list. Attribute items hand rendering to
 * their own handler, and custom items render CustomItemUi. A click on a schema or type item does
 * not open anything directly: it sends OnOpenDialog with dialog data built by the item's
 * pickerConfig. Only the picker's done callback reports the chosen value as a screen action, so
 * two listeners cooperate, one for dialogs and one for state changes. Clicks on any other custom
 * item do nothing.
 */
package com.fenbenia.assets.ui.screens.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig

// Renders one row of the asset values list: attribute handlers or custom picker items.
internal class AssetValuesItemContent(
    private val items: List<CreateAssetViewModel.ScreenItem>,
    private val dialogParams: PickerConfig.DialogParams,
    private val dialogActionListener: (PickerConfig.DefaultAction) -> Unit,
    private val actionListener: (CreateAssetAction) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must be valid for this same items list, because List.get throws
        // IndexOutOfBoundsException otherwise.
        val item = items[index]
        when (item) {
            is CreateAssetViewModel.ScreenItem.AssetTypeValuesWithHandler -> item.handler.Attribute(
                attribute = item.assetTypeAttribute,
                values = item.values.toImmutableList(),
                dialogParams = dialogParams,
                onAction = dialogActionListener
            )

            is CreateAssetViewModel.ScreenItem.CustomItem -> CustomItemUi(
                item = item,
                onClickAction = {
                    when (item) {
                        is CreateAssetViewModel.ScreenItem.AssetSchemaItem -> {
                            // The picker starts from the item's current schema and reports the
                            // user's choice as OnSchemaChanged.
                            dialogActionListener(
                                PickerConfig.DefaultAction.OnOpenDialog(
                                    data = item.pickerConfig.getDialogData(
                                        schema = item.schema,
                                        dialogParams = dialogParams,
                                        dialogActionListener = dialogActionListener,
                                        onDone = { actionListener(CreateAssetAction.OnSchemaChanged(it)) }
                                    )
                                )
                            )
                        }

                        is CreateAssetViewModel.ScreenItem.AssetTypeItem -> {
                            // The current type goes in through the parameter named schema, and the
                            // choice comes back as OnTypeChanged rather than a schema change.
                            dialogActionListener(
                                PickerConfig.DefaultAction.OnOpenDialog(
                                    data = item.pickerConfig.getDialogData(
                                        schema = item.type,
                                        dialogParams = dialogParams,
                                        dialogActionListener = dialogActionListener,
                                        onDone = { actionListener(CreateAssetAction.OnTypeChanged(it)) }
                                    )
                                )
                            )
                        }

                        else -> {}
                    }
                }
            )
        }
    }
}
