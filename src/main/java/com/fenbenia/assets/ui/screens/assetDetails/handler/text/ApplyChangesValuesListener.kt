/*
 * Turns a list of asset values into one text with the handler's composeValues for this attribute,
 * then passes that text to the text callback.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue

import kotlinx.collections.immutable.ImmutableList

internal class ApplyChangesValuesListener(
    private val onTextChanged: (String) -> Unit,
    private val handler: TextUIHandler,
    private val attribute: AssetTypeAttribute,
) : @JvmSuppressWildcards Function1<ImmutableList<AssetValue>, Unit> {
    override fun invoke(it: ImmutableList<AssetValue>) {
        onTextChanged(
            handler.composeValues(
                attribute = attribute,
                values = it
            )
        )
    }
}
