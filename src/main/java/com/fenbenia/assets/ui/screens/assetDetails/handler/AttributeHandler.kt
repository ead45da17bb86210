package com.fenbenia.assets.ui.screens.assetDetails.handler

import com.fenbenia.assets.ui.entity.AssetTypeAttribute

interface AttributeHandler {
  /**
   * Returns whether this handler applies to the given attribute.
   */
  fun canHandle(attribute: AssetTypeAttribute): Boolean
}
