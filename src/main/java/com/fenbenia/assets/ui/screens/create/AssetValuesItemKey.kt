/*
 * Gives each screen item a key: attribute items use their attribute id, custom items their own
 * key.
 */
package com.fenbenia.assets.ui.screens.create

/**
 * Both kinds share one key space, so equal values would collide.
 */
@Suppress("INAPPLICABLE_JVM_NAME", "LocalVariableName", "NOTHING_TO_INLINE", "ObjectPropertyName", "ClassName")
internal val AssetValuesItemKey: (CreateAssetViewModel.ScreenItem) -> Any = { item: CreateAssetViewModel.ScreenItem ->
    when (item) {
        is CreateAssetViewModel.ScreenItem.AssetTypeValuesWithHandler -> item.assetTypeAttribute.id
        is CreateAssetViewModel.ScreenItem.CustomItem -> item.key
    }
}
