/*
 * Provides the editor for status-type asset attributes and a composable that draws one status
 * value. The handler shows the name of the first value's status as text. While editing, it fills a
 * dialog from StatusPickerConfig: it seeds the current statuses as the initial selection, binds
 * the picker to the sheet state and the dialog callback, sets the cardinality limits and requests
 * the items. When the user confirms, the picked status items are turned back into asset values and
 * applied. AssetStatus draws a status as a colored solid label, with an optional selection or
 * deselect icon and a divider.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.status

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetStatus
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.fenbenia.assets.R
import com.fenbenia.assets.ui.views.IconValueSolid
import com.fenbenia.assets.ui.views.statusNegativeBackground
import com.fenbenia.assets.ui.views.statusNeutralBackground
import com.fenbenia.assets.ui.views.statusPositiveBackground
import net.obrino.jiraconnectandroid.core.compose.theme.statusText
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.SelectableIcon

/**
 * UI Handler for status attributes.
 *
 * Actually it uses an picker to select the status for the user.
 *
 * @see AssetStatus
 * @see AssetValue
 */
class StatusAttributeUIHandler @Inject constructor(private val pickerConfig: StatusPickerConfig) : AttributeUIHandler() {
    /**
     * Only attributes whose type is Status match, so this handler is picked for those alone.
     */
    override fun canHandle(attribute: AssetTypeAttribute): Boolean {
        return attribute.type == AssetTypeAttribute.Type.Status
    }

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit
    ) {
        // The remember is keyed on actionsListener, so the lambda is rebuilt only when the
        // listener changes. Non-null dialog data gets a 250 dp minimum height before it is
        // forwarded, and null is forwarded unchanged.
        val openDialog = remember(actionsListener) {
            { dialogData: DialogData? ->
                dialogData?.let {
                    it.minHeight = 250.dp
                }
                actionsListener(PickerConfig.DefaultAction.OnOpenDialog(dialogData))
            }
        }

        MutableAttribute(
            attribute = attribute,
            values = values,
            onOpenDialog = openDialog,
            dialogContent = { coroutineScope, newValues, enableChanged, valuesChanged ->
                val selectedStatusItems = newValues.mapNotNull {
                    // Values without a status are dropped, so both the initial selection and the
                    // picker's selected list hold statuses only.
                    it.status
                }

                val data = pickerConfig.flow.collectAsState()
                LaunchedEffect(Unit) {
                    // If vmScope is null, this whole setup is skipped, while the done-selection
                    // callback below is still registered. Inside it, the selection, data binding
                    // and cardinality are set before items are requested. The callback passed to
                    // setData forwards dialog data without the 250 dp minimum that openDialog
                    // applies.
                    vmScope?.launch {
                        pickerConfig.setInitialSelection(selectedStatusItems)
                        pickerConfig.setData(
                            coroutineScope,
                            dialogParams.sheetState,
                            { dialogData: DialogData? ->
                                actionsListener(PickerConfig.DefaultAction.OnOpenDialog(dialogData))
                            },
                            attribute
                        )
                        pickerConfig.setCardinality(attribute.minimumCardinality, attribute.maximumCardinality)
                        // A missing workspaceId becomes an empty string, and the second argument
                        // is always empty.
                        pickerConfig.requestItems(attribute.workspaceId ?: "", "")
                    }

                    // LaunchedEffect(Unit) registers this callback once while the dialog content
                    // stays in composition. Each picked item is mapped to an asset value, paired
                    // with the attribute and handed to applyUiChanges together with the original
                    // values.
                    pickerConfig.onDoneSelection {
                        LogUtilities.log("items selected $it")
                        val assetValue = it.map { statusItem ->
                            pickerConfig.toAssetValue(statusItem)
                        }
                        val updatedAssetValues = AssetTypeAttributeWithValues(attribute, assetValue)
                        applyUiChanges(valuesChanged, updatedAssetValues, enableChanged, coroutineScope, values)
                    }
                }

                pickerConfig.Content(
                    attribute.name,
                    selectedStatusItems.toImmutableList(),
                    items = data.value
                )
            }

        ) { _, _ ->
            val value = values.firstOrNull()
            // Only the first value is shown. With no values, or a value without a status, the text
            // is empty.
            val textValue = value?.status?.name ?: ""
            Text(textValue)
        }
    }
}

/**
 * Renders one status row. The caller controls clicking, selection state, padding around the label
 * and the trailing divider.
 */
@Composable
fun AssetStatus(
    status: AssetStatus,
    isMultiselect: Boolean,
    columnModifier: Modifier = Modifier,
    showDivider: Boolean = false,
    boxPadding: Dp = 0.dp,
    selected: Boolean = false,
    onClickEnabled: Boolean = true,
    selectable: Boolean = false,
    onSelectionChanged: (selected: Boolean) -> Unit = {}
) {
    // With clicks enabled, tapping anywhere on the column reports the inverse of selected. For
    // example, selected=true reports false.
    val mod = if (onClickEnabled) {
        columnModifier.clickable { onSelectionChanged(!selected)  }
    } else {
        columnModifier
    }
    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label's weight of 9 against the icon's weight of 1 gives the label most of the
            // row. With fill=false, either part may take less than its share.
            Box(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = boxPadding)
                    .weight(9f, false),
                contentAlignment = Alignment.TopStart
            ) {
                IconValueSolid(
                    status.upperCaseName, null, when(status.category) {
                        AssetStatus.Category.Active -> MaterialTheme.colorScheme.statusPositiveBackground
                        AssetStatus.Category.Inactive -> MaterialTheme.colorScheme.statusNegativeBackground
                        AssetStatus.Category.Pending -> MaterialTheme.colorScheme.statusNeutralBackground
                    },
                    textStyle = MaterialTheme.typography.titleSmall.copy(
                        color = MaterialTheme.colorScheme.statusText
                    )
                )
            }
            // selectable wins over isMultiselect. With both true, only the selection indicator
            // appears and the cancel icon does not.
            if (selectable) {
                SelectableIcon(
                    isSelected = selected, modifier = Modifier
                        .padding(end = 18.dp)
                        .weight(1f, false)
                        .size(26.dp)
                        .align(Alignment.CenterVertically)
                )
            } else if (isMultiselect) {
                // The cancel icon always reports false, so tapping it deselects regardless of the
                // current state.
                Icon(
                    painter = painterResource(R.drawable.ic_cancel),
                    "deselect", modifier = Modifier
                        .padding(end = 18.dp)
                        .size(26.dp)
                        .align(Alignment.CenterVertically)
                        .weight(1f, false)
                        .clickable { onSelectionChanged(false) },
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        }
        // The divider is drawn under the whole row, spanning the column's width.
        if (showDivider) {
            DefaultDivider(modifier = Modifier)
        }
    }
}
