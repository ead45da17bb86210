/*
 * Click action that opens the attribute's context menu only when the attribute's default type is
 * Text; a click on any other type leaves the menu state unchanged.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.runtime.MutableState

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType

internal class AttributeClickableAction(
    private val attribute: AssetTypeAttribute,
    private val isContextMenuVisibleDelegate: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if (attribute.defaultType == DefaultType.Text) {
            isContextMenuVisibleDelegate.value = true
        }
    }
}
