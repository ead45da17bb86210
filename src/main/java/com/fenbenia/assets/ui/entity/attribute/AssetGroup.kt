/*
 * UI model of an asset group: only its name, with data-class equality.
 */
package com.fenbenia.assets.ui.entity.attribute

data class AssetGroup(
    val name: String
)
