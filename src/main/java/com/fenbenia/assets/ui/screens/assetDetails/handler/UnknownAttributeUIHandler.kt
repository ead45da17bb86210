/*
 * An attribute handler that accepts every attribute and draws nothing for it.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import androidx.compose.runtime.Composable
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig

class UnknownAttributeUIHandler : AttributeUIHandler() {
    /**
     * Emits no UI and never calls actionsListener, so the values and dialog params passed in have
     * no effect.
     */
    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit
    ) {
        // don't display anything
    }

    /**
     * Returns true for any attribute, whatever its type or values.
     */
    override fun canHandle(attribute: AssetTypeAttribute): Boolean {
        return true
    }

}
