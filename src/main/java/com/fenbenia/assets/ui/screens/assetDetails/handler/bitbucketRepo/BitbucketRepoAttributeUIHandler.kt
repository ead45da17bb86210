/*
 * Renders an attribute of the Bitbucket repository type as an editable field whose dialog is a
 * picker driven by the injected BitbucketRepoPickerConfig. The handler claims attributes by type,
 * and its Attribute composable gives MutableAttribute an open-dialog callback and the dialog
 * content. When that content first enters composition, it seeds the picker with the repositories
 * already held in the values, passes it the sheet state and cardinality limits, requests items for
 * the attribute's workspace, and registers a done callback that turns picked items back into asset
 * values. The picker's flow is collected as state, so the content recomposes whenever the flow
 * emits.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bitbucketRepo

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

/**
 * A single injected picker config holds the selection, dialog data and done callback that every
 * step of the dialog content reads and writes.
 */
class BitbucketRepoAttributeUIHandler @Inject constructor(
    private val pickerConfig: BitbucketRepoPickerConfig
): AttributeUIHandler() {

    /**
     * The handler is chosen only for the BitbucketRepo type; every other attribute type returns
     * false.
     */
    override fun canHandle(attribute: AssetTypeAttribute): Boolean {
        return attribute.type == AssetTypeAttribute.Type.BitbucketRepo
    }

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: ((PickerConfig.DefaultAction) -> Unit)
    ) {
        // The open-dialog callback sets a minimum height on the dialog data before forwarding it,
        // and null data is forwarded without change.
        MutableAttribute(
            attribute,
            values,
            onOpenDialog = { data ->
                data?.minHeight = 250.dp
                actionsListener.invoke(PickerConfig.DefaultAction.OnOpenDialog(data))
            },
            dialogContent = { coroutineScope, newValues, onEnableChanged, onValuesChanged  ->
                val allValues = newValues.mapNotNull { it.bitbucketRepo }
                // observe data flow
                val flow = pickerConfig.flow.collectAsState()

                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once each time the content enters composition, not
                    // on every recomposition. The steps inside run in order in one coroutine, so
                    // the initial selection, dialog data and cardinality are set before items are
                    // requested, and none of them run if vmScope is null.
                    vmScope?.launch {
                        // set currently selected items as initial selection
                        pickerConfig.setInitialSelection(allValues)
                        // set dialog data for handling open/close state
                        pickerConfig.setData(coroutineScope, dialogParams.sheetState) { data ->
                            actionsListener.invoke(
                                PickerConfig.DefaultAction.OnOpenDialog(data)
                            )
                        }
                        // set minimum and maximum cardinality
                        pickerConfig.setCardinality(attribute.minimumCardinality,attribute.maximumCardinality)
                        // request items from data source
                        val context = attribute.workspaceId ?: ""
                        pickerConfig.requestItems(context,"")
                    }
                    // attach onSelectionDone handler
                    pickerConfig.onDoneSelection {
                        // The done handler is registered outside the vmScope coroutine, so it is
                        // attached even when vmScope is null.
                        LogUtilities.log("items selected $it")
                        // Each picked item is converted on its own, so the new list keeps the
                        // picker's order and count.
                        val newValues = it.map { pickerConfig.toAssetValue(it) }
                        val newValue = AssetTypeAttributeWithValues(attribute, newValues)
                        // Both the new attribute values and the original values are passed on,
                        // together with the callbacks MutableAttribute supplied.
                        applyUiChanges(onValuesChanged, newValue, onEnableChanged, coroutineScope, values)
                    }
                }

                // Content of the MutableAttribute is a picker composable being presented
                pickerConfig.Content(
                    attribute.name,
                    allValues.toImmutableList(),
                    flow.value
                )
            }
            , content = ComposableSingletonsBitbucketRepoAttributeUIHandlerKt.`lambda-1`
        )
    }
}
