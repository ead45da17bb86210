package com.fenbenia.assets.ui.screens.assetDetails.handler.bool

import androidx.compose.runtime.Composable
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DefaultBottomSheetTopBar
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig

/**
 * Shows Boolean attributes as a single condition row with a picker dialog.
 */
class BooleanAttributeUIHandler @Inject constructor() : AttributeUIHandler() {

    /**
     * Types are matched by name, so an attribute with no default type is never handled here.
     */
    override fun canHandle(attribute: AssetTypeAttribute) = attribute.defaultType?.name ==  DefaultType.Boolean.name

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit
    ) {
        // Opening the dialog swaps its content for a top bar titled with the attribute name; null
        // dialog data stays null.
        MutableAttribute(
            attribute,
            values,
            { data ->  actionsListener.invoke( PickerConfig.DefaultAction.OnOpenDialog(data?.copy(content = {DefaultBottomSheetTopBar(attribute.name)})))},
            { scope, newValues, enabledListener, valuesListener ->
                BooleanDialogContent(
                    attribute = attribute,
                    assetValues = newValues,
                    coroutineScope = scope,
                    sheetState = dialogParams.sheetState,
                    onNavigationChange = { data -> actionsListener.invoke(PickerConfig.DefaultAction.OnOpenDialog(data)) },
                    // Changes are applied against the attribute's original values
                    enableListener = { data -> applyUiChanges(valuesListener, data, enabledListener,scope, values) },
                )
            },
            { backgroundModifier, newValues ->
                val value = newValues.first().value
                // Only the first value is displayed, and first() throws on an empty list, so this
                // row needs at least one value.
                ConditionRow(
                    value = value.toBoolean(),
                    modifier = backgroundModifier,
                    type = attribute.defaultType?.name,
                )
            }
        )
    }
}
