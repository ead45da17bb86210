package com.fenbenia.assets.ui.screens.assetDetails.handler.objectReference

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.AssetsActivity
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

class ObjectReferenceUIHandler @Inject constructor(private val pickerConfig: ObjectReferencePickerConfig) :
    AttributeUIHandler() {

    override fun canHandle(attribute: AssetTypeAttribute): Boolean {
        return attribute.type == AssetTypeAttribute.Type.ObjectReference
    }

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (action: PickerConfig.DefaultAction) -> Unit
    ) {
        MutableAttribute(
            attribute = attribute,
            assetValues = values,
            onOpenPicker = {
                it?.minHeight = 250.dp
                actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it))
            },
            pickerContent = { scope, updateValues, setEnabledValue, onConfirm ->
                val selectedValues = updateValues.mapNotNull { it?.referencedObject }

                val pickerItemsState = pickerConfig.flow.collectAsState()
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs this setup once per entry into composition, so
                    // later changes to selectedValues do not redo it. If vmScope is null, none of
                    // the setup below runs, but the done-selection callback is still registered.
                    vmScope?.launch {
                        pickerConfig.setInitialSelection(selectedValues)
                        pickerConfig.setData(
                            scope = scope,
                            sheetState = dialogParams.sheetState,
                            onActionFunction = { actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it)) },
                            objectReferenceAttribute = attribute
                        )
                        pickerConfig.setCardinality(
                            min = attribute.minimumCardinality,
                            max = attribute.maximumCardinality
                        )
                        // Selection, data and cardinality are set before items are requested. A
                        // missing workspaceId is passed as an empty string.
                        pickerConfig.requestItems(attribute.workspaceId ?: "", "")
                    }
                    // This is registered directly in the effect, outside vmScope, so it does not
                    // depend on vmScope being present.
                    pickerConfig.onDoneSelection { selection ->
                        LogUtilities.log("items selected $selection")
                        val objectReferenceAttribute =
                            AssetTypeAttributeWithValues(
                                attribute,
                                selection.map { pickerConfig.toAssetValue(it) })

                        // Each picked item is converted with toAssetValue and bundled with this
                        // attribute. The values shown before editing are passed along as well.
                        applyUiChanges(
                            onConfirm,
                            objectReferenceAttribute,
                            setEnabledValue,
                            scope,
                            values
                        )

                    }
                }

                pickerConfig.Content(attribute.name, selectedValues.toImmutableList(), pickerItemsState.value)
            },
            confirmedValueContent = { modifier,_ ->
                FlowRow(modifier) {
                    // Shows the confirmed values passed to this handler, not the picker's working
                    // selection.
                    values.forEach { assetValue ->
                        val referencedObject = assetValue?.referencedObject
                        val displayName = assetValue?.displayValue
                        // Tapping a reference opens its details screen, built from its workspace,
                        // id and object type id.
                        ReferencedObjectValue(referencedAsset = referencedObject, onOpenObject = {
                            actionsListener.invoke(
                                PickerConfig.DefaultAction.OnComposeNavigationAction(
                                AssetsActivity.Destination.Details().getPath(toWorkspaceId = it.workspaceId, assetId = it.id,objectType = it.objectType?.id)))
                        }, displayName = displayName)
                    }
                }
            }
        )
    }

}
