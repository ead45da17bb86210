/*
 * Renders a project-type asset attribute as an editable field whose dialog hosts a project picker.
 * Dialog content feeds the projects already held in the values into the injected picker config,
 * along with the sheet state and cardinality limits, then requests items. A done callback converts
 * the picked items back into asset values and passes them to applyUiChanges. The picker's flow is
 * collected as state, so the item list recomposes as new items arrive.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.project

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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

class ProjectAttributeUIHandler @Inject constructor(
    private val pickerConfig: ProjectPickerConfig
): AttributeUIHandler() {
    override fun canHandle(attribute: AssetTypeAttribute): Boolean {
        // Only attributes of the Project type are claimed by this handler.
        return attribute.type == AssetTypeAttribute.Type.Project
    }

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit
    ) {
        MutableAttribute(
            attribute = attribute,
            values = values,
            onOpenDialog = { actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it?.apply { this.minHeight = 250.dp })) },
            dialogContent = { scope, newValues, onEnableChanged, onValuesChanged ->
                val list = newValues.mapNotNull { it.project }

                val selectedItems = pickerConfig.flow.collectAsState()

                LaunchedEffect(Unit) {
                    // This setup runs only when vmScope is non-null, and LaunchedEffect(Unit)
                    // keeps it from rerunning on recomposition.
                    vmScope?.launch {
                        pickerConfig.setInitialSelection(list)
                        pickerConfig.setData(scope, dialogParams.sheetState) {
                            actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it))
                        }
                        pickerConfig.setCardinality(attribute.minimumCardinality, attribute.maximumCardinality)
                        // A null workspaceId is sent as an empty string.
                        pickerConfig.requestItems(
                            workspaceId = attribute.workspaceId ?: "",
                            query = ""
                        )
                    }

                    // The done callback is registered outside the vmScope block, so it is set even
                    // when vmScope is null. applyUiChanges receives both the mapped new values and
                    // the original values.
                    pickerConfig.onDoneSelection { items ->
                        LogUtilities.log("items selected ${items}")
                        applyUiChanges(
                            onValuesChanged,
                            AssetTypeAttributeWithValues(
                                attribute = attribute,
                                values = items.map { pickerConfig.toAssetValue(it) }
                            ),
                            onEnableChanged,
                            scope,
                            values
                        )
                    }
                }

                pickerConfig.Content(
                    title = attribute.name,
                    initialSelection = list.toImmutableList(),
                    items = selectedItems.value
                )
            }
            , content = lambda1
        )
    }
}
