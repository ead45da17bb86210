/*
 * Pairs one asset type attribute with a list of AssetValue entries and, as a data class, compares
 * by those two fields.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue

data class AssetTypeAttributeWithValues(
  val attribute: AssetTypeAttribute,
  val values: List<AssetValue>,
)
