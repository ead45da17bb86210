/*
 * Renders an object-reference attribute on the asset details screen as a row of clickable chips,
 * with a picker dialog for changing which objects it refers to. The handler claims attributes of
 * that type and wraps the base class's MutableAttribute, giving it both the dialog content and the
 * read-only content. When the dialog content first composes, it seeds the injected picker config
 * with the current selection, sheet state, cardinality bounds and an item request. It then
 * registers a done-selection callback that turns picked items into asset values and hands them to
 * applyUiChanges. ReferencedObjectValue draws one value as a bordered row with an optional avatar,
 * or falls back to plain text when the value has no referenced object.
 */
@file:Suppress("DEPRECATION_ERROR")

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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.fenbenia.assets.ui.entity.Asset
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage

class ObjectReferenceUIHandler @Inject constructor(private val pickerConfig: ObjectReferencePickerConfig) :
    AttributeUIHandler() {

    /**
     * Matches on the attribute's type alone; no other property of the attribute is checked.
     */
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
        // The onOpenDialog lambda sets a 250.dp minimum height on the dialog params when they are
        // non-null, then forwards them to the listener.
        MutableAttribute(
            attribute = attribute,
            values = values,
            onOpenDialog = {
                it?.minHeight = 250.dp
                actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it))
            },
            dialogContent = { scope, updateValues, setEnabledValue, onConfirm ->
                val selectedValues = updateValues.mapNotNull { it?.referencedObject }

                val pickerItemsState = pickerConfig.flow.collectAsState()
                LaunchedEffect(Unit) {
                    // Because of the safe call, none of this setup runs when vmScope is null. The
                    // steps run one after another in a single coroutine, so the selection, data
                    // and cardinality are all set before requestItems is called.
                    vmScope?.launch {
                        // selectedValues comes from updateValues with null entries and values
                        // lacking a referenced object dropped, so a list of three values where one
                        // has no object seeds two selections.
                        pickerConfig.setInitialSelection(selectedValues)
                        pickerConfig.setData(
                            scope = scope,
                            sheetState = dialogParams.sheetState,
                            onOpenDialog = { actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it)) },
                            attribute = attribute
                        )
                        // Passes the attribute's own minimum and maximum cardinality straight
                        // through, unchanged.
                        pickerConfig.setCardinality(
                            min = attribute.minimumCardinality,
                            max = attribute.maximumCardinality
                        )
                        // A null workspaceId is replaced with an empty string, so the call always
                        // gets a non-null argument.
                        pickerConfig.requestItems(attribute.workspaceId ?: "", "")
                    }
                    // This registration sits outside the vmScope block, so it still happens when
                    // vmScope is null. LaunchedEffect(Unit) runs it once each time the dialog
                    // content enters composition.
                    pickerConfig.onDoneSelection { selection ->
                        LogUtilities.log("items selected $selection")
                        // Each picked item goes through toAssetValue, so an empty selection yields
                        // the attribute with an empty value list.
                        val objectReferenceAttribute =
                            AssetTypeAttributeWithValues(
                                attribute,
                                selection.map { pickerConfig.toAssetValue(it) })

                        // The original values are passed alongside the new selection, so
                        // applyUiChanges receives both the old and the new state.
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
            content = { modifier, shownValues ->
                FlowRow(modifier) {
                    // Shows the values the attribute holds now: the picked ones once a pick is applied.
                    shownValues.forEach { assetValue ->
                        val referencedObject = assetValue?.referencedObject
                        // The display text is kept so that values without a referenced object can
                        // still show as plain text.
                        val displayName = assetValue?.displayValue
                        // The navigation path is built from the clicked asset's workspace id,
                        // asset id and object type id, and the type id is null when objectType is
                        // missing.
                        ReferencedObjectValue(asset = referencedObject, onClick = {
                            actionsListener.invoke(
                                PickerConfig.DefaultAction.OnComposeNavigationAction(
                                AssetsActivity.Destination.Details().getPath(workspaceId = it.workspaceId, assetId = it.id,assetTypeId = it.objectType?.id)))
                        }, displayValue = displayName)
                    }
                }
            }
        )
    }

}

/**
 * Draws one value. A non-null asset becomes a bordered, clickable row that passes that asset to
 * onClick; otherwise only displayValue is shown.
 */
@Composable
fun ReferencedObjectValue(asset: Asset?, onClick: (Asset) -> Unit, displayValue: String? = null) {
    if (asset != null) {
        // remember keeps the same interaction source across recompositions, so the ripple state is
        // not reset while the row is on screen.
        var interactionSource =  remember { MutableInteractionSource() }

        val avatarUrl = asset.avatar?.url
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 0.dp)
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f)), shape = RoundedCornerShape(6.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(
                        bounded = true,
                        color = MaterialTheme.colorScheme.onSurface
                    ),
                    onClick = { onClick(asset) }
                ),
            horizontalArrangement = Arrangement.Start, // Arrange items to the start
            verticalAlignment = Alignment.CenterVertically // Align items vertically in the center
        ) {
            Spacer(modifier = Modifier.size(8.dp))
            // The avatar and its trailing spacer appear only for a URL with non-whitespace text; a
            // URL of "  " skips both, leaving the label right after the leading spacer.
            if (!avatarUrl.isNullOrBlank()) {
                UrlImage(
                    url = avatarUrl,
                    contentDescription = "${asset.label} avatar",
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .size(22.dp)
                        .clip(RoundedCornerShape(4.dp)),

                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Text(
                text = asset.label,
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onPrimaryContainer),
                modifier = Modifier.padding(top = 4.dp, bottom = 4.dp) // Vertical padding around the label
            )
            // This trailing 8.dp spacer mirrors the leading one, so the label has equal inner
            // space on both sides when there is no avatar.
            Spacer(modifier = Modifier.size(8.dp))

        }
    } else {
        // When both the asset and displayValue are null, nothing is rendered for this value.
        if (displayValue != null)
         Text(displayValue)
    }


}
