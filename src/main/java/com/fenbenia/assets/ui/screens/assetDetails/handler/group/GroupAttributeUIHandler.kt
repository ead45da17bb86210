/*
 * Provides the UI handling for asset attributes of type Group, along with a small chip composable
 * that shows one group name. The handler passes `MutableAttribute` two lambdas. The first opens
 * the picker dialog. The second composes the `GroupsPickerConfig` picker content. On first
 * composition, that content configures the shared picker: initial selection, data and sheet state,
 * cardinality, then item request. It also registers a done-selection listener. That listener maps
 * the chosen groups to `AssetValue`s and hands them to `applyUiChanges`.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.group

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetGroup
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig.DefaultAction
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig.DialogParams
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.fenbenia.assets.R

class GroupAttributeUIHandler @Inject constructor(
    private val pickerConfig: GroupsPickerConfig
): AttributeUIHandler(){
    /**
     * This handler is chosen only for attributes whose type is `Group`.
     */
    override fun canHandle(attribute: AssetTypeAttribute): Boolean {
        return attribute.type == AssetTypeAttribute.Type.Group
    }

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: DialogParams,
        actionsListener: (action: DefaultAction) -> Unit

    ) {
        // The second lambda receives a scope, the new values, an enable-change callback and a
        // result callback. Groups are pulled from the new values to seed the picker, and values
        // without a group are dropped.
        MutableAttribute(
            attribute,
            values,
            { data ->
                data?.minHeight = 250.dp
                // The 250.dp minimum height is set before forwarding. When `data` is null, null is
                // forwarded unchanged.
                actionsListener.invoke(DefaultAction.OnOpenDialog(data))
            },
            { scope, newValues, onEnableChanged, callback ->
                val selectionItems: List<AssetGroup> = newValues.mapNotNull { it.group }
                // Collecting the picker flow as state makes `Content` recompose on each emission.
                val state = pickerConfig.flow.collectAsState()
                // Keyed on `Unit`, so the picker is configured and the listener registered once
                // per entry into composition, not on every recomposition.
                LaunchedEffect(Unit){
                    // Setup runs only when `vmScope` is non-null. The calls follow a fixed order:
                    // selection, data, cardinality, and requesting items last.
                    vmScope?.launch {
                        //describe selection and attribute scope config
                        pickerConfig.setInitialSelection(selectionItems)
                        pickerConfig.setData(
                            scope,
                            dialogParams.sheetState
                        ) { data -> actionsListener.invoke(DefaultAction.OnOpenDialog(data)) }
                        pickerConfig.setCardinality(attribute.minimumCardinality,attribute.maximumCardinality)
                        // A null `workspaceId` becomes an empty string.
                        pickerConfig.requestItems(attribute.workspaceId ?: "", "")
                    }

                    //wait for selection
                    pickerConfig.onDoneSelection(){ items ->
                        LogUtilities.log("items selected " + items)
                        //map list of selected groups to AssetValue
                        val assetValues: List<AssetValue> = items.map {
                            // Each selected group becomes one `AssetValue`, so an empty selection
                            // yields an empty value list.
                            pickerConfig.toAssetValue(it)
                        }
                        //update the uiState
                        val afterValueSelected = AssetTypeAttributeWithValues(attribute, assetValues)
                        // Both the new attribute-with-values and the values the composable was
                        // called with are passed on.
                        applyUiChanges(
                            callback,
                            afterValueSelected,
                            onEnableChanged,
                            scope,
                            values
                        )
                    }
                }

                // Receives the attribute name as title, an empty list, and the latest state
                // collected from the picker flow.
                pickerConfig.Content(
                    attribute.name,
                    persistentListOf(),
                    state.value
                )
            },
            lambda1
        )
    }
}

/**
 * A rounded pill with an icon and the title, on `onBackground` at 15% alpha with an 18.dp corner
 * radius.
 */
@Composable
internal fun Group(title: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(top = 4.dp, end = 4.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f),
                shape = RoundedCornerShape(18.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8.dp spacers here and at the end keep the icon and text clear of the pill's rounded
        // edges.
        Spacer(Modifier.size(8.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_group_item),
            contentDescription = "group",
            modifier = Modifier.padding(end = 6.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        )

        Spacer(Modifier.size(8.dp))
    }
}
