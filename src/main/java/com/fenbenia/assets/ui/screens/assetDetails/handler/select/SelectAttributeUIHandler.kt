/*
 * Shows a Select-type asset attribute and lets the user edit its values through a picker.
 * canHandle accepts only attributes whose defaultType is Select. Attribute passes MutableAttribute
 * a dialog-open callback and an editing body. That body sets up the injected SelectPickerConfig
 * once, reads its items flow, and on completion turns the picked items back into AssetValue for
 * applyUiChanges.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class SelectAttributeUIHandler @Inject constructor(
    private val pickerConfig: SelectPickerConfig
) : AttributeUIHandler() {
    override fun canHandle(attribute: AssetTypeAttribute): Boolean =
        attribute.defaultType == DefaultType.Select

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit,
    ) {
        MutableAttribute(attribute, values, {
            // A non-null dialog config gets a 250.dp minimum height before the open action is
            // forwarded.
            it?.minHeight = 250.dp
            actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it))
        }, { scope, newValues, enabledChanges, onValuesChanged ->
            // initialize with selected values
            val selectedValues = newValues.mapNotNull { it.searchValue }
            // Any emission on the picker flow recomposes this body, so Content receives the latest
            // items.
            val selectItemsState = pickerConfig.flow.collectAsState()

            // Keying on Unit runs this setup once while the body stays in composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                // If vmScope is null, selection, data, cardinality and item request are all
                // skipped, but the done listener below is still registered.
                this@SelectAttributeUIHandler.vmScope?.launch {
                    // The current selection is set before items are requested.
                    pickerConfig.setInitialSelection(selectedValues)
                    pickerConfig.setData(scope,dialogParams.sheetState,{
                        actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it))
                    }, attribute)

                    pickerConfig.setCardinality(attribute.minimumCardinality,attribute.maximumCardinality)
                    pickerConfig.requestItems(attribute.workspaceId ?: "","")

                }
                pickerConfig.onDoneSelection { pickerItems ->
                    LogUtilities.log("items selected $pickerItems")
                    // The original values are passed along with the converted picked items.
                    applyUiChanges(onValuesChanged,AssetTypeAttributeWithValues(attribute,pickerItems.map { pickerConfig.toAssetValue(it) }),enabledChanges,scope,values)
                }
            }
            pickerConfig.Content(attribute.name,selectedValues.toImmutableList(), selectItemsState.value)
        }, ComposableSingletonsSelectAttributeUIHandler.`lambda-1`)
    }

}
