/*
 * Groups a list of statuses under an optional header string.
 */
package com.fenbenia.assets.ui.entity.attribute

data class AssetStatusDataContainer(
    val header: String?,
    val statuses: List<AssetStatus>
)
