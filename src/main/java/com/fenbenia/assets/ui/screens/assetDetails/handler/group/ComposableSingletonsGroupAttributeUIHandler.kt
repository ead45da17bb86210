package com.fenbenia.assets.ui.screens.assetDetails.handler.group

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.NoneText
import kotlinx.collections.immutable.ImmutableList

// Shows one Group per named group among the values, or NoneText when no value has a named group.
val lambda1: @Composable (Modifier, ImmutableList<AssetValue>) -> Unit = { backgroundModifier, newValues ->
    val names = newValues.mapNotNull { it.group?.name }
    if (names.isEmpty()){
        // Also reached for an empty list.
        NoneText()
    }else {
        // Names are not deduplicated: two values sharing a group name render that Group twice, in
        // list order.
        names.forEach {
            Group(it, backgroundModifier)
        }
    }
}
