/*
 * Holds five asset permission flags and derives a single edit permission from them.
 */
package com.fenbenia.assets.ui.entity

data class AssetConfig(
    val insightDeveloper: Boolean,
    val insightDeveloperForObjectType: Boolean,
    val insightManager: Boolean,
    val insightManagerForObjectType: Boolean,
    val insightAdministrator: Boolean,
) {
    /**
     * True if any one of the five flags is set; for example, only insightDeveloperForObjectType
     * being true gives canEdit true.
     */
    val canEdit: Boolean =
        insightManager || insightDeveloper || insightAdministrator || insightManagerForObjectType || insightDeveloperForObjectType
}
