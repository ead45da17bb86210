/*
 * Maps an asset value to its display value, returned as a CharSequence.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import com.fenbenia.assets.ui.entity.attribute.AssetValue

internal object ComposeValueDisplayMapper : Function1<@JvmSuppressWildcards AssetValue, CharSequence> {
    override fun invoke(it: AssetValue) = it.displayValue
}
