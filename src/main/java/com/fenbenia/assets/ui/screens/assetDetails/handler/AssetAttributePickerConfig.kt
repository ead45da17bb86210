/*
 * Value picker whose subclasses turn a picked item into an AssetValue, or return null instead.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import com.fenbenia.assets.ui.entity.attribute.AssetValue

abstract class AssetAttributePickerConfig<T>() : AssetValuePickerConfig<T>() {
    abstract fun toAssetValue(value: T): AssetValue?
}
