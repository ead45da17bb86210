/*
 * Immutable attribute record that pairs a type-attribute id and an optional type-attribute object
 * with its list of values.
 */
package com.fenbenia.assets.ui.entity.attribute

import com.fenbenia.assets.ui.entity.AssetTypeAttribute

data class AssetAttribute(
    val workspaceId: String?,
    val globalId: String?,
    val id: String,
    val objectTypeAttributeId: String,
    val objectAttributeValues: List<AssetValue>,
    val objectTypeAttribute: AssetTypeAttribute?,
)
