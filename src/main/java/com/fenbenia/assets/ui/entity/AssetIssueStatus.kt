/*
 * Holds a status name and color name, plus an uppercased copy of the name.
 */
package com.fenbenia.assets.ui.entity

import java.util.Locale

data class AssetIssueStatus(
    val name: String,
    val colorName: String,
) {
    /**
     * Locale.ROOT keeps the uppercasing the same whatever the device locale.
     */
    val upperCaseName = name.uppercase(Locale.ROOT)
}
